/*
 * Declares a final BaseViewWrapper subclass that adds nothing of its own.
 */
package app.view;

import wrapper.BaseViewWrapper;

public final class ViewWrapperAlt extends BaseViewWrapper {
}

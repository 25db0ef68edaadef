/*
 * Passes a Path straight to Outline.setPath, which sets the outline's shape from it.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {

    public static void applyPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}

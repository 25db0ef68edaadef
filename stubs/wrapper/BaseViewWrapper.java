package wrapper;

/** Stand-in for a library's view wrapper base; nothing calls a member of it. */
public class BaseViewWrapper {
}

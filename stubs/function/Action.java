package function;

/** Stand-in for a library's callback type, the type of BackPressHandler.callback; nothing calls it. */
public interface Action {
}

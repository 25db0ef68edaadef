package update;

/** Stand-in for the app store's update options and their builder; only the defaults are used. */
public final class UpdateOptions {
    /**
     * Takes no update type, unlike Play Core's builder.
     */
    public static UpdateOptions newBuilder() {
        return new UpdateOptions();
    }

    public UpdateOptions build() {
        return this;
    }
}

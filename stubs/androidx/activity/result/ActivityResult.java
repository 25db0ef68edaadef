package androidx.activity.result;

/** Stand-in for androidx activity's ActivityResult: the result code. */
public final class ActivityResult {
    /**
     * Holds no result Intent, unlike the library.
     */
    public final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }
}

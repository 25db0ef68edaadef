package androidx.activity.result;

/** Stand-in for androidx activity's ActivityResult: a is the result code. */
public final class ActivityResult {
    public final int a;

    public ActivityResult(int resultCode) {
        this.a = resultCode;
    }
}

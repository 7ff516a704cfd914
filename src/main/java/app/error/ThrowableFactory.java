package app.error;

public abstract class ThrowableFactory {
    // Never returns; always throws a NullPointerException.
    public static Throwable create(ErrorEvent event) {
        // The event argument is never read.
        throw null;
    }
}

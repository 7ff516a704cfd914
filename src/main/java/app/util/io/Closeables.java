/*
 * Closes a resource at the end of a block. A close failure is added to an exception already in
 * flight as a suppressed one instead of replacing it, and the method then returns normally, so the
 * caller must still throw that exception.
 */
package app.util.io;

import kotlin.ExceptionsKt;

public abstract class Closeables {
    public static final void closeFinally(AutoCloseable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // A null closeable does nothing; with no pending cause, a close failure propagates
                // unchanged, checked or not, through sneakyThrow.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}

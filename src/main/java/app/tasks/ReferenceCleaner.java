/*
 * Drains a ReferenceQueue of CleanupReference objects, running each one's cleanup, until the
 * shared set of registered references is empty.
 */
package app.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue queue;
    public final Set references;

    public ReferenceCleaner(ReferenceQueue referenceQueue, Set set) {
        this.queue = referenceQueue;
        this.references = set;
    }

    @Override
    public final void run() {
        while (!this.references.isEmpty()) {
            // remove() blocks until a reference is enqueued, so the emptiness check runs only
            // between removals.
            try {
                ((CleanupReference) this.queue.remove()).clean();
            } catch (InterruptedException unused) {
                // Keep waiting while references are still registered
            }
        }
    }
}

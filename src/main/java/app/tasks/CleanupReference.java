/*
 * Links a phantom-reachable object to a cleanup action. The link is registered in a shared set
 * that records which actions are still pending.
 */
package app.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

import com.google.mlkit.common.sdkinternal.Cleaner;

final class CleanupReference extends PhantomReference implements Cleaner.Cleanable {
    private final Set<Cleaner.Cleanable> references;
    private final Runnable cleanupAction;

    CleanupReference(Object referent, ReferenceQueue queue, Set<Cleaner.Cleanable> managedReferences, Runnable onCleanupListener) {
        super(referent, queue);
        this.references = managedReferences;
        this.cleanupAction = onCleanupListener;
    }

    @Override
    public final void clean() {
        // Removing from the set acts as a once-only guard: a second call finds itself absent and
        // returns without running the action again.
        if (!this.references.remove(this)) {
            return;
        }
        clear();
        this.cleanupAction.run();
    }
}

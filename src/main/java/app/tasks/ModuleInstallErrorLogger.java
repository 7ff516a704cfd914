/*
 * Failure listener that only logs the exception under the OptionalModuleUtils tag, with no rethrow
 * or retry.
 */
package app.tasks;

import android.util.Log;

public final class ModuleInstallErrorLogger implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }
}

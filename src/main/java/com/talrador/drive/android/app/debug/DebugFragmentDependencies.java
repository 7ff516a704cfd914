/*
 * Declares no members of its own and only extends ResultCallback.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.ResultCallback;

public interface DebugFragmentDependencies extends ResultCallback {
}

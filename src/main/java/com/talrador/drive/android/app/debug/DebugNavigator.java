/*
 * Declares nothing of its own and only extends WaitDialogHost.
 */
package com.talrador.drive.android.app.debug;

import com.talrador.drive.android.app.WaitDialogHost;

public interface DebugNavigator extends WaitDialogHost {
}

/*
 * Lifecycle states an active-route action can be in, from locked to complete.
 */
package com.talrador.drive.android.app.views.activeroute

internal enum class ActionState {
    LOCK, AVAILABLE, COMPLETE, IN_PROGRESS
}

/*
 * Dims a Compose dialog's window and hides its status and navigation bars. It reaches the window
 * through the DialogWindowProvider found as the parent of the given view. The returned insets
 * controller lets callers change bar visibility later. A null result means no dialog window was
 * reached.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Find [DialogWindowProvider] from [View] or Null if the [View] is missing [DialogWindowProvider].
 */
internal fun View.findDialogWindowProvider(): DialogWindowProvider? {
    // Only the direct parent is checked, so this must be called on the dialog's root content view,
    // not on a deeper child.
    return this.parent as? DialogWindowProvider
}

/**
 * At a dimAmount of 1.0 the area behind the dialog is fully darkened, and at 0 it is not dimmed.
 */
@Suppress("SpreadOperator")
internal fun View.dimDialogWindow(dimAmount: Float = 1.0f): WindowInsetsControllerCompat? =
    applyDialogWindow(view = this, showBars = false, dimAmount)

@Suppress("NestedBlockDepth", "SpreadOperator")
private fun applyDialogWindow(view: View, showBars: Boolean, dimAmount: Float): WindowInsetsControllerCompat? {
    // Without a provider or a window the block is skipped, and execution falls through to return
    // null.
    view.findDialogWindowProvider()?.window?.let { dialogWindow ->
        dialogWindow.setDimAmount(dimAmount)

        return WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView).apply {
            var behavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            when {
                showBars -> {
                    show(
                        WindowInsetsCompat.Type.statusBars(),
                    )
                    show(
                        WindowInsetsCompat.Type.navigationBars(),
                    )
                }
                !showBars -> {
                    // While the bars are hidden, a swipe from the edge shows them for a short time
                    // instead of restoring them for good.
                    behavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(
                        WindowInsetsCompat.Type.statusBars(),
                    )
                    hide(
                        WindowInsetsCompat.Type.navigationBars(),
                    )
                }
            }
            // This is set after the when, so each branch sets the behavior exactly once.
            systemBarsBehavior = behavior
        }
    }
    return null
}

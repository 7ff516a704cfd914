/*
 * Pairs one view tree observer with one global layout listener as a Compose effect result, and
 * removes that listener when the effect is disposed.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class GlobalLayoutListenerDisposable(
    private val listenerTarget: ViewTreeObserver,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        listenerTarget.removeOnGlobalLayoutListener(layoutListener)
    }
}

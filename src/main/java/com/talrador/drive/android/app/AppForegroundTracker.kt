/*
 * Records whether the observed lifecycle is between onStart and onStop and exposes that read-only
 * through isInForeground. The flag changes only once this object is registered as an observer.
 */
package com.talrador.drive.android.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object AppForegroundTracker: DefaultLifecycleObserver {

    private var isForeground = false

    val isInForeground: Boolean get() {
        return  isForeground
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }
}

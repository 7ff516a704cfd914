/*
 * Wraps a Runnable through a weak reference, so run does nothing once the wrapped target has been
 * garbage collected.
 */
package com.talrador.drive.android.app.utils

import java.lang.ref.WeakReference

class WeakRunnable(runnable: Runnable) : Runnable {

    /**
     * The caller must keep its own strong reference, or the target may be collected before run is
     * called.
     */
    private val runnableRef = WeakReference(runnable)

    override fun run() {
        val runnable: Runnable? = runnableRef.get()
        if (runnable != null) {
            runnable.run()
        }
    }

}

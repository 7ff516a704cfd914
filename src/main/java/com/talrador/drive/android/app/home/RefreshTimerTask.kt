/*
 * Timer task that posts a nearby-gig search to the UI thread on each run; it does nothing while
 * the fragment has no activity.
 */
package com.talrador.drive.android.app.home

import java.util.TimerTask

class RefreshTimerTask(private val fragment: HomeFragment) : TimerTask() {

    override fun run() {
        fragment.activity?.runOnUiThread {
            refresh(fragment)
        }
    }

    private fun refresh(fragment: HomeFragment) {
        fragment.searchNearbyGigs(getActive = false, proximityId = 0)
    }
}

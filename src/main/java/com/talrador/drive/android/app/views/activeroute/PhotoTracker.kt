/*
 * Records a route stop's gig (its reference, id and the driver's license id) when a locked card
 * is tapped, and starts tracking a gig when its signature step opens.
 */
package com.talrador.drive.android.app.views.activeroute

interface PhotoTracker {

    fun record(reference: String?, gigId: Int, licenseId: String)

    fun startTracking(reference: String?, gigId: Int)
}

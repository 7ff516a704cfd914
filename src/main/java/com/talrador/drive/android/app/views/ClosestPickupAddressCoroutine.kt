/*
 * Opens the address sheet for the card's block: it looks up the block's pickup address for the
 * given location, or uses an empty Address when there is no block.
 */
package com.talrador.drive.android.app.views

import com.talrador.drive.android.app.data.model.Address
import com.talrador.drive.android.app.data.model.BasicLocation

internal fun ActiveRouteCardView.closestPickupAddressCoroutine(closetPickupLocation: BasicLocation) {
    binding.closestPickupAddressView.isClickable = false
    val doAnyLocationsHaveCoverageDetails =
        block?.doesZoneHavePickupLocations() ?: false
    val senderPickupAddress =
        (block?.getPickupAddress(closetPickupLocation) ?: Address())
    // Passes gig id 0 and a pickup step; isClosestPickup is true only when the zone has pickup
    // locations.
    AddressFragment.newInstance(
        0,
        true,
        doAnyLocationsHaveCoverageDetails,
        isBlock = true,
        address = senderPickupAddress
    ).show(fragmentManager, "AddressFragment")
    binding.closestPickupAddressView.isClickable = true
}

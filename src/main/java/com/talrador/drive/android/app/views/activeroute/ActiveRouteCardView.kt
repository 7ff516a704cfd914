/*
 * ActiveRouteCardView helpers: one runs the geofence use case in a fire-and-forget coroutine, the
 * other opens AddressFragment for a block's pickup address and then shows the address if the block
 * has a vehicle size descriptor and addressShown is false.
 */
package com.talrador.drive.android.app.views.activeroute

import android.os.Bundle
import android.util.Log
import com.talrador.drive.android.app.views.AddressFragment
import com.talrador.drive.android.data.model.BasicLocation
import com.talrador.drive.android.data.remote.response.block.Block
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

    private fun checkGeofence() {
        // Each call starts a new MainScope coroutine; any exception from the use case is only
        // logged with its message, never rethrown.
        MainScope().launch {
            try {
                checkGeoFenceUseCase.execute(null)
            } catch (e: Exception) {
                Log.w("ActiveRouteCardView", "checkGeofence: ${e.message}")
            }
        }
    }

    private fun commitCapacityAddress(block: Block, closetPickupLocation: BasicLocation) {
        binding.addressView.isClickable = false
        val hasPickupZone = block.hasZoneLocations
        val address = block.pickupAddress(closetPickupLocation)
        val fragment = AddressFragment()
        val args = Bundle().also {
            // Gig id is fixed at 0 and the pickup and block flags at true; only IsClosestPickup
            // varies, following hasZoneLocations.
            it.putInt("AddressFragment.GigId", 0)
            it.putBoolean("AddressFragment.IsPickup", true)
            it.putBoolean("AddressFragment.IsClosestPickup", hasPickupZone)
            it.putBoolean("AddressFragment.IsBlock", true)
            it.putSerializable("AddressFragment.Address", address)
        }
        fragment.arguments = args
        fragment.show(fragmentManager(), "AddressFragment")

        binding.addressView.isClickable = true
        if (block.vehicleSizeDescriptor != null) {
            if (addressShown == false) {
                showAddress(block)
            }
        }
    }

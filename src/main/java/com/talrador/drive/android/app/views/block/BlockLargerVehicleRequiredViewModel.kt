/*
 * Holds one block and tells the screen whether the driver's vehicles meet its requirements.
 * buildViewState hands the block, the current vehicle's category and the profile's vehicles to
 * VehicleBlockChecker and returns the result right away. updateViewState instead launches a
 * coroutine that publishes a new VehicleRequirementState into uiState, which viewStateHolder
 * wraps. Both read block, so it must be assigned first.
 */
package com.talrador.drive.android.app.views.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.local.DriverPreferences as PreferencesHolder
import com.talrador.drive.android.app.data.local.ProfileStore as OffersCache
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.remote.response.block.Block
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BlockVehicleCheck
import unnamed.VehicleBlockChecker
import unnamed.VehicleIconMapper
import unnamed.VehicleRequirementState
import unnamed.ViewStateHolder

internal class BlockLargerVehicleRequiredViewModel(
    val vehicleRepository: PreferencesHolder,
    val profileSource: OffersCache
) : ViewModel() {
    /**
     * While this is null, buildViewState returns null and updateViewState publishes an empty
     * vehicle list.
     */
    var block: Block? = null
    val uiState = MutableStateFlow(VehicleRequirementState(
        "",
        R.drawable.ic_vehicle_car,
        emptyList()
    ))
    val viewStateHolder = ViewStateHolder(uiState)

    fun buildViewState(): BlockVehicleCheck? {
        val block = block ?: return null
        return VehicleBlockChecker.check(
            block,
            vehicleCategory = vehicleRepository.vehicle?.specs?.category,
            vehicles = profileSource.profile?.vehicles
        )
    }

    fun updateViewState() {
        viewModelScope.launch {
            val vehicleInfo = vehicleRepository.vehicle
            // Other profile vehicles whose type is one the block requires
            val blockOfferValidation = profileSource.profile?.vehicles?.filter {
                // The current vehicle is left out by id. A null block or null required types
                // compares as not true, so no vehicle passes.
                it.id != vehicleInfo?.details?.id && block?.requiredVehicleTypes?.any { type -> type.name == it.category?.name } == true
            } ?: listOf()

            uiState.update {
                VehicleRequirementState(
                    vehicleInfo?.details?.displayName ?: "",
                    VehicleIconMapper.iconFor(vehicleInfo?.specs?.category),
                    blockOfferValidation
                )
            }
        }
    }

}

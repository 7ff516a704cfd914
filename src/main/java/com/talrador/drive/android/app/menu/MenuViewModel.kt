/*
 * Backs a menu screen with three read-only state flows: profile and payout data, assigned blocks,
 * and a loading flag for a progress dialog. fetchCurrentProfileAndPayouts first publishes the
 * cached profile and payout, marked as cached, then replaces them with fetched values.
 * fetchDeliveryCertifications likewise shows cached certificates before fetched ones, and loads
 * assigned blocks only after the certification call succeeds. Fetched blocks are written to the
 * route store and preferences before the view state changes. All work runs in viewModelScope, so
 * it is cancelled when the view model is cleared.
 */
package com.talrador.drive.android.app.menu

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BlockApi
import com.talrador.drive.android.app.data.model.DriverCert
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.RouteStore
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.repositories.ProfileRepository
import com.talrador.drive.android.app.domain.profile.GetCurrentProfileUseCase
import com.talrador.drive.android.app.utils.BlockUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

@HiltViewModel
class MenuViewModel @Inject constructor(private val schedulingWebService: BlockApi, private val profileRepository: ProfileRepository,
                    private val getCurrentProfileUseCase: GetCurrentProfileUseCase, private val preferenceStore: DriverPreferences,
                    private val profileStore: DriverDataCache, private val routeStore: RouteStore
) : ViewModel() {

    private val profileState = MutableStateFlow(ProfileViewState())
    val profileViewState = profileState.asStateFlow()

    private val assignedBlocksState = MutableStateFlow(AssignedBlocksViewState())
    val assignedBlocksViewState = assignedBlocksState.asStateFlow()

    private val progressDialogState = MutableStateFlow(ProgressDialogViewState())
    val progressDialogFlow = progressDialogState.asStateFlow()

    /**
     * Any error from the request, including one thrown while awaiting it, is caught by runCatching
     * and only logged, so the blocks view state keeps its previous value.
     */
    private suspend fun fetchAssignedBlocks() {
        runCatching {
            withContext(Dispatchers.IO) {
                // The Rx call is awaited on the IO dispatcher, so the caller suspends instead of
                // blocking.
                schedulingWebService.getAssignedBlocks().await()
            }
        }.onSuccess { scheduledBlocks ->
            routeStore.assignedBlocks = scheduledBlocks.toMutableList()
            preferenceStore.saveAssignedBlocks(scheduledBlocks)
            val hasCommittedCapacity = BlockUtils.hasCommittedCapacity(profileStore)
            val disabledBlocks = profileStore.profile?.profileSettings?.getDisableBlocks(preferenceStore) ?: false
            val isLocked = profileStore.profile?.isLocked ?: false
            // Blocks show only with committed capacity and neither the disabled flag nor the lock
            // set. For example, committed true, disabled false and locked true gives false. A
            // missing profile or settings counts as neither disabled nor locked.
            val shouldShowBlocks = hasCommittedCapacity && (disabledBlocks || isLocked).not()
            assignedBlocksState.update { it.copy(assignedBlocks = scheduledBlocks, showAssignedBlocks = shouldShowBlocks) }
        }.onFailure {
            Log.e("getAssignedBlocks", (it.localizedMessage ?: "Failed to load"))
        }
    }

    private suspend fun getPayouts() {
        val payoutResponse = profileRepository.getPayouts(limit = 1)
        // A success clears the cached marker. A failure sets the error flag but leaves the cached
        // payout already shown in place.
        if (payoutResponse.isSuccess) {
            payoutResponse.getOrNull()?.let { response -> profileState.update { it.copy(payoutResponse = response, isPayoutCached = false) } }
        } else {
           profileState.update { it.copy(payoutSummaryLoadingError = true) }
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
      progressDialogState.update { it.copy(isLoading = isLoading) }
    }

    fun fetchCurrentProfileAndPayouts() {
        viewModelScope.launch {
            updateLoadingState(isLoading = true)
            // The cached values appear before any request, and resetting the error flag keeps an
            // earlier failure from lingering into this load.
            profileState.update { it.copy(profile = profileStore.profile, payoutResponse = profileStore.payout, isPayoutCached = true, payoutSummaryLoadingError = false) }
            val currentProfileResponse = getCurrentProfileUseCase()
            // A profile failure reuses the payout error flag and skips the payout request
            // entirely.
            if (currentProfileResponse.isFailure) {
                profileState.update { it.copy(payoutSummaryLoadingError = true) }
            } else {
                currentProfileResponse.getOrNull()?.let { profileResponse ->
                        profileState.update { it.copy(profile = profileResponse.profile) }
                        getPayouts()
                    }
            }

            // Reached on both branches, so the dialog closes after a profile failure as well as
            // after payouts load.
            updateLoadingState(isLoading = false)
        }
    }

    fun fetchDeliveryCertifications() {
        viewModelScope.launch {
            // A missing certificate cache becomes an empty list, so the view never receives null.
            profileState.update { it.copy(driverCerts = profileStore.certs ?: ArrayList()) }
            val response = profileRepository.getDeliveryCertifications()
            if (response.isFailure) {
                val exception = response.exceptionOrNull()
                Log.e("MenuViewModel", "Error fetching delivery certifications: ${exception?.localizedMessage}")
            } else {
                response.getOrNull()?.let { deliveryCertsResponse ->
                    profileState.update { it.copy(driverCerts = deliveryCertsResponse.certs) }
                }
                // Checked only on the success branch, so blocks are never fetched when the
                // certification request fails.
                if (BlockUtils.hasCommittedCapacity(profileStore)) {
                    fetchAssignedBlocks()
                }
            }
        }
    }

    /**
     * Drives the progress dialog; only fetchCurrentProfileAndPayouts toggles it.
     */
    data class ProgressDialogViewState (
        val isLoading: Boolean = false
    )

    /**
     * Starts hidden and empty until a successful block fetch decides visibility.
     */
    data class AssignedBlocksViewState (
        val assignedBlocks: List<Block> = emptyList(),
        val showAssignedBlocks: Boolean = false,
    )

    /**
     * isPayoutCached is true while payoutResponse still holds the locally stored value.
     */
    data class ProfileViewState (
        val profile: ProfileLite? = null,
        val payoutResponse: PayoutResponse? = null,
        val isPayoutCached: Boolean = false,
        val driverCerts: ArrayList<DriverCert> = arrayListOf(),
        val payoutSummaryLoadingError: Boolean = false,
    )
}

/*
 * Tracks navigation bar flags for an inquiry and publishes them two ways: a StateFlow read through
 * screenState, and a NavigationRequest emitted on externalInquiryController.requestsFlow. Both
 * setters store their inputs and call updateScreenState. That method rebuilds the whole state from
 * the stored flags plus the controller's isReady and shouldHandleBackPress, and publishes nothing
 * when the result is unchanged.
 */
package com.jalrador.sdk2.inquiry.shared.navigation

import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class NavigationStateManager(
  private val externalInquiryController: ExternalInquiryController
) {

  private var showBackButton: Boolean = false
  private var showCancelButton: Boolean = false
  private var navigationEnabled: Boolean = true
  /**
   * Kept apart from navigationEnabled so setNavigationDisabled can override it without losing the
   * last value given to updateNavigationFlags.
   */
  private var navigationDisabled: Boolean = false
  /**
   * Gives updateScreenState a place to launch the emit call; SupervisorJob keeps one failed
   * emission from cancelling later ones.
   */
  private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

  private val _stateFlow = MutableStateFlow(
    NavigationState(
      showBackButton = true,
      showCancelButton = true,
      showNavBar = externalInquiryController.isReady,
      handleBackPress = true,
      isNavigationEnabled = true
    )
  )
  val screenState: NavigationState get() = _stateFlow.value

  /**
   * Updates the visibility of the back and cancel buttons in the navigation bar,
   * and enable or disable navigation.
   * @param showBackButton if the back arrow button should show
   * @param showCancelButton if the cancel X button should show
   * @param navigationEnabled (optional) if navigation should be enabled, default to true
   */
  fun updateNavigationFlags(
    showBackButton: Boolean,
    showCancelButton: Boolean,
    navigationEnabled: Boolean = true,
  ) {
    this.showBackButton = showBackButton
    this.showCancelButton = showCancelButton
    this.navigationEnabled = navigationEnabled
    updateScreenState()
  }

  /**
   * Disables/enables navigation events
   */
  fun setNavigationDisabled(isDisabled: Boolean) {
    navigationDisabled = isDisabled
    updateScreenState()
  }

  private fun updateScreenState() {
    // For example, updateNavigationFlags(true, false) while setNavigationDisabled(true) is in
    // force gives isNavigationEnabled false until setNavigationDisabled(false) is called.
    val screenState = NavigationState(
      showBackButton = showBackButton,
      showCancelButton = showCancelButton,
      showNavBar = externalInquiryController.isReady,
      handleBackPress = externalInquiryController.shouldHandleBackPress,
      isNavigationEnabled = navigationEnabled && !navigationDisabled,
    )
    // Compares field by field because NavigationState has identity equality; an unchanged state
    // neither replaces the value nor emits a request.
    if (_stateFlow.value.sameAs(screenState)) return
    _stateFlow.value = screenState
    scope.launch {
      // The request carries only three fields, so a change in just showNavBar or handleBackPress
      // still emits one with the same three values.
      externalInquiryController.requestsFlow.emit(
        NavigationRequest(
          screenState.showBackButton,
          screenState.showCancelButton,
          screenState.isNavigationEnabled,
        )
      )
    }
  }

  private fun NavigationState.sameAs(other: NavigationState): Boolean =
    showBackButton == other.showBackButton &&
      showCancelButton == other.showCancelButton &&
      showNavBar == other.showNavBar &&
      handleBackPress == other.handleBackPress &&
      isNavigationEnabled == other.isNavigationEnabled
}

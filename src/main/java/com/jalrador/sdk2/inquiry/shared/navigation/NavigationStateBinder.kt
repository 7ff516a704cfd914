package com.jalrador.sdk2.inquiry.shared.navigation

import android.view.KeyEvent
import android.view.View
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar

/**
 * Shows a screen's navigation bar as its [NavigationState] says: the bar itself, its back and
 * cancel buttons (enabled while navigation is), their clicks, and the system back key when the
 * screen handles it.
 */
internal object NavigationStateBinder {
  fun bind(
    navigationState: NavigationState,
    onBack: () -> Unit,
    onCancel: () -> Unit,
    navigationBar: Pi2NavigationBar,
    rootView: View,
  ) {
    navigationBar.visibility = if (navigationState.showNavBar) View.VISIBLE else View.GONE
    navigationBar.backButton.bindButton(navigationState.showBackButton, navigationState.isNavigationEnabled, onBack)
    navigationBar.cancelButton.bindButton(navigationState.showCancelButton, navigationState.isNavigationEnabled, onCancel)
    if (navigationState.handleBackPress) {
      rootView.isFocusableInTouchMode = true
      rootView.requestFocus()
      rootView.setOnKeyListener { _, keyCode, event ->
        val isBack = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        if (isBack && navigationState.isNavigationEnabled) onBack()
        keyCode == KeyEvent.KEYCODE_BACK
      }
    } else {
      rootView.setOnKeyListener(null)
    }
  }

  private fun View.bindButton(shown: Boolean, enabled: Boolean, onClick: () -> Unit) {
    visibility = if (shown) View.VISIBLE else View.GONE
    isEnabled = enabled
    setOnClickListener { onClick() }
  }
}

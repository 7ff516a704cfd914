/*
 * Requests focus first, then, when a keyboard controller is given, hides the keyboard.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun focusAndHideKeyboard(focusRequester: FocusRequester, keyboardController: SoftwareKeyboardController?) {
  focusRequester.requestFocus()
  keyboardController?.hide()
}

/*
 * Requests focus first, then, when a keyboard controller is given, casts it to li2 and calls b.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import androidx.compose.ui.focus.FocusRequester

import unnamed.li2
import unnamed.we9

internal fun focusAndHideKeyboard(focusRequester: FocusRequester, keyboardController: we9?) {
  focusRequester.requestFocus()
  (keyboardController as li2?)?.b()
}

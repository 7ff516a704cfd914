/*
 * Provides a suspendable helper that clears focus from a FocusManager.
 */
package com.talrador.drive.android.app.photo

import androidx.compose.ui.focus.FocusManager

internal suspend fun focusOnEntry(fm: FocusManager) = fm.clearFocus()

/*
 * Wraps BottomsheetPickupAttemptBinding::inflate as a singleton function object, passed to
 * PickupAttemptBottomsheet's base class as its binding factory.
 */
package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrador.drive.android.app.databinding.BottomsheetPickupAttemptBinding

internal object PickupAttemptBottomsheetInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetPickupAttemptBinding by BottomsheetPickupAttemptBinding::inflate

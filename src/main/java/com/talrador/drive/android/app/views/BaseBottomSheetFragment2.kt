package com.talrador.drive.android.app.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet base of the screens that keep their own subscriptions; the binding, the wait
 * dialogs and [dismissSheet] come from [BaseBottomSheetFragment].
 */
abstract class BaseBottomSheetFragment2<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBottomSheetFragment<VB>(inflate)

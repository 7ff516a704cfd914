/*
 * Defines a closed set of dialog commands as one sealed hierarchy, so an exhaustive when over
 * DialogOptions covers every case; objects signal actions with no data, while data classes carry
 * the values a dialog needs.
 */
package com.talrador.drive.android.app.data.repositories

import android.graphics.Rect
import com.talrador.drive.android.app.views.FeedbackDialog

sealed class DialogOptions {
    object Loading : DialogOptions()
    object HideLoading : DialogOptions()
    object Cancel : DialogOptions()
    object Not1Z : DialogOptions()
    object ClearOverlay : DialogOptions()
    object ScanItem : DialogOptions()
    object LabelSetVerified : DialogOptions()
    data class ItemMissing(val barcodeViewModelData: BarcodeViewModelData, val agent: Int = 0) : DialogOptions()
    /**
     * isAmazon is nullable and defaults to null, so callers can leave it unset instead of choosing
     * true or false.
     */
    data class Dismiss(val complete: Boolean = false, val isAmazon: Boolean? = null) : DialogOptions()
    data class ShowPleaseWait(val stringId: Int) : DialogOptions()
    object HidePleaseWait : DialogOptions()
    data class FeedbackDialogData(
        val feedBackDialog: FeedbackDialog.Type, val lastItem: Boolean = false, val rect: Rect? = null,
        val barcode: String = ""
    ) : DialogOptions()
}

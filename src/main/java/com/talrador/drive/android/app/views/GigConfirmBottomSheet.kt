package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.gigtags.StopTagType
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.ValidationUtils

/**
 * The delivery-confirm choice of the active-route card: confirm the drop-off, or report that the
 * delivery was attempted. The card sets what each choice does before the sheet is shown.
 */
class GigConfirmBottomSheet(private val isReturn: Boolean) {
    var setupAttemptDelivery: () -> Unit = {}
    var setupDeliverySubmit: () -> Unit = {}

    fun show(fragmentManager: FragmentManager) {
        BasicBottomSheetDialogFragment.newInstance(
            titleRes = if (isReturn) R.string.slide_to_confirm_return else R.string.slide_to_confirm_delivery,
            primaryButtonRes = R.string.confirm,
            secondaryButtonRes = R.string.attempt_to_deliver,
            primaryFunction = { sheet ->
                sheet.dismiss()
                setupDeliverySubmit()
            },
            secondaryFunction = { sheet ->
                sheet.dismiss()
                setupAttemptDelivery()
            },
        ).show(fragmentManager, "GigConfirmBottomSheet")
    }
}

/** The confirm sheet for this stop; a return or secure handoff is confirmed as a return. */
fun StopDetail.presentGigConfirmBottomsheet(
    preferences: DriverPreferences,
    context: Context,
    presenter: HomeContract,
): GigConfirmBottomSheet = GigConfirmBottomSheet(isReturn() || isSecureHandoff())

/**
 * Asks the driver to confirm the completed drop-off; on confirm, the stop's tags (from its
 * certifications) are handed back for the card's chips.
 */
fun StopDetail.showCompleteDropoffBottomsheet(context: Context, onTags: (List<StopTagType>) -> Unit) {
    val activity = context.findFragmentActivity() ?: return
    val stop = this
    BasicBottomSheetDialogFragment.newInstance(
        titleRes = R.string.slide_to_confirm_delivery,
        primaryButtonRes = R.string.confirm,
        primaryFunction = { sheet ->
            sheet.dismiss()
            onTags(ValidationUtils.getStopCertifications(stop).map { it.showActiveRouteStopTags() })
        },
    ).show(activity.supportFragmentManager, "CompleteDropoffBottomSheet")
}

/** Shows the sheet on the activity this context belongs to; nothing happens without one. */
fun Context.showBottomSheet(sheet: GigConfirmBottomSheet) {
    val activity = findFragmentActivity() ?: return
    sheet.show(activity.supportFragmentManager)
}

/** Hides the soft keyboard of the activity this context belongs to. */
fun Context.closeKeyboard() {
    val activity = findFragmentActivity() ?: return
    val token = activity.currentFocus?.windowToken ?: activity.window?.decorView?.windowToken ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(token, 0)
}

/** Walks the ContextWrapper chain to the FragmentActivity; null when the chain ends without one. */
fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext?.findFragmentActivity()
    else -> null
}

/*
 * Builds the app's basic bottom sheet (icon or animation, title, body and up to two buttons) from
 * resource ids; 0 leaves a part at the sheet's default.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment

object BasicBottomSheets {

    fun create(
        iconRes: Int,
        iconTintRes: Int,
        titleRes: Int,
        bodyRes: Int,
        titleColorRes: Int,
        primaryButtonRes: Int,
        bodyColorRes: Int,
        secondaryButtonRes: Int,
        secondaryButtonColorRes: Int,
        primaryFunction: ((DialogFragment) -> Unit)?,
        secondaryFunction: ((DialogFragment) -> Unit)?,
        loopCount: BasicBottomSheetDialogFragment.Companion.LoopCount
    ): BasicBottomSheetDialogFragment = BasicBottomSheetDialogFragment.newInstance(
        iconRes = iconRes,
        iconTintRes = iconTintRes,
        titleRes = titleRes,
        titleColorRes = titleColorRes,
        bodyRes = bodyRes,
        bodyColorRes = bodyColorRes,
        primaryButtonRes = primaryButtonRes,
        secondaryButtonRes = secondaryButtonRes,
        secondaryButtonColorRes = secondaryButtonColorRes,
        primaryFunction = primaryFunction ?: {},
        secondaryFunction = secondaryFunction ?: {},
        loopCount = loopCount
    )
}

/*
 * Shows a bottom sheet dialog that hosts the Compose manual code entry screen, keeps it invisible
 * until its layout settles, then fades it in. onCreateDialog creates the dialog with a transparent
 * window. onStart lets the dialog show and calls configureAndShowDialog, which sizes and expands
 * the sheet and waits for a layout pass before revealBottomSheet restores opacity. Entered codes
 * go to a BarcodeViewModel shared with the activity, which is reset on destroy.
 */
package com.talrador.drive.android.app.photo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomSheetManualEntryBinding
import com.talrador.drive.android.app.photo.barcode.BarcodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BaseBottomSheet

@AndroidEntryPoint
class ManualEntryBottomsheet : BaseBottomSheet(BottomSheetManualEntryBinding::inflate) {

    /**
     * Activity scope shares this instance with the activity and its fragments, so the model
     * outlives the sheet.
     */
    private val barcodeViewModel: BarcodeViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

        // Keep the window hidden until the sheet is revealed
        dialog.window?.decorView?.alpha = 0f
        // Resize mode lets the soft keyboard shrink the window instead of covering the sheet's
        // content.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog.behavior.isDraggable = true
        dialog.behavior.isHideable = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )

            bottomSheet?.let { sheet ->
                // Hide until content is laid out
                sheet.visibility = View.INVISIBLE
                sheet.alpha = 0f

                // Set explicit width and height
                val layoutParams = sheet.layoutParams
                // Sheet width is 89% of the screen width, truncated: on a 1080 px wide screen,
                // 1080 × 0.89 = 961.2, giving 961 px.
                layoutParams.width = (resources.displayMetrics.widthPixels * 0.89f).toInt()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                sheet.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot dismiss the sheet; only the screen's onNavigateBack
        // callback closes it via dismiss.
        isCancelable = false

        (binding as BottomSheetManualEntryBinding?)?.root?.visibility = View.INVISIBLE

        (binding as BottomSheetManualEntryBinding?)?.composeView?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Codes entered on the screen pass through ManualEntryCodeHandler to the shared view
            // model.
            setContent {
                ManualEntryScreen(
                    barcodeViewModel = barcodeViewModel,
                    onCodeEntered = ManualEntryCodeHandler(barcodeViewModel),
                    onNavigateBack = { dismiss() }
                )
            }
        }
    }

    override fun onStart() {
        // Keep window transparent during start
        dialog?.window?.decorView?.alpha = 0f
        // DialogFragment shows the dialog inside super.onStart, so the window is made transparent
        // first to avoid a visible frame before layout.
        super.onStart()

        configureAndShowDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-scoped model survives this sheet, so its state is reset here.
        barcodeViewModel.resetManualEntry()
    }

    fun configureAndShowDialog() {
        // Returns without showing anything if there is no dialog, it is not a BottomSheetDialog,
        // or the sheet container is missing.
        val dialog = dialog as? BottomSheetDialog ?: return

        val bottomSheet = dialog.findViewById<android.widget.FrameLayout>(
            R.id.design_bottom_sheet
        ) ?: return

        // Hide until content is laid out
        bottomSheet.visibility = View.INVISIBLE
        bottomSheet.alpha = 0f

        val layoutParams = bottomSheet.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isDraggable = true
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Request layout again to ensure changes are applied
        bottomSheet.requestLayout()

        // If a finished layout is already in place, reveal on the next turn of the message loop;
        // otherwise reveal on the first layout change.
        if (bottomSheet.isLaidOut && !bottomSheet.isLayoutRequested) {
            // Layout already completed, post to ensure all layout passes done
            bottomSheet.post {
                revealBottomSheet(bottomSheet)
            }
        } else {
            // Wait for layout to complete
            bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the reveal run once; left attached, every
                    // later layout of the sheet would rerun it and restart the fade.
                    bottomSheet.removeOnLayoutChangeListener(this)
                    revealBottomSheet(bottomSheet)
                }
            })
        }
    }

    private fun revealBottomSheet(bottomSheet: View) {
        // Make window visible now that layout is complete
        dialog?.window?.decorView?.alpha = 1f

        bottomSheet.visibility = View.VISIBLE

        val dialog = dialog as? BottomSheetDialog
        val behavior = dialog?.behavior ?: return

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Fades the sheet from the alpha 0 set in configureAndShowDialog to fully opaque over 200
        // ms.
        bottomSheet.animate()
            .alpha(1f)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}

/*
 * Shows a QR label-set summary as a bottom sheet: the QR image, the title, the label count and, if
 * given, how many labels are not verified. newInstance packs every value into the fragment
 * arguments, and onViewCreated reads them back under the same private keys. The confirm button
 * hands the stop detail and title to a ScannerPhotoFragment, then closes this sheet.
 */
package com.talrador.drive.android.app.views

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.binding.DetailScrollBinding
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.photo.ScannerPhotoFragment

class ScanQrLabelSetBottomSheet : BaseBottomSheetFragment<DetailScrollBinding>(
  DetailScrollBinding::inflate
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every argument read is nullable because the sheet can exist without newInstance. Any view
    // work below goes through the nullable binding.
    val qrBitmap: Bitmap? = arguments?.getParcelable<Bitmap>(KEY_QR_BITMAP)
    val title: String? = arguments?.getString(KEY_TITLE)
    val labelCount: String? = arguments?.getString(KEY_LABEL_COUNT)
    val stopDetail: StopDetail? = arguments?.getSerializable(KEY_STOP_DETAIL) as? StopDetail
    // Defaults to an empty string, so the "not verified" line stays hidden when the key is absent.
    val missingQRLabelCount: String? = arguments?.getString(KEY_MISSING_QR_LABEL_COUNT, "")
    // Stays null if there are no arguments; the later `== true` check treats null as false.
    val displayedFromScanScreen = arguments?.getBoolean(KEY_DISPLAYED_FROM_SCAN_SCREEN, false)

    qrBitmap?.let { bitmap ->
      if (binding?.image != null) {
        val scaledBitmap = scaleBitmap(bitmap)
        binding?.image?.setImageBitmap(scaledBitmap)
      }
    }

    binding?.subtitle?.text = title
    // The count is shown as passed, so a null count renders as "null labels".
    binding?.title?.text = "$labelCount labels"

    missingQRLabelCount?.let {
      if (it.isNotEmpty()) {
        binding?.description?.text = "$it not verified"
        binding?.description?.visibility = View.VISIBLE
      }
    }

    binding?.cancelButton?.setOnClickListener { dismiss() }
    // When opened from the scan screen, only the cancel button is left.
    if (displayedFromScanScreen == true) {
      binding?.confirmButton?.visibility = View.GONE
    }

    binding?.confirmButton?.setOnClickListener {
      // Relies on newInstance having stored both stopDetail and title.
      val scannerPhotoFragment = ScannerPhotoFragment.Companion.newInstance(stopDetail!!, true, title!!)
      // Request code 1 tags results that the scanner sends to its target fragment.
      scannerPhotoFragment.setTargetFragment(findHomeFragment(), 1)
      scannerPhotoFragment.show(parentFragmentManager, "ScannerPhotoFragment")
      dismiss()
    }

    // Outside taps cannot close the sheet; only the buttons dismiss it.
    dialog?.setCanceledOnTouchOutside(false)
  }

  /**
   * Rescales to a fixed 282dp width and keeps the aspect ratio. For example, at density 2.0 the
   * width is 564px, and a 400x200 bitmap (ratio 2.0) becomes 564x282.
   */
  private fun scaleBitmap(bitmap: Bitmap): Bitmap {
    val desiredWidthInDp = 282f
    val displayMetrics = resources.displayMetrics
    val desiredWidthInPixels =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        desiredWidthInDp,
        displayMetrics)

    val aspectRatio = bitmap.width.toFloat() / bitmap.height
    // Divides the truncated pixel width by the float ratio; the result is truncated again when
    // passed below.
    val calculatedHeight = (desiredWidthInPixels.toInt() / aspectRatio)

    return Bitmap.createScaledBitmap(
      bitmap,
      desiredWidthInPixels.toInt(),
      calculatedHeight.toInt(),
      true)
  }

  companion object FACTORY {
    fun newInstance(
      bitmap: Bitmap,
      title: String,
      labelCount: String,
      missingCount: String,
      stopDetail: StopDetail,
      displayedFromScanScreen: Boolean = false): ScanQrLabelSetBottomSheet {
      val fragment = ScanQrLabelSetBottomSheet()
      val args = Bundle().apply {
        putParcelable(KEY_QR_BITMAP, bitmap)
        putString(KEY_TITLE, title)
        putString(KEY_LABEL_COUNT, labelCount)
        putString(KEY_MISSING_QR_LABEL_COUNT, missingCount)
        putSerializable(KEY_STOP_DETAIL, stopDetail)
        putBoolean(KEY_DISPLAYED_FROM_SCAN_SCREEN, displayedFromScanScreen)
      }
      fragment.arguments = args
      return fragment
    }

    private const val KEY_QR_BITMAP = "ScanQrLabelSetBottomSheet.QR.Bitmap"
    private const val KEY_TITLE = "ScanQrLabelSetBottomSheet.Title"
    private const val KEY_LABEL_COUNT = "ScanQrLabelSetBottomSheet.Label.Count"
    private const val KEY_MISSING_QR_LABEL_COUNT = "ScanQrLabelSetBottomSheet.Missing.Count"
    private const val KEY_STOP_DETAIL = "ScanQrLabelSetBottomSheet.Stop.Detail"
    private const val KEY_DISPLAYED_FROM_SCAN_SCREEN = "ScanQrLabelSetBottomSheet.From.Scan.Screen"
  }
}

/*
 * Shows a driver's profile name and avatar with a handoff QR code and an optional manual code.
 * Both codes arrive as fragment arguments set by newInstance. The QR bitmap is built on a
 * background thread and shown on the main thread. A failed or null result dismisses the sheet. The
 * subscription is held in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.talrador.drive.android.app.views

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.binding.PanelBinding
import coil.Coil
import coil.request.ImageRequest
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import coil.transform.CircleCropTransformation
import javax.inject.Inject

@AndroidEntryPoint
class SecureHandoffBottomSheetFragment : HiltInjectedBottomSheetFragment<PanelBinding>(PanelBinding::inflate) {

  @Inject
  lateinit var profileStore: DriverDataCache

  private var qrCode: String = ""
  private var manualCode: String = ""
  /**
   * Cleared in onDestroyView, so a late QR result does not reach a destroyed view.
   */
  private val disposables = CompositeDisposable()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    qrCode = arguments?.getString(KEY_QR_CODE, "") ?: ""
    manualCode = arguments?.getString(KEY_MANUAL_CODE, "") ?: ""
    bindProfile()
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  private fun bindProfile() {
    // Prefers the verified avatar URL and falls back to the plain avatar URL.
    val logoUrl = profileStore.profile?.verifiedAvatarUrl ?: profileStore.profile?.avatarUrl
    binding?.iconImage?.let {
      val loader = Coil.imageLoader(it.context)
      val request = ImageRequest.Builder(it.context)
        .data(logoUrl).target(it)
        .crossfade(true)
        .placeholder(R.drawable.profile_image_placeholder)
        .error(R.drawable.profile_image_placeholder)
        .transformations(CircleCropTransformation()).build()
      loader.enqueue(request)
    }

    val firstName = profileStore.profile?.firstName ?: ""
    val lastNameInitial = profileStore.profile?.lastName?.firstOrNull() ?: ""
    // Shows the first name plus the last-name initial, e.g. "Ana" and "Ruiz" give "Ana R."; with
    // no profile this leaves just " .".
    binding?.titleText?.text = "$firstName $lastNameInitial."

    if (qrCode.isNotEmpty()) {
      disposables.add(
        Single.fromCallable { buildQrBitmap() }
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe { showPleaseWaitDialog("Generating QR Code") }
          .doFinally { onShown() }
          .subscribe({
            // A null bitmap dismisses the sheet, and a thrown error does the same through the
            // error handler.
            if (it == null) {
              dismiss()
            }
            binding?.badgeImage?.setImageBitmap(it)
          }, { dismiss() })
      )
    }
    // The manual code is independent of the QR code; either one, both or neither may be shown.
    if (manualCode.isNotEmpty()) {
      showManualCode()
    }
    ViewUtils.setDebouncedClick(binding?.actionButton) { dismiss() }
  }

  private fun buildQrBitmap(): Bitmap? =
    ValidationUtils.createQrCodeBitmap(qrCode, requireContext())

  // Each character of the manual code goes into its own box; anything past six characters is ignored.
  private fun showManualCode() {
    binding?.bottomRow?.visibility = View.VISIBLE
    manualCode.forEachIndexed { index, value ->
      when (index) {
        // The boxes are filled in this fixed order: labelThree, valueThree, valueTwo, labelTwo,
        // labelOne, valueOne.
        0 -> binding?.labelThree?.text = value.toString()
        1 -> binding?.valueThree?.text = value.toString()
        2 -> binding?.valueTwo?.text = value.toString()
        3 -> binding?.labelTwo?.text = value.toString()
        4 -> binding?.labelOne?.text = value.toString()
        5 -> binding?.valueOne?.text = value.toString()
      }
    }
  }

  companion object {

    private const val KEY_QR_CODE = "SecureHandoffBottomSheetFragment.Code.QR"

    private const val KEY_MANUAL_CODE = "SecureHandoffBottomSheetFragment.Code.Manual"

    fun newInstance(qrString: String, manualCode: String): SecureHandoffBottomSheetFragment {
      val bundle = Bundle().apply {
        putString(KEY_QR_CODE, qrString)
        // Stored with putSerializable but read back with getString; that works because the stored
        // value is itself a String.
        putSerializable(KEY_MANUAL_CODE, manualCode)
      }
      val fragment: SecureHandoffBottomSheetFragment = SecureHandoffBottomSheetFragment().apply {
        arguments = bundle
      }
      return fragment
    }
  }
}

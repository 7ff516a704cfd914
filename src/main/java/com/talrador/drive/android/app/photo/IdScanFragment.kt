/*
 * Scans the PDF417 barcode on an identity card from a live CameraX feed and checks it against a
 * profile or an age limit. Each analysis frame goes through an ML Kit scanner. A hit becomes
 * BarcodeData, built either from the library's parsed licence fields or by splitting the raw text
 * into three-letter element IDs. handleBarcode then passes it to verifyProfile, fetching a fresh
 * profile from the web service when the cached one lacks a hashed number or does not match. A
 * successful check shows feedback, reports to the target fragment and navigates back, while a
 * failure outlines the barcode and shows an error for three seconds.
 */
package com.talrador.drive.android.app.photo

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.media.Image
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.Sha256Hasher
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.IdScanHelpBottomSheetFragment
import com.talrador.drive.android.app.views.RoundedOutlineView
import dagger.hilt.android.AndroidEntryPoint
import com.talrador.drive.android.app.databinding.FragmentIdScanBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.analytics.events.PerformGigAnalytics
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException
import org.joda.time.DateTime
import org.joda.time.IllegalFieldValueException
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

@AndroidEntryPoint
class IdScanFragment : IdScanFragmentBase<FragmentIdScanBinding>(FragmentIdScanBinding::inflate) {
    /**
     * Read only for allowSelfIdScan, which lets a recipient scan pass even when it matches the
     * driver's own hashed number.
     */
    @Inject lateinit var preferenceStore: DriverPreferences
    /**
     * Its cached profile is tried first; the profile is fetched again only when the cached one
     * lacks a hashed number or a driver scan mismatches.
     */
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Receives the failed scan details after a driver mismatch against a fetched profile, and is
     * told to stop location updates when a driver scan matches.
     */
    @Inject lateinit var presenter: HomeContract
    @Inject lateinit var webService: TalradorApi

    /**
     * Overwritten only on the recipient path of verifyProfile, which is also the only path whose
     * result intent prints it.
     */
    private var dateOfBirth: DateTime = DateTime()
    /**
     * Built in onCameraReady, so every logging call assumes that method has already run.
     */
    private lateinit var performGigEvents: PerformGigAnalytics

    /**
     * Rebuilt by handleBarcode on every scan and sent as the recipient name on success.
     */
    private var scannedName: String = ""
    /**
     * Created on first use and reused for later profile fetches.
     */
    private var dialog: AlertDialog? = null

    /**
     * Started in onCameraReady and disposed in onDismiss.
     */
    private lateinit var timer: Disposable

    /**
     * Common shape for both parse paths; any field can be null. handleBarcode rejects the scan
     * when dob or idNumber is empty, and boundingBox is the scanner's rectangle for the barcode,
     * used to outline it on error.
     */
    data class BarcodeData(
        val barcode: String?,
        val lastName: String?,
        val firstName: String?,
        val fullName: String?,
        val dob: String?,
        val idNumber: String?,
        val state: String?,
        val boundingBox: Rect?
    )

    /**
     * DRIVER compares the card with the driver's own hashed number; RECIPIENT requires age 21 and
     * RECIPIENT_18 age 18, and both refuse the driver's own card.
     */
    enum class VerifyType {
        DRIVER, RECIPIENT, RECIPIENT_18
    }

    /**
     * Several element IDs feed the same field. When more than one appears in a barcode, the later
     * line wins because parseAamvaCode overwrites the map entry; no ID is listed under two
     * entries, so a prefix matches at most one.
     */
    enum class KeyCode(val keys: ArrayList<String>) {
        FULL_NAME(arrayListOf("DAA", "DBN")),
        LAST_NAME(arrayListOf("DCS", "DBO", "DAB")),
        FIRST_NAME(arrayListOf("DAC", "DBP", "DCT")),
        BIRTH_DATE(arrayListOf("DBB", "DBL")),
        ID_NUMBER(arrayListOf("DAQ")),
        EXPIRATION_DATE(arrayListOf("DBA")),
        STATE(arrayListOf("ZGK", "DAJ", "DAO"))
    }

    /**
     * Wires the buttons, sets the title for the verify type and starts the timer that reveals the
     * can't-scan hint. RECIPIENT keeps the layout's default texts.
     */
    override fun onCameraReady() {
        performGigEvents = PerformGigAnalytics(analyticsManager)

        binding?.switchCameraButton?.setOnClickListener { onRotateClick(it) }
        binding?.flashButton?.setOnClickListener { onFlashToggleClick(it) }
        binding?.closeButton?.setOnClickListener { onBackClick(it) }

        when (arguments?.getSerializable(IdScanFragment.ARGUMENT_VERIFY_TYPE) as VerifyType) {
            VerifyType.DRIVER -> {
                performGigEvents.logViewDriverIdScanScreen()
                binding?.scanTitleTextview?.apply {
                    text = getString(R.string.scan_id_title)
                }

                binding?.scanSubtitleTextview?.apply {
                    text = getString(R.string.scan_id_subtitle)
                }
            }

            VerifyType.RECIPIENT_18 -> {
                binding?.scanTitleTextview?.apply {
                    text = getString(R.string.scan_id_age_18_title)
                }
            }

            else -> { }
        }

        binding?.cantScanHintsTextview?.setOnClickListener {
            hideOverlayAnimated(it)
        }

        // Fires once after 15 seconds on the main thread; the emitted value is passed on but
        // ignored.
        timer = Single.timer(15L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showOverlayAnimated(it)
            }

        binding?.helpButton?.setOnClickListener { onHelpClick(it) }
    }

    /**
     * Also runs again on each lens switch through startCameraDelayed, so it rebuilds preview,
     * capture and analysis with the current lensFacing.
     */
    override fun onCameraBound() {
        val metrics = DisplayMetrics().also { binding?.cameraView?.display?.getRealMetrics(it) }
        computeAspectRatio(metrics.widthPixels, metrics.heightPixels)
        // Falls back to ROTATION_0 when the view has no display yet.
        val rotation = binding?.cameraView?.display?.rotation ?: Surface.ROTATION_0

        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val imageAnalysis = ImageAnalysis.Analyzer { imageProxy ->
            this.analyzeImage(imageProxy)
        }

        preview = Preview.Builder()
            .setTargetResolution(Size(1080, 1920))
            .setTargetRotation(rotation)
            .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(1080, 1920))
            .setTargetRotation(rotation)
            .build()

        // KEEP_ONLY_LATEST drops frames while one is held, so the analyzer gets no new frame until
        // the previous ImageProxy is closed; onScanComplete relies on this to pace scanning.
        this.imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1080, 1920))
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(cameraExecutor, imageAnalysis)
            }

        // Unbinding first lets this method run again after a lens switch without binding a second
        // set of use cases to the lifecycle.
        cameraProvider.unbindAll()

        try {
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, this.imageAnalysis
            )

            preview?.setSurfaceProvider(binding?.cameraView?.surfaceProvider)
        } catch (exc: Exception) {
            Log.e("IdScanFragment", "Use case binding failed", exc)
        }
    }

    /**
     * Image picking is not used by this screen, so both callbacks do nothing.
     */
    override fun onImagePicked() { }
    override fun onNoImageSelected() { }

    /**
     * When the proxy holds no Image it is closed at once so the next frame can arrive. Otherwise
     * closing is left to onScanComplete, which runs after either the success or the failure
     * listener.
     */
    private fun analyzeImage(imageProxy: ImageProxy) {
        imageProxy.image?.let { imageToAnalyze ->
            analyzeImage(imageToAnalyze, imageProxy.imageInfo.rotationDegrees)
                .addOnSuccessListener { onBarcodesScanned(it) }
                .addOnFailureListener { onScanFailed(it) }
                .addOnCompleteListener {
                    onScanComplete(imageProxy, it)
                }
        } ?: imageProxy.close()
    }

    /**
     * Restricted to PDF417, so other barcode formats in view are ignored. A new scanner client is
     * made for every frame and closed when its task completes.
     */
    private fun analyzeImage(imageToAnalyze: Image, rotationDegrees: Int): Task<MutableList<Barcode>> {
        val image = InputImage.fromMediaImage(imageToAnalyze, rotationDegrees)

        // PDF417
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_PDF417)
            .build()

        val scanner = BarcodeScanning.getClient(options)
        return scanner.process(image).addOnCompleteListener { scanner.close() }
    }

    /**
     * Handles every barcode found in the frame, and an empty list does nothing. Barcodes the
     * library parsed as a driver licence take the structured path, and the rest are split by hand.
     */
    private fun onBarcodesScanned(list: MutableList<Barcode>) {
        for (barcode in list) {
            Log.d("Barcode", "value: ${barcode.rawValue}")
            val driverLicense: Barcode.DriverLicense? = barcode.driverLicense
            if (driverLicense != null) {
                handleStructuredBarcode(barcode)
            } else {
                parseAamvaCode(barcode)
            }
        }
    }

    /**
     * Any scanner error shows the try-again feedback; the exception itself is not inspected.
     */
    private fun onScanFailed(it: Exception) {
        showFeedback(FeedbackDialog.Type.ID_TRY_AGAIN)
    }

    /**
     * Holds the frame for 1.5 seconds before closing it. With KEEP_ONLY_LATEST this keeps the
     * analyzer idle until then, so scans run at most about once per 1.5 seconds plus processing
     * time.
     */
    private fun onScanComplete(imageProxy: ImageProxy, it: Task<MutableList<Barcode>>) {
        binding?.cameraView?.postDelayed({
            closeImageDelayed(imageProxy)
        }, 1500)
    }

    private fun closeImageDelayed(imageProxy: ImageProxy) {
        imageProxy.close()
    }

    /**
     * Non-cancelable, so the user cannot leave the dialog while the profile request is pending.
     */
    private fun showLoadingDialog() {
        if (dialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setView(R.layout.dialog_loading)
            builder.setCancelable(false)
            dialog = builder.create()
        }

        dialog?.show()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun clearOverlay() {
        binding?.overlayContainer?.removeAllViews()
    }

    /**
     * Compares the SHA-256 of the normalised scanned ID with the profile's hashedNumber. retry is
     * true only for the cached profile, so a driver mismatch fetches the profile once and checks
     * it again with retry false, and that second check records the failure.
     */
    private fun verifyProfile(barcodeData: BarcodeData, profile: ProfileLite, retry: Boolean) {
        val normalizedScanned = normalizeId(barcodeData.idNumber)
        val verifyType = arguments?.getSerializable(IdScanFragment.ARGUMENT_VERIFY_TYPE) as VerifyType
        val scannedHash = Sha256Hasher.sha256(normalizedScanned)

        Log.d("Drivers_License_TAG", "scanned hash: $scannedHash, profile hash: ${profile.driversLicense?.hashedNumber} ")

        // A recipient scan fails when the card hashes to the driver's own number, unless
        // allowSelfIdScan is set.
        if (verifyType == VerifyType.RECIPIENT || verifyType == VerifyType.RECIPIENT_18) {
            val isDebug = preferenceStore.allowSelfIdScan
            if (profile.driversLicense?.hashedNumber == scannedHash && !isDebug) {
                showBoundingBox(barcodeData.boundingBox)
                showErrorMessage(R.string.scan_id_self_verify)
                return
            }

            // Tries month-first, then year-first. "01151990" parses under MMddyyyy, while
            // "19900115" has month 19 under that pattern, so it throws IllegalFieldValueException
            // and is read as yyyyMMdd instead.
            dateOfBirth = try {
                DateTimeFormat.forPattern("MMddyyyy").parseDateTime(barcodeData.dob!!.trim())
            } catch (e: IllegalFieldValueException) {
                DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(barcodeData.dob!!.trim())
            }

            // Years.yearsBetween counts only completed years, so a holder one day short of an 18th
            // birthday counts as 17 and fails RECIPIENT_18.
            if (verifyType == VerifyType.RECIPIENT_18) {
                if (Years.yearsBetween(dateOfBirth, DateTime.now()).years < 18) {
                    showBoundingBox(barcodeData.boundingBox)
                    showErrorMessage(R.string.scan_id_age_18_error_message)
                    return
                }
            } else {
                if (Years.yearsBetween(dateOfBirth, DateTime.now()).years < 21) {
                    showBoundingBox(barcodeData.boundingBox)
                    showErrorMessage(R.string.scan_id_age_error_message)
                    return
                }
            }

            showFeedback(FeedbackDialog.Type.ID_VERIFIED)
        } else {
            // On a mismatch against the cached profile, the profile is fetched and compared once
            // more before the scan counts as failed.
            if (profile.driversLicense?.hashedNumber != scannedHash) {
                if (retry) {
                    fetchProfileAndVerify(barcodeData)
                } else {
                    // Reached only with a fetched profile. The raw scan data goes to the presenter
                    // before the outline and the mismatch error are shown.
                    performGigEvents.logDriverIdScanFailure()
                    presenter.submitFailedIdScan(
                        barcodeData.fullName,
                        barcodeData.idNumber,
                        barcodeData.dob,
                        barcodeData.state,
                        barcodeData.barcode
                    )

                    showBoundingBox(barcodeData.boundingBox)
                    showErrorMessage(R.string.scan_id_mismatch)
                }
            } else {
                // A match stops location updates before the success feedback starts its countdown
                // to navigation.
                presenter.stopLocationUpdates()
                performGigEvents.logDriverIdScanSuccess()
                showFeedback(FeedbackDialog.Type.ID_VERIFIED)
            }
        }
    }

    /**
     * Loads the profile from the web service and verifies with retry false, so this path never
     * loops. While the request runs, a loading dialog is shown and the overlay cleared. When it
     * ends by success or error, the dialog is dismissed and the barcode outline drawn; a response
     * with no profile, or an error, shows no message.
     */
    private fun fetchProfileAndVerify(barcodeData: BarcodeData) {
        val currentHash = profileStore.profile?.driversLicense?.hashedNumber

        webService.getMyProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoadingDialog()
                clearOverlay()
            }
            .doFinally {
                dismissDialog()
                showBoundingBox(barcodeData.boundingBox)
            }
            .subscribe(
                { response ->
                    response.profile?.let { profileLite ->
                        Log.d("Drivers_License_TAG", "webService profileLite: $profileLite")
                        Log.d("Drivers_License_TAG", "webService drivers license: ${profileLite.driversLicense}")
                        verifyProfile(barcodeData, profileLite, false)
                    }
                }, {

                }
            )
            .also {
                // Kept in cameraDisposable with the other subscriptions of this screen.
                cameraDisposable.add(it)
            }
    }

    /**
     * Builds BarcodeData from raw barcode text when the library gave no parsed licence. Null or
     * empty text returns without any feedback.
     */
    private fun parseAamvaCode(code: Barcode?) {
        val rawValue: String? = code?.rawValue
        if (code == null || rawValue == null || rawValue.isEmpty()) {
            return
        }

        try {
            rawValue.lines()
        } catch (e: StringIndexOutOfBoundsException) {
            return
        }

        val map = HashMap<KeyCode, String>()

        // Each line holds a three-letter element ID followed by its value
        rawValue.lines().forEach { line ->
            var aline = line
            // The header line carries the first element after its subfile marker, so everything up
            // to the last "DL" (or "ID") is cut off. For example, "ANSI 01DL02DLDAQ123" becomes
            // "DL02DLDAQ123", splits into "", "02" and "DAQ123", and keeps "DAQ123".
            if (aline.contains("ANSI")) {
                if (aline.contains("DL")) {
                    val index = aline.indexOf("DL")
                    aline = aline.substring(index)
                    val split = aline.split("DL")
                    aline = if (split.size > 1) split[split.size - 1] else aline
                } else if (aline.contains("ID")) {
                    val index = aline.indexOf("ID")
                    aline = aline.substring(index)
                    val split = aline.split("ID")
                    aline = if (split.size > 1) split[split.size - 1] else aline
                }
            }

            // Lines of three characters or fewer are skipped. "DAQ123" gives prefix "DAQ" and
            // value "123", stored untrimmed under ID_NUMBER.
            if (aline.length > 3) {
                val prefix = aline.substring(0, 3)
                val value = aline.substring(3)
                KeyCode.values().forEach {
                    if (it.keys.contains(prefix)) {
                        map[it] = value
                    }
                }
            }
        }

        val lastName = map[KeyCode.LAST_NAME]
        val firstName = map[KeyCode.FIRST_NAME]
        val fullName = map[KeyCode.FULL_NAME]
        val dob: String? = map[KeyCode.BIRTH_DATE]
        val idNumber: String? = map[KeyCode.ID_NUMBER]
        // A missing or empty state becomes "UNKNOWN STATE", which also feeds the placeholder name.
        val state: String? = if (map[KeyCode.STATE].isNullOrEmpty()) "UNKNOWN STATE" else map[KeyCode.STATE]

        // The same name rule runs again in handleBarcode, which sets the final value.
        scannedName = if (!lastName.isNullOrEmpty() && !firstName.isNullOrEmpty()) {
            "${firstName.trim()} ${lastName.trim()}"
        } else if (!fullName.isNullOrEmpty()) {
            fullName.trim()
        } else {
            "UNKNOWN NAME - ${state?.trim()}"
        }

        val barcodeData = BarcodeData(rawValue, lastName, firstName, fullName, dob, idNumber, state, code.boundingBox)
        handleBarcode(barcodeData)
    }

    /**
     * Shared by both parse paths. It rejects scans lacking a birth date or ID number, then checks
     * against the cached profile when that has a hashed number, or fetches one otherwise.
     */
    private fun handleBarcode(barcodeData: BarcodeData) {
        val last = barcodeData.lastName
        val first = barcodeData.firstName
        scannedName = if (!last.isNullOrEmpty() && !first.isNullOrEmpty()) {
            "${first.trim()} ${last.trim()}"
        } else if (!barcodeData.fullName.isNullOrEmpty()) {
            barcodeData.fullName.trim()
        } else {
            "UNKNOWN NAME - ${barcodeData.state?.trim()}"
        }

        // Removes any outline left from an earlier scan before this one is judged.
        clearOverlay()

        if (barcodeData.dob.isNullOrEmpty() || barcodeData.idNumber.isNullOrEmpty()) {
            showBoundingBox(barcodeData.boundingBox)
            showErrorMessage(R.string.scan_id_no_barcode)
            return
        }

        val profile = profileStore.profile
        val profileId = profile?.driversLicense?.number
        Log.d("Drivers_License_TAG", "number: $profileId ")

        if (profile != null && profile.driversLicense?.hashedNumber != null) {
            verifyProfile(barcodeData, profile, true)
        } else {
            fetchProfileAndVerify(barcodeData)
        }
    }

    /**
     * Maps the library's parsed licence fields into BarcodeData, leaving fullName empty so
     * scannedName comes from first and last name or the state placeholder. The driverLicense
     * assertion holds because onBarcodesScanned calls this only when that field is non-null.
     */
    private fun handleStructuredBarcode(barcode: Barcode) {
        val driverLicense = barcode.driverLicense!!
        val barcodeData = driverLicense.let {
            BarcodeData(
                barcode.rawValue,
                it.lastName,
                it.firstName,
                "",
                it.birthDate,
                it.licenseNumber,
                it.addressState,
                barcode.boundingBox
            )
        }

        Log.d("Drivers_License_TAG", "barcodeData value: $barcodeData ")

        handleBarcode(barcodeData)
    }

    /**
     * The hash compared in verifyProfile is built from this form, so any change here changes every
     * scanned hash. Apart from dropping one leading "0", " d12-345 678 " becomes "D12345678".
     */
    private fun normalizeId(id: String?): String {
        val trimmed = id.orEmpty().trim()
        val uppercase = trimmed.removePrefix("0")
        val builder = StringBuilder()
        for (ch in uppercase) {
            if (Character.isLetterOrDigit(ch)) builder.append(ch)
        }
        // Upper-casing follows the device's default locale.
        return builder.toString().uppercase(Locale.getDefault())
    }

    /**
     * The torch call and the icon both read isFlashOn before it flips, and the field is updated
     * last.
     */
    private fun onFlashToggleClick(v: View) {
        camera?.cameraControl?.enableTorch(!isFlashOn)
        binding?.flashButton?.setImageResource(if (!isFlashOn) R.drawable.ic_flash_off else R.drawable.ic_flash_on)
        isFlashOn = !isFlashOn
    }

    private fun onBackClick(v: View) {
        navigateBack()
    }

    /**
     * Fades the hint out within scanModeView when the hint itself is tapped.
     */
    private fun hideOverlayAnimated(v: View) {
        TransitionManager.beginDelayedTransition(binding?.scanModeView, Fade(Fade.MODE_OUT))
        binding?.cantScanHintsTextview?.visibility = View.GONE
    }

    /**
     * tick is the timer's emitted value and is not used.
     */
    private fun showOverlayAnimated(tick: Long) {
        TransitionManager.beginDelayedTransition(binding?.scanModeView, Fade(Fade.MODE_IN))
        binding?.cantScanHintsTextview?.visibility = View.VISIBLE
    }

    private fun onHelpClick(v: View?) {
        IdScanHelpBottomSheetFragment().show(
            childFragmentManager,
            "IdScanHelpBottomSheetFragment"
        )
    }

    /**
     * Spins the button once over 500 ms while the lens switch proceeds.
     */
    private fun onRotateClick(v: View?) {
        val animator = ObjectAnimator.ofFloat(binding?.switchCameraButton, "rotation", 0f, -360f)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.start()

        updateCameraControls()
    }

    /**
     * Replaces any outline with one around the barcode, with its top and bottom moved up by 72 dp,
     * and posts its removal after 3 seconds. A null box draws nothing but still schedules the
     * clear.
     */
    private fun showBoundingBox(boundingBox: Rect?) {
        binding?.overlayContainer?.removeAllViews()
        boundingBox?.apply {
            binding?.overlayContainer?.addView(
                RoundedOutlineView(
                    requireContext(),
                    left.toFloat(),
                    top.toFloat() - ViewUtils.dpToPx(requireContext(), 72f),
                    right.toFloat(),
                    bottom.toFloat() - ViewUtils.dpToPx(requireContext(), 72f)
                )
            )
        }

        binding?.overlayContainer?.postDelayed({
            clearOverlayDelayed()
        }, 3000)
    }

    private fun clearOverlayDelayed() {
        binding?.overlayContainer?.removeAllViews()
    }

    /**
     * Does nothing once the view is gone. Otherwise it shows the styled feedback container for 2
     * seconds; for ID_VERIFIED it then reports to the target fragment and navigates back, and
     * other types only hide.
     */
    private fun showFeedback(type: FeedbackDialog.Type) {
        if (binding == null) {
            return
        }

        binding!!.feedbackDialogContainer.apply {
            applyFeedbackStyle(this, type)
        }

        TransitionManager.beginDelayedTransition(binding?.feedbackDialogContainer, Fade(Fade.MODE_IN))
        binding?.feedbackDialogContainer?.visibility = View.VISIBLE

        Single.timer(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TransitionManager.beginDelayedTransition(binding?.feedbackDialogContainer, Fade(Fade.MODE_OUT))
                binding?.feedbackDialogContainer?.visibility = View.GONE

                if (type == FeedbackDialog.Type.ID_VERIFIED) {
                    val result = Intent()
                    val dtf = DateTimeFormat.forPattern("yyyy-MM-dd")
                    // The key must match the one written in newInstance. A missing list becomes
                    // empty, so no completion events are logged.
                    val gigIds = arguments?.getSerializable("FeedbackDialog.GigIds") as ArrayList<Int>? ?: ArrayList()
                    val consolidationId = arguments?.getInt(IdScanFragment.ARGUMENT_CONSOLIDATION_ID, 0) ?: 0
                    val verifyType = arguments?.getSerializable(IdScanFragment.ARGUMENT_VERIFY_TYPE) as VerifyType

                    for (gigId in gigIds) {
                        performGigEvents.logVerifyRecipientIdComplete(consolidationId, gigId)
                    }

                    if (verifyType == VerifyType.RECIPIENT || verifyType == VerifyType.RECIPIENT_18) {
                        result.putExtra(IdScanFragment.EXTRA_GIG_IDS, gigIds)
                        result.putExtra(IdScanFragment.EXTRA_NAME, scannedName)
                        // dateOfBirth was set by the recipient branch of verifyProfile and is
                        // printed as year, month and day joined by dashes.
                        result.putExtra(IdScanFragment.EXTRA_DATE_OF_BIRTH, dtf.print(dateOfBirth))
                        result.putExtra(IdScanFragment.EXTRA_TYPE, "drivers_license")
                        result.putExtra(IdScanFragment.EXTRA_METHOD, "scan")
                        targetFragment?.onActivityResult(IdScanFragment.REQUEST_RECIPIENT_ID_VERIFIED, Activity.RESULT_OK, result)
                    } else {
                        // Driver verification returns RESULT_OK with no data under
                        // REQUEST_ID_VERIFIED.
                        targetFragment?.onActivityResult(IdScanFragment.REQUEST_ID_VERIFIED, Activity.RESULT_OK, null)
                    }

                    navigateBack()
                }
            }
            .also {
                // Added to cameraDisposable so the pending timer is disposed along with the
                // screen's other subscriptions.
                cameraDisposable.add(it)
            }
    }

    /**
     * Shows the message and posts its hiding 3 seconds later; a newer message can be hidden early
     * by an older pending post.
     */
    private fun showErrorMessage(res: Int) {
        binding?.scanErrorFeedbackTextview?.apply {
            setText(getString(res))
            visibility = View.VISIBLE
            postDelayed({
                hideErrorMessage()
            }, 3000)
        }
    }

    private fun hideErrorMessage() {
        binding?.scanErrorFeedbackTextview?.visibility = View.GONE
    }

    /**
     * Flips lensFacing between 1 and 0, which CameraX defines as back and front, and posts a
     * rebind through onCameraBound. Only the back lens enables the flash button and reapplies the
     * current torch state; the front lens shows the no-flash icon.
     */
    private fun updateCameraControls() {
        lensFacing = if (lensFacing == 1) {
            0
        } else {
            1
        }

        binding?.cameraView?.post { startCameraDelayed() }

        binding?.flashButton?.apply {
            if (lensFacing == 1) {
                setImageResource(
                    if (isFlashOn) {
                        R.drawable.ic_flash_on
                    } else {
                        R.drawable.ic_flash_off
                    }
                )
                camera?.cameraControl?.enableTorch(isFlashOn)
            } else {
                setImageResource(R.drawable.ic_flash_none)
            }
            isEnabled = lensFacing == 1
        }
    }

    private fun startCameraDelayed() {
        onCameraBound()
    }

    /**
     * The timer exists only after onCameraReady, so the lateinit access error is swallowed when
     * the screen closes before that.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            timer.dispose()
        } catch (exception: UninitializedPropertyAccessException) {
        }

        super.onDismiss(dialog)
    }

    companion object {
        const val ARGUMENT_VERIFY_TYPE = "IdScanFragment.VerifyType"
        const val ARGUMENT_CONSOLIDATION_ID = "IdScanFragment.ConsolidationId"

        const val EXTRA_GIG_IDS = "IdScanFragment.GigId"
        const val EXTRA_NAME = "IdScanFragment.Name"
        const val EXTRA_DATE_OF_BIRTH = "IdScanFragment.DOB"
        const val EXTRA_TYPE = "IdScanFragment.Type"
        const val EXTRA_METHOD = "IdScanFragment.Method"

        /**
         * Request codes the target fragment receives in onActivityResult: 17 for driver
         * verification and 16 for recipient verification.
         */
        const val REQUEST_ID_VERIFIED = 17
        const val REQUEST_RECIPIENT_ID_VERIFIED = 16

        /**
         * Writes every argument read elsewhere. The gig IDs go under the literal key that
         * showFeedback reads, and the verify type is one that onCameraReady, verifyProfile and
         * showFeedback require to be present.
         */
        fun newInstance(gigIds: ArrayList<Int>, consolidationId: Int, type: VerifyType): IdScanFragment {
            val arguments = Bundle().apply {
                putSerializable("FeedbackDialog.GigIds", gigIds)
                putInt(IdScanFragment.ARGUMENT_CONSOLIDATION_ID, consolidationId)
                putSerializable(IdScanFragment.ARGUMENT_VERIFY_TYPE, type)
            }

            val fragment = IdScanFragment()
            fragment.arguments = arguments

            return fragment
        }
    }
}

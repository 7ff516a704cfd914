/*
 * Serves as an abstract full-screen dialog base for camera screens. It inflates the subclass's
 * view binding and asks for the CAMERA permission once the view is posted. On grant it resolves
 * the CameraX provider, picks the back lens or else the front one, and hands control to the
 * subclass hooks. onCameraReady fires as soon as the provider request is registered, and
 * onCameraBound fires later on the main thread once the provider is ready. Activity results
 * re-check the permission after a visit to app settings, or deliver a picked image Uri. Dismissal
 * turns off the torch, stops the executor and subscriptions, and publishes two bus events.
 */
package com.talrador.drive.android.app.photo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.common.util.concurrent.ListenableFuture
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.MessageDialogFragment
import com.talrador.drive.android.app.views.ShipmentItemView
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The inflate lambda receives the inflater, the container and an attach flag; onCreateView always
 * passes false, so the dialog attaches the root itself.
 */
abstract class PhotoFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    enum class Mode {
        PHOTO,
        SCAN
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, so subclasses must not read it
     * after the view is destroyed.
     */
    var binding: VB? = null
        private set

    var captureUri: Uri? = null

    /**
     * onActivityResult sets this under request code 101 just before it calls onImagePicked, so the
     * hook can read it.
     */
    var selectedUri: Uri? = null

    /** Single-thread executor used for camera work. */
    lateinit var cameraExecutor: ExecutorService

    /** Camera lens in use. */
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /** Folder where output files are written. */
    lateinit var outputDirectory: File
    /**
     * Subclasses fill these camera objects; this class only reads camera, to turn the torch off in
     * onDismiss.
     */
    var imageCapture: ImageCapture? = null
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null
    var camera: Camera? = null
    /**
     * onCameraProviderReady sets this; until then both lens checks report false.
     */
    var cameraProvider: ProcessCameraProvider? = null
    var cameraStarted: Boolean = false
    var feedbackType: FeedbackDialog.Type? = null

    /** Whether the torch is on; the screens flip it with their flash button. */
    var isFlashOn: Boolean = false


    /**
     * Subclasses add their camera subscriptions here; onDismiss disposes it, and RxJava then
     * disposes anything added to it afterwards at once.
     */
    protected val cameraDisposable = CompositeDisposable()
    private val resultDisposable = CompositeDisposable()

    /**
     * registerForActivityResult must run before the fragment is created, which this property
     * initializer does during construction.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    /** Whether the camera provider has a back camera. */
    private fun hasBackCamera(): Boolean {
        // A null provider counts as no camera, so the answer is false until the provider future
        // has completed.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Whether the camera provider has a front camera. */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /** Method called once the camera provider is ready and the lens has been chosen. */
    abstract fun onCameraBound()

    /** Method called when an image is selected from the device. */
    abstract fun onImagePicked()

    /** Method called when no image is selected from the device. */
    abstract fun onNoImageSelected()

    abstract fun onCameraReady()

    /**
     * Code 100 is the return from the app-settings screen opened by the permission-denied dialog,
     * and code 101 carries a chosen image Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // The user may have granted the permission in settings, so the request runs again
                // and its callback decides what happens next.
                ensureCameraPermission()
            }
            101 -> {
                val imageUri = data?.data
                if (imageUri != null) {
                    // Read access is made persistable so the Uri stays readable after this result
                    // is handled.
                    requireActivity().contentResolver?.takePersistableUriPermission(
                        imageUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    selectedUri = imageUri
                    onImagePicked()
                } else {
                    // resultCode is never checked: only a missing Uri in data leads here, whether
                    // or not the user cancelled.
                    onNoImageSelected()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_White)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves attaching the root to the dialog's own window.
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected after the view is
        // destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The torch is switched off before teardown so it does not stay lit once the screen
        // closes.
        camera?.cameraControl?.enableTorch(false)
        cameraExecutor.shutdown()
        cameraDisposable.dispose()
        resultDisposable.dispose()

        // Both events are published on every dismissal, whatever the outcome, so listeners always
        // refresh.
        RxBus.publish(RxEvent.UpdateVerifyItems(-1, ShipmentItemView.Type.PHOTO, false))
        RxBus.publish(RxEvent.UpdateView())
        super.onDismiss(dialog)
    }

    /**
     * Use device full screen measurements.
     */
    override fun onStart() {
        super.onStart()
        // The layout must be set once the dialog window exists, which is why it happens in
        // onStart; onPermissionResult calls this again.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new executor is created for each view, and onDismiss shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        val context = requireContext()
        outputDirectory = resolveOutputDirectory(context)
        // Posting defers the permission request until the view is attached to its window.
        view.post {
            onViewPosted()
        }
    }

    private fun onViewPosted() {
        ensureCameraPermission()
    }

    fun ensureCameraPermission() {
        // The launcher is used only while the fragment is attached to an activity.
        if (activity != null && isAdded) {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // The lens check throws inside the provider listener and is caught there. This catch
            // covers exceptions thrown while the request is set up, such as requireContext when
            // the fragment is detached.
            try {
                startCamera()
            } catch (e: IllegalStateException) {
                Toast.makeText(context, "Unable to find camera", Toast.LENGTH_SHORT).show()
                dismiss()
                return
            }
            // startCamera has only registered a listener at this point, so onCameraReady runs
            // before the provider exists and before onCameraBound.
            onCameraReady()
            // This re-runs the full-screen sizing of the dialog window after the camera has been
            // requested.
            onStart()
        } else {
            showPermissionDeniedDialog()
        }
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The main executor posts the listener to a later main-thread turn, so the toast, dismiss
        // and subclass hooks all run on the UI thread.
        cameraProviderFuture.addListener({
            try {
                onCameraProviderReady(cameraProviderFuture)
            } catch (e: IllegalStateException) {
                Toast.makeText(context, "Unable to find camera", Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() returns without blocking because the listener runs only once the future is
        // complete.
        cameraProvider = cameraProviderFuture.get()
        // The back lens is preferred. If neither lens exists, the exception is caught in
        // startCamera, which shows a toast and dismisses the screen.
        lensFacing = when {
            hasBackCamera() -> CameraSelector.LENS_FACING_BACK
            hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
            else -> throw IllegalStateException("Back and front camera are unavailable")
        }
        onCameraBound()
    }

    /** The CameraX ratio (4:3 or 16:9) nearest to the preview's width/height. */
    fun aspectRatio(width: Int, height: Int): Int {
        // For a 1080x1920 view the ratio is 1.777…, which is 0.444 from 4/3 and 0 from 16/9, so
        // the result is 16:9. For 1440x1080 the ratio is 1.333…, so the result is 4:3. A tie goes
        // to 4:3, and a zero side gives Infinity or NaN, which yields 16:9.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /** Closes the camera screen; results have gone to the target fragment before. */
    fun navigateBack() {
        // Allowing state loss lets this close the screen even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.permission_denied)
        builder.setMessage(R.string.open_settings_for_camera_permission)
        // Settings are opened with request code 100, so onActivityResult asks for the permission
        // again when the user returns.
        builder.setPositiveButton(R.string.open_settings) { _, _ ->
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity?.packageName, null)
            }
            startActivityForResult(intent, 100)
        }
        // Declining closes the whole camera screen, not just this alert.
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            dismiss()
        }
        builder.create().show()
    }


    /**
     * Calling this toggles the dialog: an existing dialog that is added or visible is dismissed
     * instead of shown again. The message is used only when a new dialog is created.
     */
    fun showWaitDialog(message: String) {
        if (activity != null && isAdded) {
            var waitDialog = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?
            if (waitDialog == null) {
                waitDialog = MessageDialogFragment(message)
            }
            if (!waitDialog.isVisible && !waitDialog.isAdded) {
                waitDialog.show(childFragmentManager, "PleaseWaitDialog")
            } else {
                waitDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A null lookup result is skipped, so calling this with no wait dialog showing does nothing.
     */
    fun dismissWaitDialog() {
        if (activity != null && isAdded) {
            val message =
                childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?
            message?.dismiss()
        }
    }

    /**
     * This picks an icon, a background colour, a title and a body for each feedback type, then
     * writes them into the children of parent by position.
     */
    fun applyFeedbackStyle(
        parent: LinearLayout,
        type: FeedbackDialog.Type
    ) {

        var icon = R.drawable.baseline_error_white_24dp
        var background = R.color.blue_drawable_54dp
        var titleStr = ""
        var bodyStr = ""

        when (type) {
            FeedbackDialog.Type.SCAN_ERROR -> {
                icon = R.drawable.baseline_error_white_24dp
                background = R.color.red_drawable_54dp
                titleStr = getString(R.string.rd_scanning_error)
                bodyStr = getString(R.string.scan_the_correct_qr_string)
            }
            FeedbackDialog.Type.SCAN_PASS -> {
                icon = R.drawable.baseline_info_outline_24dp
                background = R.color.white_dialog_drawable
                titleStr = getString(R.string.drop_off_scan_pass_title)
                bodyStr = ""
            }
            FeedbackDialog.Type.ID_TRY_AGAIN -> {
                icon = R.drawable.baseline_warning_white_24dp
                background = R.color.red_drawable_54dp
                titleStr = getString(R.string.try_again_title)
                bodyStr = getString(R.string.try_again_body)
            }
            FeedbackDialog.Type.ID_NOT_21 -> {
                icon = R.drawable.baseline_warning_white_24dp
                background = R.color.red_drawable_54dp
                titleStr = getString(R.string.not_21_title)
                bodyStr = getString(R.string.not_21_body)
            }
            FeedbackDialog.Type.ID_WRONG_ID -> {
                icon = R.drawable.baseline_warning_white_24dp
                background = R.color.red_drawable_54dp
                titleStr = getString(R.string.wrong_id_title)
                bodyStr = getString(R.string.wrong_id_body)
            }
            FeedbackDialog.Type.ID_WRONG_ID_DRIVER -> {
                icon = R.drawable.baseline_warning_white_24dp
                background = R.color.red_drawable_54dp
                titleStr = getString(R.string.wrong_id_driver_title)
                bodyStr = getString(R.string.wrong_id_driver_body)
            }
            FeedbackDialog.Type.ID_VERIFIED -> {
                icon = R.drawable.baseline_verified_user_white_24dp
                background = R.color.white_dialog_drawable

                titleStr = getString(R.string.id_verified)
                bodyStr = ""
            }

            FeedbackDialog.Type.MARKED_AS_MISSING -> {
                icon = R.drawable.baseline_warning_24dp
                background = R.color.blue_drawable_54dp

                titleStr = getString(R.string.marked_as_missing)
                bodyStr = getString(R.string.we_are_sorry_this_will_be_reported)
            }
            FeedbackDialog.Type.SCAN_TO_PHOTO -> {
                icon = R.drawable.baseline_qrcode_48dp
                background = R.color.white_dialog_drawable

                titleStr = getString(R.string.scan_successful)
                bodyStr = getString(R.string.scan_success_desc)
            }
            FeedbackDialog.Type.ALREADY_SCANNED -> {
                icon = R.drawable.baseline_info_outline_24dp
                background = R.color.blue_drawable_54dp

                titleStr = getString(R.string.label_already_scanned)
                bodyStr = ""
            }
            FeedbackDialog.Type.ALREADY_SCANNED_OPTIONAL -> {
                icon = R.drawable.baseline_info_outline_24dp
                background = R.color.blue_drawable_54dp

                titleStr = getString(R.string.label_already_scanned)
                bodyStr = getString(R.string.person_has_been_verified)
            }
            FeedbackDialog.Type.WRONG_ORDER -> {
                icon = R.drawable.baseline_error_white_24dp
                background = R.color.red_drawable_54dp

                titleStr = getString(R.string.monitor_wrong_order_title)
                bodyStr = getString(R.string.monitor_wrong_order_body)
            }
            FeedbackDialog.Type.ORDER_VERIFIED -> {
                icon = R.drawable.baseline_done_white_24dp
                background = R.color.white_dialog_drawable

                titleStr = getString(R.string.monitor_verified)
                bodyStr = getString(R.string.monitor_verified_body)
            }
            FeedbackDialog.Type.ORDER_VERIFIED_NO_BODY -> {
                icon = R.drawable.baseline_done_white_24dp
                background = R.color.white_dialog_drawable

                titleStr = getString(R.string.monitor_verified)
                bodyStr = ""
            }

            FeedbackDialog.Type.RECEIPT_SUBMITTED -> {
                icon = R.drawable.baseline_image_24dp
                background = R.color.white_dialog_drawable

                titleStr = getString(R.string.drop_off_scan_pass_title)
                bodyStr = getString(R.string.scan_photo_proof_next_step)
            }

            else -> {
                // Types without their own branch get resource id 0 and an empty body; the title
                // keeps its initial empty string.
                icon = 0
                background = 0
                bodyStr = ""
            }
        }

        // With no context, because the fragment is detached, nothing is applied.
        context?.also { ctx ->
            parent.background = ContextCompat.getDrawable(ctx, background)
            // Children are expected in order: icon, title, body.
            var index = 0
            // Children past the third are ignored. A child of the wrong view class at positions 0
            // to 2 fails its cast with ClassCastException.
            parent.children.forEach { what ->
                when (index) {
                    0 -> {
                        (what as ImageView).also {
                            it.background = ContextCompat.getDrawable(ctx, icon)
                        }
                    }
                    1 -> {
                        (what as TextView).also {
                            it.text = titleStr
                        }
                    }
                    2 -> {
                        (what as TextView).also {
                            it.text = bodyStr
                        }
                    }
                }
                index++
            }
        }
    }

    companion object {

        /**
         * Only a File object is built, named from the current time in the given pattern with the
         * US locale plus the extension; nothing is created on disk. Two calls within the same
         * formatted time unit produce the same name.
         */
        fun createImageFile(baseFolder: File, format: String, extension: String) = File(
            baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension
        )

        /**
         * Creates a folder named after the app in the first external media directory,
         * falling back to the app's files directory when it cannot be created.
         */
        fun resolveOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            // When no external media directory exists, mediaDir is null. The result of mkdirs is
            // ignored, and the exists check below decides whether the fallback is used.
            val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
                File(it, appContext.resources.getString(R.string.app_name)).apply {
                    mkdirs()
                }
            }
            return if (mediaDir != null && mediaDir.exists())
                mediaDir
            else
                appContext.filesDir
        }

    }

    /**
     * Removes the first value that matches, case-insensitive, from this list.
     * @return This same list.
     */
    fun <T> ArrayList<T>.removeIgnoreCase(value: Any?): ArrayList<T> {
        // Items are compared by toString, so a null item matches a null value through the text
        // "null". The break right after remove stops the iteration before the modified list can
        // raise ConcurrentModificationException.
        for (item in this) {
            if (item.toString().equals(value.toString(), ignoreCase = true)) {
                remove(item)
                break
            }
        }
        return this
    }

    /**
     * Returns a new list without the first value that matches, case-insensitive,
     * or this list when nothing matches.
     */
    fun <T> List<T>.withoutIgnoreCase(value: Any?): List<T> {
        // The receiver is never changed: minus builds a new list without the first element equal
        // to the matched item.
        for (item in this) {
            if (item.toString().equals(value.toString(), ignoreCase = true)) {
                return minus(item)
            }
        }
        return this
    }

    /**
     * Checks if this list contains all values of another list.
     * All matches are case-insensitive.
     * @return Whether this list is not empty and contains all values in [list].
     */
    fun <T> ArrayList<T>.containsAllIgnoreCase(list: List<Any?>): Boolean {
        // An empty receiver gives false even when list is also empty.
        if (this.size == 0) {
            return false
        }
        // The size check runs before any matching. For example, ["A"] checked against ["a","a"]
        // returns false here, even though every target would match "A".
        if (this.size < list.size) {
            return false
        }

        return list.all { target ->
            this.any {
                it.toString().equals(target.toString(), ignoreCase = true)
            }
        }
    }

    /**
     * This applies the same rule as aspectRatio; for example, 480x640 gives 1.333…, so the result
     * is 4:3.
     */
    fun computeAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Checks if this list contains a matching value, case-insensitive.
     * @return Whether the list contains a match.
     */
    fun List<Any>.containsIgnoreCase(value: Any?): Boolean {
        // Elements are non-null. A null value is compared as the text "null", so it matches only
        // an element whose text is "null" in any case.
        return this.any { item ->
            item.toString().equals(value.toString(), ignoreCase = true)
        }
    }

    /**
     * Checks if this list contains a matching value, case-insensitive.
     * @return Whether the list contains a match.
     */
    fun <T> ArrayList<T>.hasMatchIgnoreCase(value: Any?): Boolean {
        // Like containsIgnoreCase, but for an ArrayList whose elements may be null; each element
        // is compared through its toString text.
        return this.any { item ->
            item.toString().equals(value.toString(), ignoreCase = true)
        }
    }

}

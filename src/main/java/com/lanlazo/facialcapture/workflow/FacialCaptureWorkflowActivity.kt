/*
 * Runs a camera-based facial capture workflow in a full-screen activity whose fragments are
 * swapped in the container by Navigation. On a fresh launch it clears the shared data store, sets
 * up the view model for the capture mode in the JSON params, gets camera permission, and then
 * shows either the instructions or a capture fragment. Results from the overlay and manual review
 * screens arrive as one-shot view model events; they open the review screen, restart from the
 * instructions, or finish with the view model's finish intent. Between onResume and onPause the
 * activity also listens on the default EventBus for manual mode, restart and shutdown events.
 */
package com.lanlazo.facialcapture.workflow

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult
import com.lanlazo.facialcapture.workflow.api.OverlayFragmentResult
import com.lanlazo.facialcapture.workflow.fragment.AutoCaptureFragment
import com.lanlazo.facialcapture.workflow.fragment.ManualCaptureFragment
import com.lanlazo.facialcapture.workflow.fragment.RestartFragment
import com.lanlazo.facialcapture.workflow.fragment.ReviewFragment
import com.lanlazo.facialcapture.workflow.helper.CaptureHelper
import com.lanlazo.facialcapture.workflow.settings.WorkflowSettings
import com.lanlazo.misnap.events.ManualModeEvent
import com.lanlazo.misnap.events.RestartEvent
import com.lanlazo.misnap.events.ShutdownEvent
import com.lanlazo.misnap.mibidata.MiSnapDataStore
import com.lanlazo.misnap.params.CaptureParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FacialCaptureWorkflowActivity : AppCompatActivity(R.layout.activity_liveness) {

    private lateinit var facialCaptureViewModel: FacialCaptureViewModel

    private var captureHelper: CaptureHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 30 the status bar is hidden through the insets controller; older versions fall
        // back to the deprecated full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        facialCaptureViewModel = ViewModelProvider(this)[FacialCaptureViewModel::class.java]

        // A recreated activity keeps its view model and gets its fragments back from the fragment
        // manager, so clearing data and navigating again would start the workflow over.
        if (savedInstanceState == null) {
            MiSnapDataStore.getInstance().clear()

            facialCaptureViewModel.originalCaptureMode = CaptureParams(ParamsUtil.getJsonParams(this)).getCaptureMode()

            // Check for required permissions
            if (!hasCameraPermission()) {
                requestCameraPermission()
            } else {
                // Permission has already been granted
                showScreenForState()
            }
        }

        observeViewModel()

        // Any value other than exactly 1, including 0 or a missing setting, turns on FLAG_SECURE.
        if (1 != CaptureParams(ParamsUtil.getJsonParams(this)).getAllowScreenshots()) {
            // Block screenshots unless the parameters allow them
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        window.setBackgroundDrawable(null)
    }

    private fun observeViewModel() {
        // When getValue returns null, the let block is skipped and no navigation runs.
        facialCaptureViewModel.overlayFragmentEvents.observe(this) { event ->
            event?.getValue()?.let { fragmentResult ->
                val workflowSettings = WorkflowSettings(ParamsUtil.getJsonParams(this))
                when (fragmentResult) {
                    OverlayFragmentResult.FINISHED -> {
                        // With review turned off, the finish intent becomes the result. If that
                        // intent is null, no result is set and the caller receives the default
                        // RESULT_CANCELED.
                        if (workflowSettings.isReviewEnabled()) {
                            Navigation.goTo(R.id.container, supportFragmentManager, ReviewFragment())
                        } else {
                            val intent = facialCaptureViewModel.returnIntent.value
                            intent?.let { setResult(RESULT_OK, it) }
                            finish()
                        }
                    }
                    // No result is set here, so the caller sees RESULT_CANCELED with no data.
                    OverlayFragmentResult.CANCELLED -> {
                        this.finish()
                    }
                    else -> Unit
                }
            }
        }

        facialCaptureViewModel.manualReviewFragmentEvents.observe(this) { event ->
            event?.getValue()?.let { fragmentResult ->
                when (fragmentResult) {
                    ManualReviewFragmentResult.ACCEPTED -> {
                        val intent = facialCaptureViewModel.returnIntent.value
                        intent?.let { setResult(RESULT_OK, it) }
                        finish()
                    }

                    // The view model is reset before the instructions appear, so no state from the
                    // rejected capture reaches the next attempt.
                    ManualReviewFragmentResult.RETAKE -> {
                        facialCaptureViewModel.reset()
                        Navigation.goTo(R.id.container, supportFragmentManager, InstructionsFragment())
                    }
                    else -> Unit
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()

        // A new helper is made on every resume and released in onPause, so the two calls always
        // come in pairs.
        captureHelper = CaptureHelper(this.application)

        // EventBus throws when an already registered subscriber is registered again, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    override fun onPause() {
        super.onPause()

        // The field is cleared after release so that a later pause does not release the helper a
        // second time.
        captureHelper?.let {
            it.release()
            captureHelper = null
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun requestCameraPermission() {
        // The OK button has no listener and only dismisses the dialog. The permission request is
        // attached to dismissal, so it runs however the rationale is closed.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            androidx.appcompat.app.AlertDialog.Builder(this).setMessage(R.string.liveness_permission_rationale)
                .setOnDismissListener {
                    ActivityCompat.requestPermissions(
                        this@FacialCaptureWorkflowActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
                    )
                }.setPositiveButton(android.R.string.ok, null).show()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
            )
        }
    }

    /**
     * Back never closes the activity directly; it opens a confirmation dialog.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun showExitDialog() {
        // Ask the user to confirm before leaving the workflow.
        val builder = AlertDialog.Builder(this).apply {
            setTitle(R.string.exit)
            setMessage(R.string.exit_message)
            setNegativeButton(R.string.no, null)
            // A "yes" answer cancels with a manualClose extra set to true. Cancels from permission
            // denial or from the overlay carry no intent.
            setPositiveButton(R.string.yes) { _, _ ->
                val intent = Intent()
                intent.putExtra("manualClose", true)
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }

        val dialog = builder.create()
        // The buttons are coloured in the show listener because AlertDialog creates its buttons
        // only when it is shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.mitekBlue))

            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.mitekBlue))
        }
        dialog.show()
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Only reset the view model when the activity is finishing for good.
        if (isFinishing && ::facialCaptureViewModel.isInitialized) {
            facialCaptureViewModel.reset()
        }
    }

    private fun showScreenForState() {
        val mitekJSONObject = ParamsUtil.getJsonParams(this)
        val captureParams = CaptureParams(mitekJSONObject)

        // With instructions skipped, capture mode 1 opens the manual fragment and every other
        // value opens the auto capture fragment.
        if (WorkflowSettings(mitekJSONObject).shouldSkipInstructions()) {
            if (captureParams.getCaptureMode() == 1) {
                Navigation.goTo(R.id.container, supportFragmentManager, ManualCaptureFragment())
            } else {
                Navigation.goTo(R.id.container, supportFragmentManager, AutoCaptureFragment())
            }
        } else {
            Navigation.goTo(R.id.container, supportFragmentManager, InstructionsFragment())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // An empty grant array means the request was interrupted, and it is handled like a
                // denial: the activity finishes without setting a result.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    showScreenForState()
                } else {
                    // Permission was not granted...
                    this.finish()
                }
            }
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. It writes capture mode 1, the
     * value that showScreenForState maps to manual capture.
     */
    @Subscribe
    fun onEvent(event: ManualModeEvent) {
        CaptureParams(ParamsUtil.getJsonParams(this)).setCaptureMode(1)
    }

    @Subscribe
    fun onEvent(event: RestartEvent) {
        // The top fragment is restarted first, and then RestartFragment is navigated to in the
        // container.
        Navigation.restartTopFragment(supportFragmentManager)
        Navigation.navigateTo(R.id.container, supportFragmentManager, RestartFragment())
    }

    /**
     * MAIN thread mode is used because this handler shows a Toast and finishes the activity. A
     * shutdown whose reason does not contain "RESULT_ERROR" is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShutdownEvent) {
        Log.e("WorkflowActivity", "OnShutdown, errorCode=" + event.errorCode + ", reason=" + event.errorReason)

        if (event.errorReason.contains("RESULT_ERROR")) {
            Toast.makeText(
                application,
                event.errorReason,
                Toast.LENGTH_LONG
            ).show()

            // Finish the workflow Activity as well...
            this.finish()
        }
    }

    companion object {
        /**
         * This code ties the camera request made in requestCameraPermission to its branch in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
    }
}

/*
 * Runs an ID check bottom sheet: once its view exists it makes sure the cached driver profile
 * holds a hashed licence number, fetching and caching the profile when it is missing, and then
 * wires up the buttons. The selfie button opens a consent sheet (request 10000) when no biometric
 * consent is stored; otherwise it opens face capture (9999). A capture result opens a facial
 * verification result sheet (10001). Every child sheet reports back through onActivityResult,
 * whose code and extras decide whether to capture again, prompt for removal, or forward a result
 * code to this fragment's own target and dismiss.
 */
package com.talrador.drive.android.app.views

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.TalradorApi
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.FragmentVerifyIdBottomsheetBinding
import com.talrador.drive.android.app.photo.FaceCaptureFragment
import com.talrador.drive.android.app.photo.IdScanFragment
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hilt injects the four fields below before onViewCreated, which uses them straight away.
 */
@AndroidEntryPoint
class VerifyIdBottomSheetFragment : HiltInjectedVerifyIdBottomSheetFragment<FragmentVerifyIdBottomsheetBinding>(FragmentVerifyIdBottomsheetBinding::inflate) {

    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var profileStore: DriverDataCache
    @Inject lateinit var webService: TalradorApi

    /**
     * Assigned in onViewCreated and used by button and result callbacks, so it must be set before
     * any of them run.
     */
    lateinit var performGigEvents: PerformGigAnalytics
    private var compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performGigEvents = PerformGigAnalytics(analyticsManager)
        verifyLicense()
    }

    private fun verifyLicense() {
        // A null anywhere in the chain (no profile, no licence, no hash) triggers the fetch.
        var hashedNumber = profileStore.getProfile()?.driversLicense?.hashedNumber;

        if (hashedNumber == null) {
            // Fetch the profile, store it, and bind the buttons once the request ends.
            compositeDisposable.add(
                webService.getMyProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { dismissPleaseWaitDialog() }
                    .doFinally {
                        // doFinally runs on success and on error, so the buttons get bound even
                        // when the fetch fails and the cache stays unchanged.
                        bindButtons()
                        onHidden()
                    }
                    .subscribe(
                        { result -> profileStore.setProfile(result.profile) },
                        { }
                    )
            )
        } else {
            bindButtons()
        }
    }

    private fun bindButtons() {
        ViewUtils.setDebouncedClick(binding?.selfieButton) {
            // With consent missing, the consent sheet's result returns as request 10000 and leads
            // to face capture from there.
            if (needsConsent()) {
                showConsentSheet()
            } else {
                onConsentDeclined()
            }
        }
        // The remove button always asks for confirmation before sending code 18.
        ViewUtils.setDebouncedClick(binding?.removeMyselfButton) { showRemoveDialog(true) }
        ViewUtils.setDebouncedClick(binding?.goBackButton) { dismiss() }
    }

    private fun onConsentDeclined() {
        performGigEvents.logViewSelfieCaptureScreen()
        showFaceCapture()
    }

    /**
     * True exactly when the stored biometric consent flag is false.
     */
    private fun needsConsent() = !preferenceStore.getBiometricConsent()

    private fun showRemoveDialog(showDialog: Boolean) {
        if (showDialog) {
            val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.verify_id_remove_title)
                builder.setMessage(R.string.verify_id_remove_description)
                // Confirming sends removal (code 18) to the target fragment before calling dismiss.
                builder.setPositiveButton(R.string.yes) { _, _ ->
                    targetFragment?.onActivityResult(18, Activity.RESULT_OK, null)
                    dismiss()
                }
                builder.setNegativeButton(R.string.cancel) { _, _ -> }
                builder.create().show()
        } else {
            // Without the prompt, code 18 goes to the target at once and dismiss is not called.
            targetFragment?.onActivityResult(18, Activity.RESULT_OK, null)
        }
    }

    private fun showConsentSheet() {
        val fragment = ConsentBottomsheetFragment()
        // Request 10000 makes onActivityResult send whatever this sheet returns on to face
        // capture.
        fragment.setTargetFragment(this, 10000)
        fragment.show(parentFragmentManager, ConsentBottomsheetFragment::class.java.simpleName)
    }

    private fun showFaceCapture() {
        // The stored autocapture preference picks AUTO when true and MANUAL when false, and the
        // mode is always START_GIG.
        val captureType = if (preferenceStore.getIdvAutocapture())
            FaceCaptureFragment.Companion.CaptureType.AUTO
        else
            FaceCaptureFragment.Companion.CaptureType.MANUAL
        val captureMode = FaceCaptureFragment.Companion.CaptureMode.START_GIG
        val fragment = FaceCaptureFragment.newInstance(captureType, captureMode)
        fragment.setTargetFragment(this, 9999)
        fragment.show(parentFragmentManager, FaceCaptureFragment::class.java.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result from the consent sheet, whatever its resultCode, continues to face capture.
        if (requestCode == 10000) {
            onConsentDeclined()
        } else if (resultCode == Activity.RESULT_OK) {

            // OK results that are not 9999, including those from the 10001 result sheet, fall
            // through to the extra checks below, tested in order; only the first true one acts.
            if (requestCode == 9999) {

                // A missing isManual extra or a null intent counts as not manual.
                val manual = data?.extras?.getBoolean("isManual",false) ?: false;
                // now lets show the facial verification result dialog.
                FacialVerificationResultFragment.FACTORY.newInstance(
                    manual,
                    preferenceStore.getDriverRoute()?.gigIds?.toMutableList() as ArrayList<Int>?
                ).apply {
                    setTargetFragment(this@VerifyIdBottomSheetFragment, 10001)
                    this.show(this@VerifyIdBottomSheetFragment.parentFragmentManager, "FacialVerification")
                }


            } else if (data?.getBooleanExtra("reattempt",false) == true) {

                showFaceCapture()

            } else if (data?.getBooleanExtra("facialSuccessful", false) == true) {

                // A successful face check forwards REQUEST_ID_VERIFIED to this fragment's target
                // and closes the sheet.
                targetFragment?.onActivityResult(IdScanFragment.REQUEST_ID_VERIFIED, Activity.RESULT_OK, null)
                dismiss()

            } else if (data?.getBooleanExtra("remove", false) == true) {

                // remove.prompt defaults to true, so the confirmation dialog shows unless the
                // sender sets it false.
                showRemoveDialog(data.getBooleanExtra("remove.prompt", true))

            } else if (data?.getBooleanExtra("licenseUpdate", false) == true) {

                // A licence update forwards code 21 to the target and closes the sheet.
                targetFragment?.onActivityResult(21, Activity.RESULT_OK, null)
                dismiss()

            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A null intent or a missing extra counts as not timed out.
            val timedOut = data?.getBooleanExtra("timedOut", false) ?: false
            // Only capture timeouts are handled; any other cancelled result is ignored.
            if (requestCode == 9999 &&  timedOut ) {
                val lastError = data?.getStringExtra("lastError") ?: ""

                // Logs the route's first consolidation id, or 0 when the route or its list is
                // null, with the last error, or an empty string when the extra is absent.
                performGigEvents.logUnableToCaptureSelfie(
                    preferenceStore.getDriverRoute()?.consolidationIds?.first() ?: 0, lastError)

                // The timeout case shows the same result sheet as non-manual with an empty gig
                // list, under request 10001.
                FacialVerificationResultFragment.FACTORY.newInstance(
                    false, ArrayList()).apply {
                        setTargetFragment(this@VerifyIdBottomSheetFragment, 10001)
                        this.show(this@VerifyIdBottomSheetFragment.parentFragmentManager, "FacialVerification")
                }
            }

        }
    }

    companion object

}

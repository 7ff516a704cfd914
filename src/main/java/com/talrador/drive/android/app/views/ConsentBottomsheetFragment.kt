/*
 * Shows a consent bottom sheet whose acknowledge and dismiss buttons are wired with debounced
 * clicks in onViewCreated. Acknowledging with the box checked sends the bypass_biometric_consent
 * account setting through the API on an IO thread. Only on success is consent stored locally and
 * RESULT_OK reported to the target fragment before dismissing. Without the box, RESULT_OK is
 * reported and the sheet closes at once. API errors are swallowed, leaving the sheet open, and
 * pending requests live in one CompositeDisposable cleared when the view is destroyed.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import api.TalradorApi
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.databinding.FragmentConsentBottomsheetBinding
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class ConsentBottomsheetFragment @Inject constructor()
    : HiltConsentBottomsheetFragment<FragmentConsentBottomsheetBinding>(
        ConsentBottomsheetFragmentInflater.instance
    ) {

    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var profileStore: DriverDataCache

    /**
     * Holds the in-flight settings request, so clearing it stops the success callback from running
     * after the view is gone.
     */
    private val disposables = CompositeDisposable()

    companion object Factory2

    /**
     * When checked, consent is sent for the cached profile, then saved locally once accepted. If there is
     * no profile, nothing happens and the sheet stays open.
     */
    private fun onConfirmClicked(view: View) {
        // A null binding counts as unchecked and takes the else path.
        if (binding?.promptAgainChoice?.isChecked == true) {
            profileStore.profile?.let { profile ->
                val accountSettingBody = AccountSettingBody("bypass_biometric_consent", "true")
                // update the preference through the API, then save it locally.
                disposables.add(
                    webService.updateAccountSettings(
                        profileStore.profile!!.id, accountSettingBody
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            preferenceStore.setBiometricConsent(true)
                            onSaveSucceeded()
                        },
                        this::ignoreError
                    )
                )
            }
        } else {
            // RESULT_OK is sent with no data Intent on both paths, so the target sees the same
            // result whether or not consent was saved.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
    }

    private fun onSaveSucceeded() {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismiss()
    }

    /**
     * Failures give no feedback; the sheet stays open and the button can be pressed again.
     */
    private fun ignoreError(e: Throwable) {
        // ignore
    }


    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setDebouncedClick(binding?.acknowledgeButton) {
            onConfirmClicked(view)
        }
        ViewUtils.setDebouncedClick(binding?.dismissButton) {
            onDismissClicked(view)
        }
    }

    override fun onDestroyView() {
        // clear disposes pending requests but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear()
        super.onDestroyView()
    }
}

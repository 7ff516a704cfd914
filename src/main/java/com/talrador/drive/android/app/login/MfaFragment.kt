/*
 * A dialog-styled fragment that asks the user for a six-digit code sent to a phone number,
 * verifies it with the web service and hands the result to the login presenter. newInstance packs
 * the phone, guid and method into arguments, and every later step reads them back from there.
 * onViewCreated wires the toolbar and calls bindPhoneNumber, which shows the bold number, hooks up
 * the resend and submit buttons and starts a 60-second countdown shared through mCountDownTimer.
 * Resend restarts that timer and calls sendCode; submit checks the length and calls verifyCode.
 * Both requests run on the io scheduler, deliver on the main thread, and send failures through a
 * shared path from parsed MfaError values to on-screen text or a cancel dialog.
 */
package com.talrador.drive.android.app.login

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.remote.model.MfaErrorResponse
import com.talrador.drive.android.app.data.remote.model.MfaErrorResponse.MfaError
import com.talrador.drive.android.app.data.remote.model.SendCodeBody
import com.talrador.drive.android.app.data.remote.model.VerifyCodeBody
import com.talrador.drive.android.app.databinding.FragmentMfaBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MfaFragment : HiltMfaFragmentBase(FragmentMfaBinding::inflate) {
    companion object {
        private const val ARG_PHONE_NUMBER = "MfaFragment.PhoneNumber"
        private const val ARG_GUID = "MfaFragment.Guid"
        private const val ARG_METHOD = "MfaFragment.Method"

        /**
         * If the guid or method is missing, sendCode and verifyCode silently do nothing; if the
         * phone is missing, bindPhoneNumber closes the screen.
         */
        fun newInstance(
            phone: String,
            guid:String,
            method: String
        ) : MfaFragment {
            val args = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phone)
                putString(ARG_GUID, guid)
                putString(ARG_METHOD, method)
            }
            val fragment = MfaFragment ()
            fragment.arguments = args
            return fragment
        }
    }
    @Inject
    lateinit var presenter: LoginViewCallbacks
    @Inject
    lateinit var webService: TalradorApi
    @Inject
    lateinit var localStorage: DriverPreferences
    @Inject
    lateinit var json: Json

    /**
     * The binding is nullable, so every view access below uses ?. and does nothing once the view
     * is gone.
     */
    private val binding: FragmentMfaBinding?
        inline get() = contentBinding
    /**
     * This timer is created in startResendCountdown, restarted by onResendClicked and cancelled in
     * onDestroyView.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * CODE_EXPIRED opens the cancel dialog instead of setting error text; null and any unmapped
     * value fall through to generic_error.
     */
    private fun showError(error: MfaError?) {
        if (error == MfaError.CODE_EXPIRED) {
            showCancelDialog()
            return
        }

        val errorTextResId = when (error) {
            MfaError.TOO_MANY_SENDS -> R.string.mfa_too_many_sends
            MfaError.WRONG_CODE -> R.string.mfa_incorrect_code
            MfaError.BAD_PHONE_NUMBER -> R.string.mfa_wrong_phone_number
            else -> R.string.generic_error
        }
        binding?.apply {
            mfaErrorTextview.visibility = View.VISIBLE
            mfaErrorTextview.text = getString(errorTextResId)
        }
    }


    /**
     * Sending needs both a non-empty guid and a non-empty method; without them no request is made
     * and no wait dialog appears.
     */
    private fun sendCode() {
        val guid = requireArguments().getString(ARG_GUID)
        val method = requireArguments().getString(ARG_METHOD) ?: ""
        if (guid.isNullOrEmpty() || method.isEmpty()) {
           return
        }
        val body = SendCodeBody(method)
        disposables.add(
            webService.sendMfaCode(guid, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showPleaseWaitDialog(getString(R.string.sending))
                }
                .doFinally {
                    // doFinally runs after success, after error and on disposal, so onShown is
                    // called on every outcome.
                    onShown()
                }
                .subscribe({
                    // code was sent
                    showSentDialog()
                }, {
                    onSendError(it)
                }
                )
        )

    }

    private fun onBackClicked() {
        goBack()
    }

    /** Closes the MFA screen, as the back button of the login screen does. */
    private fun goBack() {
        dismissAllowingStateLoss()
    }

    private fun startResendCountdown(){
        // The timer runs for 60000 ms and ticks every 1000 ms; onFinish restores the plain label
        // and re-enables the button.
        mCountDownTimer = object: CountDownTimer(60000,1000){
            override fun onFinish() {
                binding?.apply {
                    resendCodeButton.text = getString(R.string.resend_code)
                    resendCodeButton.isEnabled = true
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,999 ms left shows 59 and 42,500 ms shows 42,
                // appended in parentheses after the label.
                val seconds = (millisUntilFinished / 1000).toInt()
                binding?.apply {
                    resendCodeButton.text = "${getString(R.string.resend_code)} ($seconds)"
                }
            }

        }
        mCountDownTimer?.start()
    }

    private fun bindPhoneNumber(){
        val phoneNumber = requireArguments().getString(ARG_PHONE_NUMBER) ?: ""
        if (phoneNumber.isEmpty()){
            goBack()
            return
        }
        // Only a number of exactly 10 characters is split 3-3-4, so "5551234567" becomes "(555)
        // 123-4567"; any other length is shown as stored.
        val displayPhoneNumber = if (phoneNumber.length == 10) "(${phoneNumber.substring(0,3)}) ${phoneNumber.substring(3,6)}-${phoneNumber.substring(6,10)}" else phoneNumber

        val hintBuilder = SpannableStringBuilder().append(getString(R.string.mfa_code_sent_to))
        // The start is recorded before the number is appended, so the bold span covers only the
        // number and not the preceding text.
        val boldSpanStart = hintBuilder.length
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        hintBuilder.append(displayPhoneNumber)
        hintBuilder.setSpan(boldStyleSpan,boldSpanStart, hintBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.apply {
            phoneNumberTextview.text = hintBuilder
            resendCodeButton.setOnClickListener {
                onResendClicked()
            }
            submitButton.setOnClickListener {
                onVerifyClicked()
            }
        }
        // The countdown starts as soon as the view is bound, before any resend has happened.
        startResendCountdown()
    }

    /**
     * Hides any earlier error and disables the button until onFinish; start() on the existing
     * timer counts down from 60 seconds again.
     */
    private fun onResendClicked() {
        binding?.apply {
            mfaErrorTextview.visibility = View.GONE
            resendCodeButton.isEnabled = false
        }
        mCountDownTimer?.start()
        sendCode()
    }

    private fun onVerifyClicked() {
        // A null or empty field, or any length other than 6, shows mfa_enter_code and stops; any
        // six characters pass, not only digits.
        if (binding?.mfaCodeTextview?.text.isNullOrEmpty() || binding?.mfaCodeTextview?.text!!.length != 6 ){
            // error
            binding?.apply {
                mfaErrorTextview.visibility = View.VISIBLE
                mfaErrorTextview.text = getString(R.string.mfa_enter_code)
            }
            return
        }
        binding?.apply {
            mfaErrorTextview.visibility = View.GONE
        }

        val code = binding?.mfaCodeTextview?.text.toString()
        verifyCode(code)
    }

    private fun showCancelDialog() {
        // The dialog's only button is OK, and it closes the whole MFA screen, not just the dialog.
        val cancelDialog = AlertDialog.Builder(requireActivity())
        cancelDialog.apply {
            setTitle(R.string.cancel_confirmation_title)
            setMessage(R.string.cancel_confirmation_message)
            setPositiveButton(R.string.ok) { _, _ ->
                onCancelConfirmed()
            }
        }.create().show()
    }

    private fun onCancelConfirmed() {
        goBack()
    }

    private fun showSentDialog(){
        // The raw phone argument is reformatted for the device's default country rather than
        // reusing the 10-digit layout from bindPhoneNumber.
        val phoneNumber = PhoneNumberUtils.formatNumber(
            requireArguments().getString(ARG_PHONE_NUMBER),
            Locale.getDefault().country
        )
        val codeSentMessage = getString(R.string.mfa_code_sent_method_format, phoneNumber)
        val cancelDialog = AlertDialog.Builder(requireActivity())
        cancelDialog.apply {
            setTitle(R.string.mfa_code_sent_title)
            setMessage(codeSentMessage)
            // A null listener means OK only dismisses this dialog.
            setPositiveButton(R.string.ok, null)
        }.create().show()
    }

    private fun verifyCode(code: String){
        val guid = requireArguments().getString(ARG_GUID)
        // An empty guid or code means no request is sent.
        if (guid.isNullOrEmpty() || code.isEmpty()){
            return
        }
        val body = VerifyCodeBody(code)
        disposables.add(
            webService.verifyMfaCode(guid, body)
                .subscribeOn(Schedulers.io() )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showPleaseWaitDialog(getString(R.string.sending))
                }
                .doFinally {
                    onShown()
                }
                .subscribe({
                    // The response is passed straight to the presenter; this fragment does not
                    // dismiss itself here.
                    presenter.onSessionTokenReceived(it)
                }, {
                    onVerifyError(it)
                }
                )
        )
    }

    /**
     * For HttpException, the error body is decoded as MfaErrorResponse, with an empty string used
     * when there is no body. A failed decode, a null response or an empty errors list returns with
     * no message shown; otherwise the first error is shown. Any non-HTTP failure, such as a
     * network error, shows generic_error.
     */
    private fun onSendError(e: Throwable){
        if (e is HttpException){
            val mfaErrorResponse = try {
                json.decodeFromString<MfaErrorResponse>(e.response()?.errorBody()?.string() ?: "")
            }catch (ignored: SerializationException){
                null
            }catch (ignored: IllegalStateException){
                null
            }
            if (mfaErrorResponse == null){
                return
            }
            val errors = mfaErrorResponse.errors
            if (errors.isNullOrEmpty()){
                return
            }
            showError(errors.firstOrNull())
        }else{
            binding?.apply {
                mfaErrorTextview.visibility= View.VISIBLE
                mfaErrorTextview.text = getString(R.string.generic_error)
            }
        }
    }

    /**
     * This handles errors the same way as onSendError, so WRONG_CODE shows the incorrect-code text
     * and CODE_EXPIRED opens the cancel dialog.
     */
    private fun onVerifyError(e: Throwable){
        if (e is HttpException){
            val mfaErrorResponse = try {
                json.decodeFromString<MfaErrorResponse>(e.response()?.errorBody()?.string() ?: "")

            }catch (ignored: SerializationException){
                null
            }catch (ignored: IllegalStateException){
                null
            }
            if (mfaErrorResponse == null){
                return
            }
            val errors = mfaErrorResponse.errors
            if (errors.isNullOrEmpty()){
                return
            }
            showError(errors.firstOrNull())
        }
        else{
            binding?.apply {
                mfaErrorTextview.visibility= View.VISIBLE
                mfaErrorTextview.text = getString(R.string.generic_error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomDialogFragment)
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks from writing to the button after the view is destroyed.
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationIcon(R.drawable.icon_back_arrow)

        binding?.toolbar?.setNavigationOnClickListener {
            onBackClicked()
        }

        // bindPhoneNumber may dismiss the screen straight away when no phone number was passed.
        bindPhoneNumber()
    }
}

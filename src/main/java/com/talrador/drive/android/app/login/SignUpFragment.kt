/*
 * Runs a full-screen sign-up dialog that checks the form, registers the user through the API and
 * then starts a chain of follow-up requests. Tapping the sign-up button calls submitForm, which
 * runs the field validators and, if all pass, calls registerUser with a device id. On success,
 * registerUser stores the session tokens, identifies the user to analytics, AppsFlyer and Braze,
 * and starts device registration, notification-preference checks and a session request; one
 * preference path ends by opening the driver registration web page. On failure, onRegisterError
 * shows a message and a privacy link. Each Rx subscription goes into the inherited disposables,
 * and every view access goes through the nullable binding.
 */
package com.talrador.drive.android.app.login

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import com.talrador.drive.android.app.analytics.events.SignUpEvents
import api.TalradorApi
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.NotificationPreference
import com.talrador.drive.android.app.data.model.NotificationPreferenceResponse
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.data.remote.model.RegisterUserBody
import com.talrador.drive.android.app.data.remote.model.SignUpErrorResponse
import com.talrador.drive.android.app.databinding.FragmentSignupBinding
import com.talrador.drive.android.app.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import com.talrador.drive.android.app.analytics.BrazeAnalyticsManager
import java.util.Locale
import java.util.regex.Pattern
import retrofit2.HttpException

@AndroidEntryPoint
class SignUpFragment : HiltSignUpFragmentBase(FragmentSignupBinding::inflate) {
    /**
     * Nullable view binding; every access uses a safe call, so code that runs when no binding is
     * available skips its view updates.
     */
    private val binding get() = contentBinding

    companion object {
        /**
         * Lower bound of the accepted password length; the upper bound of 50 is written inline in
         * validatePassword.
         */
        private const val MIN_PASSWORD_LENGTH = 8
    }

    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var roomRepository: TalradorRoomRepository

    @Inject
    lateinit var notificationPreferenceStore: NotificationPreferenceStore

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var json: Json

    /**
     * Lazy, so requireContext runs on first use in submitForm, while the fragment is attached; at
     * construction time there is no context yet and the call would throw.
     */
    private val fingerprinter by lazy {
        FingerprinterFactory.create(requireContext())
    }

    /**
     * Analytics event logger for the sign-up flow
     */
    private lateinit var signUpEvents: SignUpEvents

    // Logs the form start once the first field has at least 2 characters
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Typing "J" (length 1) does nothing; "Jo" (length 2) sends the event once and
            // unregisters the watcher, so later edits send nothing more.
            if ((s?.length ?: 0) >= 2) {
                signUpEvents.sendFirstInteractionEvent()
                binding?.firstNameEdittext?.removeTextChangedListener(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme gives the dialog a regular full themed window instead of
        // the default dialog look.
        setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLoginLink()

        // Gives the toolbar's navigation icon a close (X) drawable; the next listener makes it
        // dismiss the dialog.
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.cancel_x)
        }
        binding?.toolbar?.setNavigationOnClickListener {
            // The allowing-state-loss variant does not throw if the activity has already saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding?.toolbar?.title = getString(R.string.sign_up)
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the lower fields and
        // the sign-up button can still be scrolled into view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Must be assigned before setupListeners attaches textWatcher, because the watcher uses
        // this lateinit field and would throw if it were still unset.
        signUpEvents = SignUpEvents(analyticsManager)

        // Log sign up screen view event
        signUpEvents.sendViewSignUpEvent()

        setupListeners()
    }

    /**
     * Passes only when the text matches Android's PHONE pattern and has exactly ten digits: "(555)
     * 123-4567" has 10 digits and passes, "+1 555 123 4567" has 11 and fails.
     */
    private fun validatePhone(): Boolean {
        val phone = binding?.phoneNumberEdittext?.text.toString()

        // check if blank
        if (phone.isEmpty()) {
            binding?.phoneNumberTil?.error = getString(R.string.error_required)
            return false
        }

        // check if mobile valid
        binding?.phoneNumberTil?.error = if (
            Patterns.PHONE.matcher(phone).matches() &&
            stripNonDigits(phone).length == 10
        ) {
            null
        } else {
            getString(R.string.error_invalid_phone)
        }

        // check if error should be disabled
        if (binding?.phoneNumberTil?.error == null) {
            // Clearing isErrorEnabled removes the space TextInputLayout keeps for the error line;
            // the same step appears in each validator.
            binding?.phoneNumberTil?.isErrorEnabled = false
        }

        return binding?.phoneNumberTil?.error == null
    }

    /**
     * Removes every non-digit character: "(555) 123-4567" becomes "5551234567".
     */
    private fun stripNonDigits(phoneNumber: String) = Regex("[\\D]").replace(phoneNumber, "")

    private fun validateEmail(): Boolean {
        val email = binding?.emailEdittext?.text.toString()

        // check if blank
        if (email.isEmpty()) {
            binding?.emailTil?.error = getString(R.string.error_required)
            return false
        }
        // Needs a local part, an @, a domain, a dot and a 2–4 letter suffix; the leading and
        // trailing ".*" let other text surround that core.
        binding?.emailTil?.error = if (matchesRegex(email, ".*[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}.*")) {
            null
        } else {
            getString(R.string.error_invalid_email)
        }

        // reject a mistyped ".con" ending
        if (email.endsWith(".con", ignoreCase = true)) {
            binding?.emailTil?.error = getString(R.string.error_invalid_email)
        }
        // check if error should be disabled
        if (binding?.emailTil?.error == null) {
            binding?.emailTil?.isErrorEnabled = false
        }

        return binding?.emailTil?.error == null
    }

    private fun validateFirstName(): Boolean {
        val firstName = binding?.firstNameEdittext?.text.toString()

        // check if blank
        if (firstName.isEmpty()) {
            binding?.firstNameTil?.error = getString(R.string.error_required)
            return false
        }

        // Allows only ASCII letters, spaces, periods, apostrophes, hyphens and en dashes:
        // "Mary-Jane" and "O'Neil" pass, "J0hn" fails.
        binding?.firstNameTil?.error = if (matchesRegex(firstName, "[-\u2013a-zA-Z. ']+")) {
            null
        } else {
            getString(R.string.error_invalid_first_name)
        }

        // check if error should be disabled
        if (binding?.firstNameTil?.error == null) {
            binding?.firstNameTil?.isErrorEnabled = false
        }

        return binding?.firstNameTil?.error == null
    }

    /**
     * Compiles the pattern on every call; matches() must cover the whole input, not just part of
     * it.
     */
    private fun matchesRegex(input: String, regex: String): Boolean =
        Pattern.compile(regex).matcher(input).matches()

    private fun validateLastName(): Boolean {
        val lastName = binding?.lastNameEdittext?.text.toString()

        // check if blank
        if (lastName.isEmpty()) {
            binding?.lastNameTil?.error = getString(R.string.error_required)
            return false
        }

        // check for at least 2 chars in name
        if (lastName.length < 2) {
            binding?.lastNameTil?.error = getString(R.string.error_invalid_last_name_length)
            return false
        }

        binding?.lastNameTil?.error = if (matchesRegex(lastName, "[-\u2013a-zA-Z. ']+")) {
            null
        } else {
            getString(R.string.error_invalid_first_name)
        }

        // check if error should be disabled
        if (binding?.lastNameTil?.error == null) {
            binding?.lastNameTil?.isErrorEnabled = false
        }
        return binding?.lastNameTil?.error == null
    }

    private fun validatePassword(): Boolean {
        val password = binding?.passwordEdittext?.text.toString()

        // check if blank
        if (password.isEmpty()) {
            binding?.passwordTil?.error = getString(R.string.error_required)
            return false
        }

        // check password between 8 - 50 char
        binding?.passwordTil?.error = if (password.length in MIN_PASSWORD_LENGTH..50) null else getString(R.string.error_invalid_password)

        // check if error should be disabled
        if (binding?.passwordTil?.error == null) {
            binding?.passwordTil?.isErrorEnabled = false
        }
        return binding?.passwordTil?.error == null
    }

    private fun submitForm() {
        // Hides the error from an earlier failed request before this attempt.
        binding?.errorTextview?.visibility = View.GONE

        // All fields must be valid before calling API
        if (validateFirstName() && validateLastName() && validateEmail() && validatePassword() && validatePhone()) {
            // A stored uuid is reused as the device id. When it is empty, a V_5 fingerprint is
            // computed, and its callback writes it both to the store and to this local variable.
            var deviceId = preferenceStore.uuid
            if (deviceId.isEmpty()) {
                fingerprinter.getFingerprint(Fingerprinter.Version.V_5) {
                    preferenceStore.uuid = it
                    deviceId = it
                }
            }
            registerUser(deviceId)
        }
    }

    /**
     * Deletes the given preference on the server. doFinally runs after both success and failure,
     * so the gig-updates SMS opt-out is created either way. A null id returns before any request,
     * so no opt-out is created and no page is opened on this path.
     */
    fun updateOptOut(optOut: NotificationPreference) {

        if (optOut.id == null) {
            return
        }

        disposables.add(
            webService.deleteNotificationOptOut(optOut.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    addNewOptOut(NotificationPreference.gigUpdatesSmsOptOut)
                }
                .subscribe({
                    // The local copy is removed only after the server has confirmed the delete.
                    notificationPreferenceStore.removePreference(optOut)
                }, {
                    // Swallow error to avoid breaking sign-in flow.
                })
        )
    }

    /**
     * Creates the preference on the server, and on success caches the preference the server
     * returns. After success or failure, doFinally opens the driver registration web page, but
     * only if the fragment is still added, since it may have been detached while the request ran.
     */
    fun addNewOptOut(preference: NotificationPreference) {
        disposables.add(
            webService.createNotificationPreference(preference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    val args = Bundle()
                    val dialog = WebViewFragment()
                    args.putSerializable("page", WebViewFragment.Page.DRIVER_REGISTRATION)
                    dialog.arguments = args
                    if (isAdded) {
                        dialog.show(requireActivity().supportFragmentManager, "WebViewFragment")
                    }
                }
                .subscribe(::onAddNewOptOutSuccess)
        )
    }

    fun onAddNewOptOutSuccess(preference: NotificationPreference) {
        notificationPreferenceStore.addPreference(preference)
    }

    fun onCheckNotificationPreferencesFailure(e: Throwable) {
    }

    /**
     * Replaces the local preferences with the server's full list. The first GIG_UPDATES preference
     * of type PUSH goes to updateOptOut, and the return skips the direct page opening below,
     * because that path opens the page itself through addNewOptOut.
     */
    fun onCheckNotificationPreferencesSuccess(response: NotificationPreferenceResponse) {

        notificationPreferenceStore.replacePreferences(response.notificationPreferences)

        response.notificationPreferences.forEach { preference ->
            if (preference.category == NotificationPreference.Category.GIG_UPDATES &&
                preference.type == NotificationPreference.Type.PUSH) {
                updateOptOut(preference)
                return
            }
        }
        // No push preference for gig updates: continue with driver registration
        val args = Bundle()
        val dialog = WebViewFragment()
        args.putSerializable("page", WebViewFragment.Page.DRIVER_REGISTRATION)
        dialog.arguments = args
        dialog.show(requireActivity().supportFragmentManager, "WebViewFragment")
    }

    /**
     * Sends the stored FCM token as a Device. A null or blank token means no request. The outcome
     * is ignored on both success and failure.
     */
    fun registerDevice() {
        val fcmToken = preferenceStore.fcmToken
        if (fcmToken == null || fcmToken.isBlank()) {
            return
        }

        val device = Device(fcmToken)

        disposables.add(
            webService.registerDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                )
        )
    }

    fun updateMarketingOptIn(profileId: Int) {
        // Read checkbox state and convert to string
        val isOptedIn = binding?.tcpaCheckbox?.isChecked.toString()
        val requestBody = AccountSettingBody("marketing_comm_opt_in", isOptedIn)

        disposables.add(
            webService.updateAccountSettings(profileId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                )
        )
    }

    /**
     * Switches the Braze user only when the current user's id differs, so calling again with the
     * same id keeps the existing Braze session user.
     */
    private fun identifyUser(userId: String, firstName: String, lastName: String, email: String, phone: String) {
        val braze = Braze.Companion.getInstance(requireActivity().applicationContext)
        val currentUser = braze.currentUser

        if (currentUser?.userId != userId) {
            braze.changeUser(userId)
        }

        val propertiesLogger = BrazeAnalyticsManager
        // Fixed attributes that tag every account created here as a driver; the second map carries
        // the form's own values.
        val props = hashMapOf("propensity" to "driver", "user_role" to "driver", "business_status" to "false")
        propertiesLogger.addCustomAttributes(requireActivity().applicationContext, props)

        val properties = hashMapOf(
            "first_name" to firstName,
            "last_name" to lastName,
            "email" to email,
            "phone" to phone
        )
        propertiesLogger.addBasicUserAttributes(requireActivity().applicationContext, properties)
    }

    /**
     * Shows the please-wait dialog while the request runs. Only on success does it go on to fetch
     * notification preferences. Errors go to an empty handler.
     */
    private fun loadSessionState() {

        disposables.add(
            webService.getAuthenticityVerification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showPleaseWaitDialog(getString(R.string.dialog_register))
                }
                .doFinally {
                    // Network call finished (success or error), hide the loader.
                    onShown()
                }
                .doOnSuccess {
                    checkNotificationPreferences()
                }
                .subscribe({ }, { })
        )
    }

    private fun onRegisterError(e: Throwable) {

        var message = ""

        if (e is HttpException) {
            var errorResponse: SignUpErrorResponse? = null

            try {
                // A missing response or error body becomes an empty string. Decoding errors are
                // caught, leaving errorResponse null so the status-code fallback is used.
                val errorBody = e.response()?.errorBody()?.string().orEmpty()
                json.serializersModule
                errorResponse =
                    json.decodeFromString(SignUpErrorResponse.serializer(), errorBody)
            } catch (exception: SerializationException) {
            } catch (exception: IllegalStateException) {
            }

            // The server's own text is used when the body decoded and neither error list is
            // present but empty, with userError preferred over phoneNumberError. For example
            // userError ["email taken"] gives "email taken", while an empty list falls back to the
            // status code.
            message = if (errorResponse != null &&
                errorResponse.errors?.userError?.isEmpty() != true &&
                errorResponse.errors?.phoneNumberError?.isEmpty() != true
            ) {
                (if (errorResponse.errors?.userError == null) {
                    errorResponse.errors?.phoneNumberError?.firstOrNull()
                } else {
                    errorResponse.errors?.userError?.firstOrNull()
                }) ?: ""
            } else {
                // 409 and 422 each map to their own string resource; any other status gets the
                // fatal message.
                when (e.code()) {
                    409 -> getString(R.string.error_invalid_signup)
                    422 -> getString(R.string.error_404)
                    else -> getString(R.string.error_fatal)
                }
            }
        } else {
            // Anything that is not an HTTP error response, such as a network failure, shows the
            // generic fatal message.
            message = getString(R.string.error_fatal)
        }

        binding?.errorTextview?.apply {
            visibility = View.VISIBLE
            // Upper-cases the first character with the device locale, so "email taken" is shown as
            // "Email taken".
            text = message.capitalize(Locale.getDefault())
        }

        // The privacy link is shown only after a failed registration, not when the screen first
        // opens.
        setupTermsText()
    }

    private fun setupListeners() {
        // Continuous phone number formatter
        binding?.phoneNumberEdittext?.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding?.signupButton?.setOnClickListener {
            submitForm()
        }

        binding?.firstNameEdittext?.addTextChangedListener(textWatcher)
    }

    /**
     * On a tap, saves the typed email to the profile cache and then opens the LOCK_REASON_NON_LOCK
     * web page.
     */
    private fun createWebPageSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            profileStore.saveEmail(binding?.emailEdittext?.text?.toString())
            openWebPageOf(WebViewFragment.Page.LOCK_REASON_NON_LOCK)
        }

        // Keeps the theme's link color but drops the underline; setupLoginLink styles its span the
        // same way.
        override fun updateDrawState(ds: TextPaint) {
            // Use the default link color from the theme
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * The clickable span covers only the privacy statement text, not the prefix.
     */
    private fun setupTermsText() {
        val termsPrivacyPrefix = getString(R.string.terms_privacy_prefix)

        val privacyText = getString(R.string.privacy_statement)
        val privacySpan = SpannableString(privacyText)
        privacySpan.setSpan(createWebPageSpan(), 0, privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.emailSupportTextview?.apply {
            visibility = View.VISIBLE
            text = TextUtils.concat(termsPrivacyPrefix, privacySpan)
            // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Builds "already have an account" text followed by a clickable login span. A tap shows
     * LoginFragment first and then dismisses this dialog.
     */
    private fun setupLoginLink() {
        val existingAccountPrefix = getString(R.string.already_have_account)
        val alreadyHaveAccountText = getString(R.string.title_login)

        val alreadyHaveAccountSpan = SpannableString(alreadyHaveAccountText)
        alreadyHaveAccountSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val loginFragment = LoginFragment()
                loginFragment.show(activity!!.supportFragmentManager, "LoginFragment")
                dismissAllowingStateLoss()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 0, alreadyHaveAccountText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The space separates the prefix from the clickable login text.
        binding?.loginButton?.text = TextUtils.concat(existingAccountPrefix, " ", alreadyHaveAccountSpan)
        binding?.loginButton?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the given page in a WebViewFragment, passing it as a Serializable under the "page"
     * key.
     */
    private fun openWebPageOf(page: WebViewFragment.Page) {
        val args = Bundle()
        val dialog = WebViewFragment()

        args.putSerializable("page", page)
        dialog.arguments = args
        dialog.show(requireActivity().supportFragmentManager, "WebViewFragment")
    }

    /**
     * On success the result goes to onCheckNotificationPreferencesSuccess; on failure it goes to
     * onCheckNotificationPreferencesFailure.
     */
    fun checkNotificationPreferences() {
        disposables.add(
            webService.getNotificationPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCheckNotificationPreferencesSuccess, ::onCheckNotificationPreferencesFailure)
        )
    }

    /**
     * The values are the raw field text, so the phone number is sent formatted, for example "(555)
     * 123-4567", and deviceId is whatever submitForm held when it made the call.
     */
    private fun registerUser(deviceId: String) {
        // Read form data
        val firstName = binding?.firstNameEdittext?.text.toString()
        val lastName = binding?.lastNameEdittext?.text.toString()
        val email = binding?.emailEdittext?.text.toString()
        val password = binding?.passwordEdittext?.text.toString()
        val phoneNumber = binding?.phoneNumberEdittext?.text.toString()

        val registerBody = RegisterUserBody(
            RegisterUserBody.RegisterUser(firstName, lastName, email, password, phoneNumber),
            deviceId
        )

        disposables.add(
            webService.registerUser(registerBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The please-wait dialog appears when the request is subscribed; the doFinally
                    // below calls onShown once the call ends, on both success and failure.
                    showPleaseWaitDialog(getString(R.string.dialog_register))
                }
                .doFinally {
                    // Network call finished, hide the loader.
                    onShown()
                }
                .subscribe({ response ->
                    // Save session and token data
                    preferenceStore.token = response.sessionTokenResponse.sessionToken
                    preferenceStore.accessToken = response.accessToken
                    preferenceStore.accessTokenExpiration = response.accessTokenValidUntil

                    preferenceStore.refreshToken = response.refreshToken
                    preferenceStore.refreshTokenExpiration = response.refreshTokenValidUntil

                    preferenceStore.profileId = response.sessionTokenResponse.profileId

                    // The profile id is read back from the store. Zero is treated as "no profile",
                    // which skips AppsFlyer, the analytics user id, Braze identification and the
                    // marketing opt-in update.
                    val profileId = preferenceStore.profileId
                    if (profileId != 0) {
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(profileId.toString(), requireContext())
                        analyticsManager.setUserId(profileId.toString())
                        identifyUser(profileId.toString(), firstName, lastName, email, phoneNumber)
                        updateMarketingOptIn(profileId)
                    }

                    signUpEvents.sendCompleteSignUpEvent()

                    // A checked consent box also sends the SMS subscribe event and adds the
                    // current Braze user to the driver subscription group; unchecked, only the
                    // opt-in value "false" is sent above.
                    if (binding?.tcpaCheckbox?.isChecked == true) {
                        signUpEvents.sendSmsSubscribeEvent()
                        Braze.getInstance(requireActivity().applicationContext).currentUser?.addToSubscriptionGroup(getString(R.string.driver_drive_hub_brazeSubscriptionGroup))
                    }

                    // registerDevice, checkNotificationPreferences and loadSessionState each start
                    // their own request without waiting for the others, so their results can
                    // arrive in any order.
                    registerDevice()

                    checkNotificationPreferences()

                    loadSessionState()
                }, { error ->
                    onRegisterError(error)
                })
        )
    }
}

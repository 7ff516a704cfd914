/*
 * Runs the login screen as a full-screen dialog fragment: it checks the email and password fields,
 * gets a device id and passes all three to the injected presenter. The device id comes from
 * preferences, or on first use from a version-5 device fingerprint, which is then saved. The
 * presenter calls back through the overridden navigation methods to show errors, re-enable the
 * button, open the MFA dialog or go to the home screen. The presenter is attached in onResume and
 * reset in onPause, so callbacks only reach a resumed fragment.
 */
package com.talrador.drive.android.app.login

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.FragmentLoginBinding
import com.talrador.drive.android.app.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : HiltLoginFragmentBase<FragmentLoginBinding>(FragmentLoginBinding::inflate), LoginNavigation {
    @Inject
    lateinit var presenter: LoginViewCallbacks

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var preferenceStore: DriverPreferences

    /**
     * Created on first use because requireContext() needs an attached fragment.
     */
    private val fingerprinter: Fingerprinter by lazy {
        FingerprinterFactory.create(requireContext()) // This only fetches the Fingerprinter object once
    }

    private fun onBackClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Clears earlier messages, then disables the button before validation, so one tap leads to at
     * most one login request.
     */
    private fun onLoginClick(view: View) {
        contentBinding?.loginError?.visibility = View.GONE

        contentBinding?.inputEmailLayout?.error = null
        contentBinding?.inputPasswordLayout?.error = null

        contentBinding?.inputEmailLayout?.isErrorEnabled = false
        contentBinding?.inputPasswordLayout?.isErrorEnabled = false

        disableLoginButton()
        // When validation fails, showProgress re-enables the button so the user can correct the
        // fields and retry.
        if(validateInput()) {
            var deviceId = preferenceStore.getUuid()
            // No stored device id yet: compute one and persist it
            if(deviceId.isEmpty()) {
                // The fingerprint arrives in a callback. It is saved first so later logins skip
                // this step. The login is then posted to the UI thread because submitLogin reads
                // the text fields. If the fragment has no activity by then, the id is still stored
                // but no login is sent.
                fingerprinter.getFingerprint(Fingerprinter.Version.V_5) { fingerprint ->
                    preferenceStore.setUuid(fingerprint)
                    activity?.runOnUiThread { submitLogin(fingerprint) }
                }
            } else {
                submitLogin(deviceId)
            }
        } else {
            showProgress()
        }
    }

    /**
     * Reads the current field text at call time. With a null binding, toString() on the null text
     * gives "null".
     */
    private fun submitLogin(deviceId: String) {
        presenter.login(
            contentBinding?.emailEdittext?.text.toString(),
            contentBinding?.passwordEdittext?.text.toString(),
            deviceId
        )
    }

    private fun onForgotPasswordClick(view: View) {
        showForgotPasswordDialog()
    }

    /**
     * The positive button opens the reset page; the negative button has no listener and only
     * closes the dialog.
     */
    private fun showForgotPasswordDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            .setTitle(R.string.forgot_password_dialog_title)
            .setMessage(R.string.forgot_password_dialog_message)
            .setPositiveButton(R.string.proceed_button_text, this::openForgotPasswordPage)
            .setNegativeButton(R.string.cancel, null)


        val dialog = builder.create()
        dialog.show()
    }

    private fun openForgotPasswordPage(di: DialogInterface, i: Int) {
        // ACTION_VIEW on an https URI hands the reset page to whichever app handles web links.
        // NEW_TASK starts that app in its own task.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://drive.example/forgot-password")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity?.startActivity(intent)
    }

    /**
     * Builds "<title> <link>", where only the link part can be clicked. A tap opens the sign-up
     * dialog and closes this one.
     */
    private fun setupSignUpLink() {
        val description = getString(R.string.sign_up_title)
        val linkText = getString(R.string.sign_up_link_text)
        val spannableString = SpannableString(linkText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val signUpDialog = SignUpFragment()
                // The sign-up dialog is shown on the activity's fragment manager rather than this
                // fragment's, so it stays up after this dialog is dismissed.
                signUpDialog.show(activity!!.supportFragmentManager, "SignUpFragment")

                dismissAllowingStateLoss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Customize the appearance of the clickable span
                ds.color = ds.linkColor
                // Keeps the link colour but drops the underline.
                ds.isUnderlineText = false
            }
        }
        // The span covers the whole link string from 0 to its length. It is later joined after the
        // title and a space, so the title text stays plain.
        spannableString.setSpan(clickableSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentBinding?.dontHaveAccount?.text = TextUtils.concat(description, " ", spannableString)
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        contentBinding?.dontHaveAccount?.movementMethod = LinkMovementMethod.getInstance()
    }
    private fun matchesPattern(input: String, regex: String): Boolean {
        // matches() must match the whole input against the regex.
        val pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(input)
        return matcher.matches()
    }
    /**
     * Checks every field, so email and password errors can show at the same time. The result is
     * false if any check failed.
     */
    private fun validateInput(): Boolean {
        var result = true
        if(contentBinding?.emailEdittext?.text.toString().isEmpty()) {
            contentBinding?.inputEmailLayout?.error = getString(R.string.invalid_name)
            result = false
        } else if(!matchesPattern(
                contentBinding?.emailEdittext?.text.toString(),
                ".*[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}.*"
            )
        ) {
            contentBinding?.inputEmailLayout?.error = getString(R.string.invalid_email)
            result = false
        }

        if(contentBinding?.passwordEdittext?.text.toString() == "") {
            contentBinding?.inputPasswordLayout?.error = getString(R.string.invalid_name)
            result = false
        }

        return result
    }

    override fun showErrorMessage(resId: Int) {
        contentBinding?.loginError?.visibility = View.VISIBLE
        contentBinding?.loginError?.text = getString(resId)
    }

    override fun getStringResource(resId: Int): String {
        return getString(resId)
    }

    /**
     * Only re-enables the login button; called after failed validation and when the views are set
     * up.
     */
    override fun showProgress() {
        contentBinding?.loginButton?.isEnabled = true
    }

    override fun showLoginError(
        phone: String,
        guid: String,
        method: String,
    ) {
        // Opens the MFA dialog with the phone, guid and method the presenter supplies, on the
        // activity's fragment manager.
        MfaFragment
            .newInstance(phone, guid, method)
            .show(requireActivity().supportFragmentManager, "MfaFragment")
    }
    override fun showMessage(message: String) {
        contentBinding?.loginError?.visibility = View.VISIBLE
        contentBinding?.loginError?.text = message
    }

    fun disableLoginButton() {
        contentBinding?.loginButton?.isEnabled = false
    }

    /**
     * Does nothing if the view binding is gone. Otherwise it slides in the buttons, fades in the
     * text boxes, enables login and wires the toolbar, buttons and sign-up link.
     */
    fun setupViews() {
        if(contentBinding != null) {
            val fadeTransition = Fade(Fade.IN)
            val slideTransition = Slide(Gravity.END)

            // Each Scene wraps an existing view. TransitionManager.go plays the transition as the
            // view is made visible on the next line.
            TransitionManager.go(Scene(contentBinding!!.buttons), slideTransition)
            contentBinding?.buttons?.visibility = View.VISIBLE

            TransitionManager.go(Scene(contentBinding!!.textBoxes), fadeTransition)
            contentBinding?.textBoxes?.visibility = View.VISIBLE

            showProgress()

            contentBinding?.toolbar?.setTitle(R.string.login_title)
            contentBinding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            contentBinding?.toolbar?.setNavigationOnClickListener(this@LoginFragment::onBackClick)

            contentBinding?.loginButton?.setOnClickListener(this@LoginFragment::onLoginClick)
            contentBinding?.forgotPassword?.setOnClickListener(this@LoginFragment::onForgotPasswordClick)

            setupSignUpLink()
        }
    }
    override fun nextActivity(activityName: String?) {
        // Stores the typed email through setStatusMessage before leaving this screen.
        profileStore.setStatusMessage(contentBinding?.emailEdittext?.text?.toString())
        // Uses the named destination when the presenter gives one, otherwise the default
        // HomeActivity intent. The host activity is then finished, so Back does not return to it.
        val intent = activityName?.let { HomeActivity.newIntent(requireActivity(), it) } ?: HomeActivity.newIntent(requireActivity())
        activity?.startActivity(intent)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    } 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is created. STYLE_NORMAL with the app theme makes the
        // dialog look like a normal screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onDestroy() {
        // Disposes the base class's disposables before the fragment is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Reset comes before super.onPause, so the presenter stops calling back into a paused
        // view.
        presenter.onReset()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Attached after super.onResume, once the fragment is resumed again.
        presenter.attachView(this)
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists only once super.onViewCreated has run, so setupViews comes after it.
        setupViews()
    }
    companion object
}

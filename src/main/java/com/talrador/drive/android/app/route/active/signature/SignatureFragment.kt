/*
 * Runs a dialog that collects a recipient's name and a drawn signature for a set of gigs, then
 * stores them. The dialog switches between three inflated views (who is signing, recipient name,
 * signature pad) by replacing its content view. onCreateView chooses the starting view from the
 * arguments. Confirming the signature launches a permission request, and only a result with no
 * denial reaches saveSignature. That step stores the image, name and position for every gig id,
 * logs events, hands an intent to the target fragment and dismisses. The presenter is attached
 * only between onResume and onPause and calls back through the SignatureContract.View methods at
 * the end.
 */
package com.talrador.drive.android.app.route.active.signature

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.analytics.events.PerformGigAnalytics
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.databinding.FragmentSignatureBinding
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.FileUtils
import com.talrador.drive.android.app.utils.LetterInputFilter
import com.talrador.drive.android.app.utils.NetworkUtils
import com.talrador.drive.android.app.views.PleaseWaitDialog
import com.talrador.drive.android.app.views.UpdatingDialog
import android.widget.Toast
import com.talrador.drive.android.app.utils.PermissionUtils
import com.talrador.drive.android.app.views.SignaturePad
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * gigIds and sourceId arrive through the constructor, but a recreated fragment gets the defaults
 * (an empty list and 0). For that reason both values are also written to saved state and read back
 * from it.
 */
class SignatureFragment(private var gigIds: ArrayList<Int> = arrayListOf(), private var sourceId: Int = 0) :
    SignatureFragmentBase(FragmentSignatureBinding::inflate),
    SignatureContract.View {

    @Inject
    lateinit var presenter: SignatureContract.Presenter

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var locationStore: MapPosition


    /**
     * These views are inflated anew in each onCreateView and wired in onViewCreated. The dialog
     * shows one of them at a time.
     */
    private lateinit var whoIsSigningView: View
    private lateinit var recipientNameView: View
    private lateinit var signatureView: View
    /**
     * Set from the id-name argument in setupWhoIsSigningView (empty string if absent), so it is
     * initialized before any save. It is overwritten by the typed name when the name dialog's
     * Continue is pressed.
     */
    private lateinit var recipientName: String
    private lateinit var performGigEvents: PerformGigAnalytics

    private val subscriptions = CompositeDisposable()

    /**
     * Matched as case-insensitive substrings after spaces are removed from the name; see
     * containsGenericWord.
     */
    private val genericWords = arrayListOf("front", "desk", "door", "nurse")

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Its callback is the only route to saveSignature in this class.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResult(permissions)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so the constructor values stand. On
        // restore, a missing list key keeps the current list.
        savedInstanceState?.let {
            gigIds = it.getIntegerArrayList("SignatureFragment.State.GigIDs") ?: gigIds
            sourceId = it.getInt("SignatureFragment.State.SourceID", sourceId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList("SignatureFragment.State.GigIDs", gigIds)
        outState.putInt("SignatureFragment.State.SourceID", sourceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        whoIsSigningView = inflater.inflate(R.layout.view_who_is_signing, container, false)
        recipientNameView = inflater.inflate(R.layout.view_recipient_name, container, false)
        signatureView = inflater.inflate(R.layout.view_signature, container, false)
        performGigEvents = PerformGigAnalytics(analyticsManager)

        // Example: a missing or empty id-name argument opens the name entry view, while any
        // non-empty value goes straight to the signature pad.
        return if (TextUtils.isEmpty(arguments?.getString(getString(R.string.fragment_arg_id_name)))) {
            recipientNameView
        } else {
            signatureView
        }
    }

    override fun onPause() {
        // Paired with takeView in onResume, so the presenter holds this view only while the
        // fragment is resumed.
        presenter.dropView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.takeView(this)
    }

    /**
     * All three views are wired whichever one onCreateView returned, because the user can move
     * between them. setupWhoIsSigningView also initializes recipientName, which saving later
     * reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWhoIsSigningView()
        setupRecipientNameView()
        setupSignatureView()
    }

    private fun requestPermissionsAgain() {
        launchPermissionRequest()
    }

    /**
     * Opens this app's system details page, where permissions can be granted by hand. The page is
     * launched with request code 100.
     */
    private fun openAppSettings(dialogInterface: DialogInterface, i: Int) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        startActivityForResult(intent, 100)
    }

    private fun dismissOnCancel(dialogInterface: DialogInterface, i: Int) {
        dismiss()
    }

    private fun containsGenericWord(textToCheck: String): Boolean {
        for (word in genericWords) {
            // Example: "Front Desk" becomes "FrontDesk", which contains "front" ignoring case, so
            // the name is rejected. So is "Fro nt Smith", because removing spaces joins it into
            // "FrontSmith".
            if (textToCheck.replace(" ", "").contains(word, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    private fun hasMultipleWords(text: String): Boolean {
        // Splits on single whitespace characters, then drops empty pieces and pieces with no
        // letter. Example: "Jane Doe" gives 2 pieces and returns true. "Jane  5" gives ["Jane",
        // "", "5"], only "Jane" is kept, and it returns false.
        return text.split("\\s".toRegex()).filter { it.isNotEmpty() && it.any(Char::isLetter) }.size > 1
    }

    private fun saveSignature(signaturePad: SignaturePad) {
        val signatureBitmap: Bitmap = signaturePad.getSignatureBitmap()
        // The repository receives the image as a data URL string, not as a Bitmap.
        val encodedBitmap = FileUtils.bitmapToDataUrl(signatureBitmap)
        // A missing position is stored as 0.0, 0.0. The dialog closes only once the signature is
        // stored as the gigs' signature, which the stop's check and the delivery's confirmation read.
        lifecycleScope.launch {
            // Runs in lifecycleScope, so if the fragment's lifecycle is destroyed before the store
            // finishes, the coroutine is cancelled and finishWithResult never runs.
            talradorRoomRepository.storeBulkSignaturePhotoDetails(
                gigIds,
                locationStore.position?.latitude ?: 0.0,
                locationStore.position?.longitude ?: 0.0,
                encodedBitmap,
                recipientName
            )
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // One completion event per gig, each tagged with the same sourceId. An empty gigIds list
        // logs nothing.
        for (gigId in gigIds) {
            performGigEvents.logCollectSignatureComplete(sourceId, gigId)
        }
        val intent = Intent().apply {
            putExtra("SignatureFragment.RecipientName", recipientName)
            putExtra("SignatureFragment.GigID", gigIds)
            // These extras read the position again, without the 0.0 fallback used when storing.
            putExtra("SignatureFragment.Image.Latitude", locationStore.position?.latitude)
            putExtra("SignatureFragment.Image.Longitude", locationStore.position?.longitude)
        }
        // The result goes straight to the target fragment with request code 3 and RESULT_OK. If
        // there is no target fragment nothing is delivered, but the dialog is still dismissed.
        targetFragment?.onActivityResult(3, Activity.RESULT_OK, intent)
        dismiss()
    }

    private fun launchPermissionRequest() {
        // The permission set comes from PermissionUtils, and the answer arrives in
        // onPermissionsResult.
        permissionLauncher.launch(PermissionUtils.requiredPermissions())
    }

    private fun setupRecipientNameView() {
        val nameInputLayout = recipientNameView.findViewById<TextInputLayout>(R.id.name_input_layout)
        val nameEditText: TextInputEditText = recipientNameView.findViewById(R.id.name_input_edit_text)
        val confirmButton: Button = recipientNameView.findViewById(R.id.button_confirm_name)
        val cancelButton: Button = recipientNameView.findViewById(R.id.button_cancel)
        // LetterInputFilter's filter runs together with a 100-character cap on the name.
        nameEditText.filters = arrayOf(LetterInputFilter.getFilter(), InputFilter.LengthFilter(100))
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps confirm disabled while the text is empty or only whitespace.
                confirmButton.isEnabled = !nameEditText.text.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // setText fires the watcher above, so the confirm button already matches the prefilled
        // name. requireArguments throws if the fragment has no arguments.
        nameEditText.setText(requireArguments().getString("SignatureFragment.RecipientIdName", ""))
        confirmButton.setOnClickListener {
            // Show alertDialog with name confirmation
            onNameConfirmClicked(nameEditText, nameInputLayout, it)
        }
        cancelButton.setOnClickListener {
            onNameCancelClicked(it)
        }
    }

    private fun onNameConfirmClicked(
        nameEditText: TextInputEditText,
        nameLayout: TextInputLayout,
        view: View,
    ) {
        // Checks run in this order: at least two letter-bearing words, then no generic word. Each
        // failure shows its own error and stops before the confirmation alert.
        if (!hasMultipleWords(nameEditText.text.toString())) {
            nameLayout.isErrorEnabled = true
            nameLayout.error = getString(R.string.enter_full_name)
            return
        }

        // Disallow names that contain a generic word
        if (containsGenericWord(nameEditText.text.toString())) {
            nameLayout.isErrorEnabled = true
            nameLayout.error = getString(R.string.enter_name_correctly)
            return
        }

        // Clears any earlier error before asking the user to confirm.
        nameLayout.isErrorEnabled = false
        nameLayout.error = null
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.confirm_name)
            .setMessage(R.string.confirm_name_message)
            .setPositiveButton(R.string.button_continue) { _, _ ->
                val name = nameEditText.text
                // Rechecks the text at the moment Continue is pressed. The negative button has no
                // listener, so it only closes the alert and leaves the name for editing.
                if (name.isNullOrBlank()) {
                    return@setPositiveButton
                }
                hideKeyboard(recipientNameView)
                // Replaces the name taken from the arguments, and this typed name is the one
                // stored with the signature.
                recipientName = nameEditText.text.toString()

                val container = signatureView as ViewGroup
                // Same switch as showSignatureView: the slide runs on the signature view, which
                // then replaces the dialog's content.
                TransitionManager.go(Scene(container), Slide(GravityCompat.END))
                dialog?.setContentView(signatureView)
            }
            .setNegativeButton(R.string.yes_change_name, null)
            .create()
        builder.show()
    }

    private fun onNameCancelClicked(it: View) {
        dismiss()
    }

    private fun setupSignatureView() {
        val signaturePad: SignaturePad = signatureView.findViewById(R.id.signature_pad)
        val clearButton: Button = signatureView.findViewById(R.id.button_clear_signature)
        val confirmButton: Button = signatureView.findViewById(R.id.button_confirm_signature)
        // Clear and confirm are enabled only after the pad reports a signature, and onCleared
        // disables both again.
        signaturePad.setOnSignedListener(object : SignaturePad.SignaturePadListener {
            override fun onSigned() {
                confirmButton.isEnabled = true
                clearButton.isEnabled = true
            }

            override fun onDrawEnd() {
            }

            override fun onCleared() {
                confirmButton.isEnabled = false
                clearButton.isEnabled = false
            }
        })
        clearButton.setOnClickListener {
            clearSignaturePad(signaturePad, it)
        }
        // Confirming does not save directly. It requests permissions, and the save happens in
        // onPermissionsResult.
        confirmButton.setOnClickListener {
            onRetryPermissionClicked(it)
        }
    }

    private fun clearSignaturePad(signaturePad: SignaturePad, it: View) {
        signaturePad.clear()
    }

    private fun onRetryPermissionClicked(it: View) {
        requestPermissionsAgain()
    }

    private fun setupWhoIsSigningView() {
        val whoIsSigningName = whoIsSigningView.findViewById<TextView>(R.id.who_is_signing_name)
        val signSelf = whoIsSigningView.findViewById<LinearLayout>(R.id.who_is_signing_sign_self)
        val signOther = whoIsSigningView.findViewById<LinearLayout>(R.id.who_is_signing_sign_other)
        val whoIsSigningCallSupport = whoIsSigningView.findViewById<LinearLayout>(R.id.who_is_signing_call_support)
        // Defaults to "" when the argument is missing, which is why recipientName is always set
        // before saving.
        recipientName = arguments?.getString(getString(R.string.fragment_arg_id_name), "") ?: ""
        whoIsSigningName.text = recipientName
        signSelf.setOnClickListener {
            // Go directly to signature
            showSignatureView(it)
        }
        signOther.setOnClickListener {
            // Show the name edit text
            showRecipientNameView(it)
        }
        // Dials support and closes the signature dialog at once.
        whoIsSigningCallSupport.setOnClickListener {
            onSettingsClicked(it)
        }
    }

    private fun showSignatureView(it: View) {
        val container = signatureView as ViewGroup
        TransitionManager.go(Scene(container), Slide(GravityCompat.END))
        dialog?.setContentView(signatureView)
    }

    private fun showRecipientNameView(it: View) {
        val container = recipientNameView as ViewGroup
        TransitionManager.go(Scene(container), Slide(GravityCompat.END))
        dialog?.setContentView(recipientNameView)
    }

    private fun onSettingsClicked(it: View) {
        ContactLauncher.dialSupportNumber(activity)
        dismiss()
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // An empty map skips the loop and goes straight to saving. Any single denied permission
        // shows the denial dialog and saves nothing. Example: {A=true, B=false} stops at B.
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (permission.value == false) {
                    showPermissionDeniedDialog()
                    return
                }
            }
        }
        // Looked up again from signatureView, which still holds the drawing the user confirmed.
        val signaturePad: SignaturePad = signatureView.findViewById(R.id.signature_pad)
        saveSignature(signaturePad)
    }

    fun showPermissionDeniedDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.permission_denied_title)
        builder.setMessage(R.string.permission_denied_message)
        // "Open settings" leaves this dialog open, while "No" dismisses the whole signature
        // dialog.
        builder.setPositiveButton(R.string.open_settings) { dialog, which ->
            openAppSettings(dialog, which)
        }
        builder.setNegativeButton(R.string.no) { dialog, which ->
            dismissOnCancel(dialog, which)
        }
        builder.create().show()
    }

    fun hideKeyboard(view: View) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    // region - SignatureContract.View

    override fun isOffline() = NetworkUtils.isOffline(requireContext())

    override fun showPoorConnectionDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.poor_connection_title)
            .setMessage(R.string.poor_connection_message)
            .setPositiveButton(R.string.action_ok, null)
            .create()
            .show()
    }

    // The submitting dialog doubles as the progress dialog on this sheet.
    override fun showProgressDialog() = showSubmittingDialog()

    override fun hideProgressDialog() = hideSubmittingDialog()

    /**
     * Looks the dialog up by tag and does nothing if none was added. dismissAllowingStateLoss lets
     * this run even after state has been saved.
     */
    override fun hidePleaseWaitDialog() {
        (childFragmentManager.findFragmentByTag("PleaseWaitDialog") as PleaseWaitDialog?)?.dismissAllowingStateLoss()
    }

    override fun showUpdatingDialog() {
        // Reuses an instance already added under the tag, and shows it only if it is not yet added
        // or visible, so repeated calls do not stack dialogs.
        val dialog = (childFragmentManager.findFragmentByTag("UpdatingDialog") as UpdatingDialog?) ?: UpdatingDialog()
        if (!dialog.isVisible && !dialog.isAdded) {
            dialog.show(childFragmentManager, "UpdatingDialog")
        }
    }

    /**
     * Does nothing if no UpdatingDialog is attached under the tag.
     */
    override fun hideUpdatingDialog() {
        (childFragmentManager.findFragmentByTag("UpdatingDialog") as UpdatingDialog?)?.dismissAllowingStateLoss()
    }

    // The only cached state here is the drawn signature.
    override fun clearCache() {
        signatureView.findViewById<SignaturePad>(R.id.signature_pad).clear()
    }

    /**
     * Returning to the active route here just closes this dialog; no result is sent to the target
     * fragment.
     */
    override fun backToActiveRoute() {
        dismiss()
    }

    override fun displayToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    companion object

}

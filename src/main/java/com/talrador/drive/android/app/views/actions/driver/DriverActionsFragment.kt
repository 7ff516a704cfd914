/*
 * Shows one driver action for a stop as a dialog and records the driver's arrival once they
 * respond. onViewCreated reads the stop, action, arrival time and fromButton flag from the
 * arguments that newInstance stores. It then builds either an input form (setupInputForm) or an
 * acknowledgement prompt (bindActions), depending on the action type. Both paths end in
 * confirmArrived, or in the optional-skip dialog. These report arrival through the presenter, mark
 * the gigs as arrived in the local repository, and dismiss. On dismissal, the presenter is told
 * whether the stop has arrived.
 */
package com.talrador.drive.android.app.views.actions.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.ActionAttributes
import com.talrador.drive.android.app.data.model.ActionValidation
import com.talrador.drive.android.app.data.model.DriverActionAttributes
import com.talrador.drive.android.app.data.model.DriverActionData
import com.talrador.drive.android.app.data.model.DriverActions
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository
import com.talrador.drive.android.app.databinding.FragmentDriverActionsBinding
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin

@AndroidEntryPoint
class DriverActionsFragment :
    DriverActionsFragmentBase(FragmentDriverActionsBinding::inflate) {

    @Inject
    lateinit var presenter: HomeContract

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var networkConnectivityRepository: NetworkConnectivityRepository

    /**
     * driverAction, stopDetail and arriveBy are lateinit and are assigned only in onViewCreated.
     * Any member that reads them earlier, onDismiss included, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var driverAction: DriverActions
    private lateinit var stopDetail: StopDetail
    private lateinit var arriveBy: DateTime
    /**
     * When true, bindActions hides the acknowledge button and the prompt-again checkbox.
     */
    private var fromButton = false

    /**
     * Built in onViewCreated before the coroutine that renders markdown, so both markdown render
     * paths can use it.
     */
    private lateinit var markwon: Markwon


    /**
     * Returns without dismissing when the connectivity refresh reports no network, so the dialog
     * stays open for another try. A pickup sends the typed text tagged with the action id. A
     * delivery sends only the gig ids and arriveBy. The local hasArrived record and the dismissal
     * run only after the presenter call returns.
     */
    private suspend fun confirmArrived(isPickup: Boolean) {
        val networkConnected = networkConnectivityRepository.refreshConnected()
        if (!networkConnected) return
        when (isPickup) {
            true -> {
                presenter.arrivedAtPickupController(
                    stopDetail.gigIds,
                    true,
                    DriverActionData(
                    DriverActionAttributes(binding?.driverActionInputEdittext?.text.toString()), driverAction.id
                    ),
                    arriveBy)
            }
            else -> {
                presenter.arrivedAtDeliveryController(stopDetail.gigIds, true, arriveBy)
            }
        }
        talradorRoomRepository.hasArrived(
            stopDetail.gigIds,
            true
        )
        dismiss()
    }


    /**
     * Checks the agent placeholder first, so a description holding both placeholders yields
     * "agent". For example, "Call {sender_number}" gives "sender", while null, empty or
     * placeholder-free text gives "".
     */
    private fun resolveRecipientType(desc: String?): String {
        if (desc?.isNotEmpty() != true) return ""
        return when {
            desc.contains("{pickup_agent_number}") -> "agent"
            desc.contains("{sender_number}") -> "sender"
            else -> ""
        }
    }

    private fun openUrl(url: String) {
        // Prefer Chrome; fall back to any handler if it is not installed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK lets the view intent start from the application context returned by
            // requireContext.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }
        try {
            requireContext().startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // Clearing the package turns the intent back into an implicit one, so the system picks
            // any installed handler for the URL.
            intent.setPackage(null as String?)
            requireContext().startActivity(intent)
        }
    }

    /**
     * Builds the acknowledgement layout from the sorted attributes. Each attribute with no
     * buttonType and a non-null description becomes a markdown section. The last attribute
     * carrying both a button label and a doc link supplies the document button. It then wires the
     * dismiss, document and acknowledge buttons.
     */
    private suspend fun bindActions() {
        binding?.acknowledgementContainerLinearlayout?.visibility = View.VISIBLE
        binding?.dismissButton?.visibility = View.GONE
        binding?.driverActionDescriptionTextview?.visibility = View.GONE
        // Both stay empty when no attribute has a label and link; an empty buttonText hides the
        // document button below.
        var docLink = ""
        var buttonText: CharSequence = ""
        for (attributes: ActionAttributes in driverAction.attributes) {
            // A later attribute overwrites an earlier one, so only the last labelled link is used.
            if (!attributes.buttonLabel.isNullOrEmpty() && !attributes.docLink.isNullOrEmpty()) {
                buttonText = attributes.buttonLabel!!
                docLink = attributes.docLink!!

            }
            if (attributes.buttonType == null) {
                val header = attributes.header
                var description = attributes.description ?: continue
                // Substitute contact number placeholders with formatted numbers.
                if (resolveRecipientType(description).isNotBlank()) {
                    // A number is needed only when its placeholder appears; if that number is
                    // missing, only this attribute is skipped.
                    val agentNumber = stopDetail.gig.pickupAgent?.number
                    val senderPhone = stopDetail.gig.sender.phone
                    if (description.contains("{pickup_agent_number}")) {
                        if (agentNumber == null) continue
                        val pickupAgentNumber =
                            PhoneNumberUtils.formatNumber(agentNumber, Locale.getDefault().country)
                        description =
                            description.replace("{pickup_agent_number}", pickupAgentNumber)
                    }
                    if (description.contains("{sender_number}")) {
                        if (senderPhone == null) continue
                        val senderNumber =
                            PhoneNumberUtils.formatNumber(senderPhone, Locale.getDefault().country)
                        description = description.replace("{sender_number}", senderNumber)
                    }
                    // Passes the original description, so the contact button follows the
                    // agent-first rule in resolveRecipientType.
                    showContactButton(resolveRecipientType(attributes.description))
                }
                // Attribute indices are treated as 1-based. Index 1 inserts at position 0. Index 0
                // gives -1, which addView treats as append. An index beyond the current child
                // count makes addView throw.
                val btnIndex = attributes.index - 1
                // A null header skips the section, but the contact button above has already been
                // shown.
                if (context != null && header != null) {
                    val displayView = MarkdownSectionView(requireContext())
                    displayView.setHeader(header)
                    displayView.setBody(description)
                    binding?.acknowledgementContainerLinearlayout?.addView(displayView, btnIndex)
                }
            }
        }
        // Required actions cannot be opted out of, so the prompt-again checkbox is hidden.
        if (driverAction.required) {
            binding?.promptAgainChoice?.visibility = View.GONE
        }
        ViewUtils.setDebouncedClick(binding?.dismissButton) {
            dismiss()
        }
        // Hidden at the start of bindActions, then shown again here after the click handler is
        // attached.
        binding?.dismissButton?.visibility = View.VISIBLE
        // A null or blank action description hides the text view. Otherwise the description is
        // rendered as markdown after escaped newlines are replaced.
        when (val actionDescription = driverAction.description) {
            null -> {
                binding?.driverActionDescriptionTextview?.visibility = View.GONE
            }

            else -> {
                when (actionDescription.isBlank()) {
                    true -> {
                        binding?.driverActionDescriptionTextview?.visibility = View.GONE
                    }
                    else ->{
                        binding?.driverActionDescriptionTextview?.let {
                            markwon.setMarkdown(
                                it,
                                ViewUtils.replaceEscapedNewlines(actionDescription)
                            )
                        }
                        binding?.driverActionDescriptionTextview?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Hides the acknowledge button and checkbox, leaving only dismiss and any document or
        // contact button.
        if (fromButton){
            binding?.acknowledgeButton?.visibility = View.GONE
            binding?.promptAgainChoice?.visibility = View.GONE

        }
       // when compares buttonText with "" by equals, so only an empty label hides the button.
       binding?.documentButton?.apply {
           visibility = when (buttonText) {
               "" -> {
                   View.GONE
               }
               else -> {
                   View.VISIBLE

               }
           }
           text = buttonText
           setOnClickListener {
               openUrl(docLink)
           }
        }
        ViewUtils.setDebouncedClick(binding?.acknowledgeButton) {
            // A checked box saves the sender id through the presenter's local data source before
            // arrival is confirmed.
            if (binding?.promptAgainChoice?.isChecked == true) {
                val senderId = stopDetail.gig.sender.id.toString()
                presenter.localDataSource.saveAcknowledgedSender(senderId)
            }
            lifecycleScope.launch {
                confirmArrived(stopDetail.isPickup)
            }
        }

    }
    /**
     * Reads the first attribute, so an empty attribute list throws NoSuchElementException here.
     * The submit button is enabled by the text watcher only while the input is non-empty.
     */
    private fun setupInputForm() {
        binding?.parkingBayContainerLinearlayout?.visibility = View.VISIBLE
        binding?.inputLayout?.hint = driverAction.attributes.first().label
        binding?.driverActionDescriptionTextview?.let {
            markwon.setMarkdown(
                it,
                ViewUtils.replaceEscapedNewlines(driverAction.description ?: "")
            )
        }
        binding?.driverActionInputEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setConfirmEnabled(binding?.driverActionInputEdittext?.text?.isNotEmpty() == true)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.dismissButton?.setOnClickListener { dismiss() }

        // Focus and the implicit keyboard request work with SOFT_INPUT_ADJUST_RESIZE, set in
        // onViewCreated, to keep the form visible above the keyboard.
        binding?.driverActionInputEdittext?.requestFocus()
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding?.driverActionInputEdittext, InputMethodManager.SHOW_IMPLICIT)

        if (!driverAction.required) {
            binding?.optionalButton?.visibility = View.VISIBLE
            // Lowercases the first attribute's label, so a label such as "Bay" reads as "bay"
            // inside the optional_input_hint text.
            val optionalLabel = driverAction.attributes.first().label?.lowercase(Locale.getDefault())
            binding?.optionalButton?.text = getString(R.string.optional_input_hint, optionalLabel)
            binding?.optionalButton?.setOnClickListener { showOptionalConfirmationDialog() }
        }
        // Runs validateInput, which shows errors, and confirms as a pickup whatever the stop type,
        // since form data goes only through arrivedAtPickupController.
        binding?.submitDriverActionButton?.setOnClickListener {
            if (validateInput())
                lifecycleScope.launch {
                confirmArrived(isPickup = true)
            }
        }
    }

    /**
     * Looks up the number for "agent" or "sender". Any other type, or a missing number, leaves the
     * contact button as it was. The label shows the locale-formatted number, while dialing uses
     * the raw one. A later call overwrites the text and listener of an earlier one.
     */
    private fun showContactButton(resolveRecipientType: String) {
        var phoneNumber = ""
        if (resolveRecipientType == "agent") {
            phoneNumber = stopDetail.gig.pickupAgent?.number ?: ""
        } else if (resolveRecipientType == "sender") {
            phoneNumber = stopDetail.gig.sender.phone ?: ""
        }
        if (phoneNumber.isNotBlank()) {
            val pickupAgentNumber =
                PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)
            binding?.optionButton?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.contact_number, pickupAgentNumber)
                setOnClickListener {
                    ContactLauncher.dialPhone(context, phoneNumber)
                }
            }
        }
    }

    /**
     * On OK, sends the current input, which may be empty, through the pickup controller. This path
     * calls neither validateInput nor the connectivity refresh that confirmArrived makes. Cancel
     * only closes this alert.
     */
    private fun showOptionalConfirmationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.optional_hint_allow_body)
            .setMessage(R.string.optional_hint_body)
            .setPositiveButton(R.string.Okay) { _, _ ->
                lifecycleScope.launch {
                    presenter.arrivedAtPickupController(
                        stopDetail.gigIds,
                        true,
                        DriverActionData(
                            DriverActionAttributes(binding?.driverActionInputEdittext?.text.toString()),
                            driverAction.id
                        ),
                        arriveBy
                    )
                    talradorRoomRepository.hasArrived(stopDetail.gigIds, true)
                    dismiss()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create().show()
    }


    private fun setConfirmEnabled(isEnabled: Boolean) {
        binding?.apply {
            submitDriverActionButton?.isEnabled = isEnabled
        }
    }


    // Checks the input against every validation of the first attribute.
    fun validateInput(showError: Boolean = true): Boolean {
        // text.toString() on a null binding yields "null", which is then matched like any input.
        val input = binding?.driverActionInputEdittext?.text.toString()
        return when (val validations = driverAction.attributes.first().validations) {
            null -> true
            else -> {
                if (validations.isEmpty()) return true
                var isValid = true
                // Does not stop at the first failure: each failing rule overwrites the layout
                // error, so the last failing hint is shown. A passing run does not clear an
                // earlier error.
                for (validation: ActionValidation in validations) {
                    when (validation.type) {
                        ActionValidation.ValidationType.REGEX -> {
                            // Pattern.matches needs the whole input to match. For example,
                            // "[0-9]+" accepts "12" but rejects "A12".
                            val regex = Pattern.matches(validation.value, input)
                            if (!regex) {
                                isValid = false
                                if (showError)
                                    binding?.inputLayout?.error = validation.hint
                            }
                        }
                    }
                }
                isValid
            }
        }
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // hasArrived reads stopDetail, so dismissing before onViewCreated assigns it throws.
        presenter.setMapLoading(stopDetail.hasArrived())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the dialog window when the keyboard opens, so the input form is not covered.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        markwon = Markwon.builder(requireContext()).usePlugin(SoftBreakAddsNewLinePlugin.create()).build()
        when (arguments) {
            null -> dismiss()
        }
        // These keys must match the ones written by newInstance, and each casts to the type stored
        // there.
        stopDetail = requireArguments().getSerializable("DriverActionsFragment.StopDetail") as StopDetail
        driverAction = requireArguments().getSerializable("DriverActionsFragment.DriverAction") as DriverActions
        arriveBy = requireArguments().getSerializable("DriverActionsFragment.ArriveBy") as DateTime
        fromButton = requireArguments().getBoolean("DriverActionsFragment.FromButton")
        // Sorting happens before rendering, so the index-based insertion in bindActions sees
        // attributes in order.
        driverAction.sortAttributes()
        // bindActions is a suspend function, so the view setup runs in the lifecycle scope.
        lifecycleScope.launch {
            binding?.titleTextview?.text = driverAction.title
            if (driverAction.type == DriverActions.ActionType.FORM_SUBMISSION) {
                setupInputForm()
            }
            if (driverAction.type == DriverActions.ActionType.ACKNOWLEDGE_PROMPT) {
                bindActions()
            }
            // Runs for every action type and uses the action-level description. It can therefore
            // replace a contact button set by an attribute in bindActions.
            showContactButton(resolveRecipientType(driverAction.description))
        }
    }

    companion object Factory {
        /**
         * Writes the four argument keys that onViewCreated reads back with requireArguments.
         */
        fun newInstance(
            action: DriverActions,
            stopDetail: StopDetail,
            fromButton: Boolean,
            arriveBy: DateTime,
        ) : DriverActionsFragment{
             val args = Bundle().apply {
                 putSerializable("DriverActionsFragment.DriverAction", action)
                 putSerializable("DriverActionsFragment.StopDetail", stopDetail)
                 putSerializable("DriverActionsFragment.ArriveBy", arriveBy)
                 putBoolean("DriverActionsFragment.FromButton", fromButton)
             }
             return DriverActionsFragment().apply {
                 arguments = args
             }
        }

    }

}

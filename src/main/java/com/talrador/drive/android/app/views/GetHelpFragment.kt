/*
 * Shows a help screen that sends a driver to one of three support paths: the in-app messaging
 * dialog, the chat SDK widget or the support website. A tap on the bottom sheet asks the backend
 * whether the chatbot is on, then chooses a path from the deflection preference and any stored
 * live chat session id. When neither applies, it shows a dialog that offers the website or the SDK
 * chat. The fragment is the SDK listener from onCreate to onDestroy, and on handoff it closes the
 * widget and opens messaging with pre-chat flags. Three flows from the activity-scoped view model
 * set the floating button's visibility, click target and background, and raise incoming
 * notifications.
 */
package com.talrador.drive.android.app.views

import ai.ixreno.IxrenoListener
import ai.ixreno.IxrenoSdk
import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import api.SupportChatApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.databinding.FragmentGetHelpBinding
import com.talrador.drive.android.app.messaging.MessagingFragment
import com.talrador.drive.android.app.messaging.PreChatData
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.LowPowerModeManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base class gets a lambda that inflates the generated binding; contentBinding is read through
 * safe calls everywhere, so any view access made while no binding is present is skipped.
 */
@AndroidEntryPoint
class GetHelpFragment : GetHelpFragmentHiltBase({ inflater: LayoutInflater, container: ViewGroup?, attach: Boolean -> FragmentGetHelpBinding.inflate(inflater, container, attach) }), IxrenoListener {
    companion object

    // Supplies the deflection flag, the live chat session id, the chat id and the current route,
    // each read at the moment a decision is made.
    @Inject lateinit var preferenceStore: DriverPreferences

    // Its profile fills the SDK data parameters and is passed to the external support chat.
    @Inject
    lateinit var profileStore: DriverDataCache

    // Used only for the chatbot status query in the bottom sheet click handler.
    @Inject
    lateinit var messagesWebService: SupportChatApi

    // Handed to observeLowPowerMode once the view exists.
    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    // Scoped to the host activity, so its flows outlive this fragment's view and are shared with
    // any fragment that obtains it the same way.
    private val messageViewModel:
        MessageAndBarcodeViewModel by
    activityViewModels()
    // Assigned a fresh random value each time the SDK chat starts; it is not read before the first
    // assignment.
    private lateinit var uuid: String


    // Starts three collectors on the view lifecycle scope; it is called once per view from
    // onViewCreated, and each further call would add duplicate collectors.
    private fun collectMessageFlows() {

        //Listen for incoming messages
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while the view is at least RESUMED; flowWithLifecycle stops
            // collecting below that state and restarts on return, so the button follows the latest
            // value after a pause.
            messageViewModel.orderRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { receivedMessages ->
                    contentBinding?.fab?.isVisible = receivedMessages

                    // Each true emission installs a new click listener that replaces the previous
                    // one, so only one handler is active.
                    if (receivedMessages) {
                        contentBinding?.fab?.setOnClickListener {
                            lifecycleScope.launch {
                                // Read when the button is tapped rather than when the listener is
                                // set, so a preference change between the two is honored.
                                val deflectionEnabled = preferenceStore.menuChatDeflection

                                messageViewModel.notificationClicked()
                                // This path checks only the preference, not the chatbot status
                                // that the bottom sheet path queries.
                                if (deflectionEnabled) {
                                    //Chat deflection flag is enabled
                                    MessagingFragment()
                                        .show(
                                            requireActivity().supportFragmentManager,
                                            "MessagingFragment"
                                        )
                                } else {
                                    //Deflection is not enabled
                                    val preferencesLiveChatId = preferenceStore.chatSessionId
                                    // Both null and an empty id count as having no session, so an
                                    // empty id falls through to the external support chat.
                                    if (preferencesLiveChatId.isNullOrEmpty().not()) {
                                        //Live chat in progress
                                        MessagingFragment()
                                            .show(
                                                requireActivity().supportFragmentManager,
                                                "MessagingFragment"
                                            )
                                    } else {
                                        //Deflection is not enabled and no live chat session
                                        ContactLauncher.openSupportChat(
                                            activity,
                                            profileStore.profile,
                                            false,
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            preferenceStore.chatId,
                                            false,
                                            false,
                                            "",
                                            "",
                                            "",
                                        )
                                    }

                                }
                            }
                        }
                    } else {
                        // Clearing the listener while the button is hidden means no stale route
                        // can be taken.
                        contentBinding?.fab?.setOnClickListener(null)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Emits lists of messages; distinctUntilChanged drops a list equal to the one before
            // it, and only the first element's type is checked, which first() requires to exist.
            messageViewModel.loadRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collect { messageData ->
                    val messagingFragment =
                        requireActivity()
                            .supportFragmentManager
                            .findFragmentByTag("MessagingFragment")

                    //Set notificationIncoming if no messaging fragment and
                    //not a thinking message
                    if (messagingFragment !is MessagingFragment &&
                        messageData.first().messageType != MessageType.SALES_FORCE_THINKING
                    ) {
                        // The tag lookup matches the tag used by every show call here, so an open
                        // messaging dialog suppresses the notification, and so does a thinking
                        // placeholder.
                        messageViewModel.notificationIncoming()
                    }
                }
        }

        //Listen for ongoing chat requests
        viewLifecycleOwner.lifecycleScope.launch {
            // True switches the button to its active background and false back to the default;
            // repeated equal values are skipped.
            messageViewModel.chatRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collect { receivedChat ->
                    contentBinding?.fab?.apply {
                        if (receivedChat) {
                            showActiveBackground()
                        } else {
                            showDefaultBackground()
                        }
                    }
                }
        }
    }

    // Returns early when there is no activity or input service; without a focused view there is no
    // window token, and nothing happens.
    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            ?: return
        activity?.window?.currentFocus?.windowToken?.let {
            // Hides the keyboard only when the input method reports an active text connection.
            if (imm.isAcceptingText) {
                //If there is a window token, attempt to close the keyboard, noop if not found
                imm.hideSoftInputFromWindow(
                    it,
                    0
                )
            }
        }
    }

    private fun openSupportWebsite() {
        // An implicit view intent; startActivity throws ActivityNotFoundException if no app can
        // open it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://support.courier.example")
        startActivity(intent)
    }

    // With the defaults, messaging opens without the salesForce flag and without pre-chat data;
    // the two middle arguments are always null from here.
    fun showMessaging(
        salesForce: Boolean = false,
        preChatData: ArrayList<PreChatData>? = null
    ) {
        val messagingFragment = MessagingFragment.newInstance(
            salesForce,
            null,
            null,
            preChatData
        )
        // Uses the same tag that the message collector looks up to detect an open messaging
        // dialog.
        messagingFragment
            .show(
                requireActivity().supportFragmentManager,
                "MessagingFragment"
            )
    }

    private fun startIxrenoChat() {
        // A null route gives null == true, which is false, so a driver with no route is sent as
        // "False".
        val activeDriver = if (preferenceStore.driverRoute?.isValid() == true) {
            "True"
        } else {
            "False"
        }

        val profile = profileStore.profile
        //Initialize UUID to session custom attribute to identify matching convos
        uuid = UUID.randomUUID().toString()
        // Missing profile fields become empty strings, so no value in the map is null.
        val driverData =
            mapOf(
                "Embed-Script-Language" to "en",
                "workflow-tag" to "authenticated",
                "User-Type" to "Driver",
                "Active-Driver" to activeDriver,
                "App-Version" to "7594",
                "OS-Version" to Build.VERSION.SDK_INT.toString(),
                "Driver-Phone-Number" to (profile?.phoneNumber?.toString() ?: ""),
                "Email" to (profile?.email ?: ""),
                "First-Name" to (profile?.firstName ?: ""),
                "Last-Name" to (profile?.lastName ?: ""),
                "Full-Name" to (profile?.preferredName ?: ""),
                "Pharmacy-Gig" to "False",
                "Premier-Support" to "False",
                "Profile-ID" to (profile?.id?.toString() ?: ""),
                "Ixreno_Conversation_ID" to uuid
        )

        // Initializes the SDK with the application context on every chat start, then sets the key
        // and data before showing the widget.
        IxrenoSdk.initialize(requireContext().applicationContext)
        IxrenoSdk.setApiKey(getString(R.string.ixreno_api_key))
        IxrenoSdk.setDataParameters(driverData)
        IxrenoSdk.show()
    }

    private fun openSupportFromDialog() {
        openSupportWebsite()
    }

    private fun showHelpDialog() {
        AlertDialog.Builder(requireActivity())
            .apply {
                setTitle(R.string.dialogTitle)
                setMessage(R.string.dialog_body)
                // The positive button opens the support site, and the negative button starts the
                // Ixreno chat instead.
                setPositiveButton(R.string.driver_services_dialog_go_to_website_btn) { _, _ ->
                    openSupportFromDialog()
                }
                setNegativeButton(R.string.add_a_message_button) { _, _ ->
                    startIxrenoChat()
                }
                // Runs however the dialog closes (either button or back press), so the bottom
                // sheet is re-enabled in each case.
                setOnDismissListener {
                    contentBinding?.bottomSheet?.isEnabled = true
                }
            }.create()
            .show()
    }

    override fun onChatLoaded() {
        super.onChatLoaded()
    }

    // Logs a fixed fallback text when the error has no message.
    override fun onError(errorData: IxrenoErrorData) {
        super.onError(errorData)
        Log.d("GetHelpFragment",errorData.message ?: "Error Loading Widget")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the fragment's dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.Theme_Talrador_FullScreenBottomSheetDialog)
        // This is paired with IxrenoSdk.removeListener(this) in onDestroy, so the same fragment instance is passed
        // for the whole span from onCreate to onDestroy.
        IxrenoSdk.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        IxrenoSdk.removeListener(this)
    }

    override fun onResume() {
        // Hides the keyboard before the base class resumes, for example after returning from a
        // chat that left it open.
        hideKeyboard()
        super.onResume()
        // The subscription is added to the base class's disposables, which hold it past this
        // method.
        disposables.add(
            RxBus.listen(RxEvent.EnableChat::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    lifecycleScope.launch {
                        // Waits 200 ms before re-enabling; the coroutine is on the fragment's
                        // lifecycle scope, so it is cancelled if the fragment is destroyed during
                        // the wait.
                        delay(200)
                        contentBinding?.bottomSheet?.apply {
                            isEnabled = true
                        }
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon dismisses the whole screen.
        contentBinding?.toolbar?.setNavigationIcon(R.drawable.ic_close)
        contentBinding?.toolbar?.setNavigationOnClickListener {
            dismiss()
        }

        contentBinding?.bottomSheet?.setOnClickListener {
            // The button stays disabled after this tap. It is re-enabled by the RxEvent.EnableChat
            // subscription in onResume or when the help dialog is dismissed, so a repeat tap does
            // nothing until then.
            contentBinding?.bottomSheet?.isEnabled = false
            // The network call runs on the IO dispatcher, and the branch choice resumes on the
            // main thread.
            lifecycleScope.launch {
                val chatbotEnabled =
                    withContext(Dispatchers.IO) {
                        try {
                            // A null status counts as disabled, and any exception is logged and
                            // also counts as disabled; so with deflection on but a failed call, a
                            // stored session id such as "abc" still opens messaging, and no id
                            // shows the help dialog.
                            messagesWebService.getChatBotStatus().chatEnabled ?: false
                        } catch (e: Exception) {
                            Log.e("chatbot_error", e.toString())
                            false
                        }
                    }

                //Deflection is enabled and chatbot is available
                if (preferenceStore.menuChatDeflection &&
                    chatbotEnabled
                ) {
                        // Opens messaging with default arguments, the same as the live session
                        // branch below.
                        showMessaging()
                } else {
                    //Deflection is not enabled or the chatbot is not available
                    val preferencesLiveChatId = preferenceStore.chatSessionId

                    if (preferencesLiveChatId.isNullOrEmpty().not()) {
                        //Live chat in progress
                        showMessaging()
                    } else {
                        //Deflection is not enabled and no live chat session
                        showHelpDialog()
                    }
                }

            }
        }
        // The collectors start after the click handlers are in place, and they are bound to this
        // view's lifecycle.
        collectMessageFlows()
        // Passes the injected manager to the base class's low power mode observer.
        observeLowPowerMode(lowPowerModeManager)
    }

    // Reports the handoff as accepted and closes the widget before messaging opens, so the two are
    // not on screen together.
    override fun onHandoff(handoffData: IxrenoHandoffData) {
        IxrenoSdk.sendHandoffStatus(true)
        IxrenoSdk.close()
        // Three pre-chat fields, each set to true, are passed with the salesForce flag set.
        val preChatData = arrayListOf(
            PreChatData(
                preChatName = "ft_site",
                preChatValue = true
            ),
            PreChatData(
                preChatName = "ft_rc_theme",
                preChatValue = true
            ),
            PreChatData(
                preChatName = "ft_rc_topic",
                preChatValue = true
            )
        )

        lifecycleScope.launch {
            // The 100 ms wait is on the fragment's lifecycle scope, so if the fragment is
            // destroyed first, messaging is not shown.
            delay(100)
            showMessaging(
                preChatData = preChatData,
                salesForce = true
            )
        }
    }
}

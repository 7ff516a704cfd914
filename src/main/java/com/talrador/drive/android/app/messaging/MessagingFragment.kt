/*
 * Runs a chat screen that the code shows and dismisses as a fragment, with a message list, a text
 * input and attachment buttons, and sends typed text, picked images, camera photos and PDFs
 * through a MessageAndBarcodeViewModel shared with the activity. onCreate registers three
 * activity-result launchers. onViewCreated wires the adapter and input listeners, reads back the
 * arguments stored by newInstance, starts or resumes the chat, and collects the view model's flows
 * only while the view is resumed. Each attachment goes from a permission check to a launcher, then
 * to a result handler that adds an adapter row, stores it in the room repository and hands the
 * file to the view model. currentPhotoPath carries the camera file from launchCamera to
 * handleCameraResult. updateInputState, showChatInputUi and hideChatInputUi switch the input
 * between typing and attachment-button modes.
 */
package com.talrador.drive.android.app.messaging

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchListBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.Message2
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.messaging.data.ChatType
import com.talrador.drive.android.app.messaging.data.MessageDataState
import com.talrador.drive.android.app.messaging.data.MessageType
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.views.adapters.ChatMessageAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * The base class receives a lambda that inflates SearchListBinding, and binding() later casts
 * contentBinding back to that type.
 */
@AndroidEntryPoint
class MessagingFragment :
    MessagingFragmentBase({ inflater: LayoutInflater, container: ViewGroup?, attach: Boolean -> SearchListBinding.inflate(inflater, container, attach) }) {

    // The view is obtained by field injection, so it is available only after Hilt has injected the
    // fragment.
    @Inject
    lateinit var presenter: HomeView

    @Inject
    lateinit var profileStore: DriverDataCache

    // Only chatSessionType is read from here, in the FEEDBACK branch, to decide whether the
    // attachment buttons stay available.
    @Inject
    lateinit var preferenceStore: DriverPreferences

    // Lists the attachment kinds that launchSelection turns into a picker or camera intent.
    enum class CHATSELECTION { IMAGE, CAMERA, PDF }

    // The keys below are private to this class, so newInstance is the only way to fill the
    // arguments that onViewCreated reads back.
    companion object Factory {
        private const val SALES_FORCE_START = "sales_force_start"
        private const val MESSAGING_ARG = "MessagingFragment.StopDetail"
        private const val MESSAGING_ARG_CONSOLIDATIONS =
            "MessagingFragment.Consolidations"
        private const val CHAT_VARIABLES =
            "MessagingFragment.Pre.chat.Variables"

        /**
         * isForSalesForce and stopVariables have defaults, so submitIssueReport can pass only the
         * first three values to open a fresh, non-Salesforce chat with no stop.
         */
        fun newInstance(
            isForSalesForce: Boolean = false,
            stopDetail: StopDetail?,
            consolidations: ArrayList<Consolidation>?,
            stopVariables: ArrayList<PreChatData>? = null
        ): MessagingFragment {
            // Null stop details or lists are stored as they are, and the casts in onViewCreated
            // accept null.
            val bundle = Bundle().apply {
                putBoolean(SALES_FORCE_START, isForSalesForce)
                putSerializable(MESSAGING_ARG, stopDetail)
                putSerializable(MESSAGING_ARG_CONSOLIDATIONS, consolidations)
                putSerializable(CHAT_VARIABLES, stopVariables)
            }
            return MessagingFragment().apply {
                arguments = bundle
            }
        }
    }

    // All three launchers are lateinit and assigned in onCreate, so no picker can be launched
    // before the fragment has been created.
    private lateinit var filePickerLauncher:
            ActivityResultLauncher<Intent>
    private lateinit var imagePickerLauncher:
            ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher:
            ActivityResultLauncher<Intent>
    // Written by createImageFile just before the camera starts and read by handleCameraResult. It
    // keeps the last path set, including after a cancelled capture.
    internal var currentPhotoPath: String? = null
    // activityViewModels scopes this instance to the host activity, so chat state outlives this
    // fragment and is shared with any other fragment there that asks for the same type.
    internal val viewModel: MessageAndBarcodeViewModel by activityViewModels()

    // Resolve a local file path for the given Uri
    private fun getPathFromUri(uri: Uri): String? {
        // A file Uri yields its path directly, a content Uri is copied into app storage and yields
        // the copy's path, and any other scheme, or a null cursor or empty result, yields null.
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> {
                val contentResolver = requireContext().contentResolver
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        // DISPLAY_NAME supplies only the file name used for the local copy; the
                        // bytes are read from the Uri itself in copyUriToFile.
                        val displayName =
                            it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))!!
                        copyUriToFile(uri, displayName)
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }

    // Find the HomeFragment instance dynamically
    internal fun findHomeFragment(): HomeFragment? {
        // Search through active fragments to find HomeFragment
        val homeFragment = parentFragmentManager.fragments.firstOrNull {
            it is HomeFragment
        } as HomeFragment?
        return homeFragment
    }

    // Query the file path column for the given Uri
    private fun queryFilePath(context: Context, uri: Uri): String? {
        // Asks MediaStore for the DATA column. The return inside use exits queryFilePath with the
        // first row's value, and no row or a null cursor gives null.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex =
                    it.getColumnIndexOrThrow(projection[0])
                return it.getString(columnIndex)
            }
            null
        }
    }

    // A null path makes the non-null assertion throw inside the try, so the catch swallows it and
    // no PDF row is added or sent.
    private fun handleSelectedFile(fileUri: Uri) {
        try {
            val pdfPath = getPathFromUri(fileUri)
            val pdfFile = File(pdfPath!!)
            Log.d("pdf_test", "${pdfFile}, $fileUri")
            // launch does not wait, so sendPdf below is called before the placeholder row from
            // uploadPdfMessage is guaranteed to exist.
            lifecycleScope.launch {
                uploadPdfMessage()
            }
            viewModel.sendPdf(pdfFile)
        } catch (e: Exception) {
            // Failures to read the selected file are ignored
        }
    }

    // Besides hiding the keyboard, this empties the input text and drops its focus, so every
    // caller also discards whatever was typed.
    private fun hideKeyboard(view: View) {
        binding()?.searchInput?.setText("")
        binding()?.searchInput?.clearFocus()
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Drops focus without clearing text, unlike hideKeyboard.
    internal fun clearInputFocus() { binding()?.searchInput?.clearFocus() }

    // Hides both the suggestions container and its divider; showSuggestionsList reverses this.
    private fun hideSuggestions() {
        binding()?.apply {
            container.visibility = View.GONE
            divider.visibility = View.GONE
        }
    }

    // Each visibility change goes to the view model through setKeyboardVisible.
    private fun observeKeyboardVisibility() {
        KeyboardVisibility.observe(this) { isVisible ->
            setKeyboardVisible(isVisible)
        }
    }

    // Supplies App_MainTheme as the style resource for this fragment's window.
    override fun getTheme(): Int {
        return R.style.App_MainTheme
    }

    // The safe cast returns null whenever contentBinding is not a SearchListBinding, which is why
    // every caller chains with ?.
    private fun binding(): SearchListBinding? {
        return contentBinding as? SearchListBinding
    }

    private fun setKeyboardVisible(isVisible: Boolean) {
        viewModel.setChatVisible(isVisible)
    }

    // observe ShouldMinimize boolean
    private fun observeShouldMinimizeChatState() {
        // Collection pauses below RESUMED and restarts on resume; a true value minimizes through
        // ShouldMinimizeObserver and then closes this fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .feedbackSubmittedFlow
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect { shouldMinimize ->
                    if (shouldMinimize) {
                        // Minimize the chat view; the request is consumed, so a chat opened later stays open
                        ShouldMinimizeObserver(this@MessagingFragment).onMinimizeChanged(shouldMinimize)
                        dismiss()
                    }
                }
        }
    }

    // ChatFeedbackStateObserver acts as the collector itself, so each feedback state reaches it
    // only while the view is resumed.
    private fun observeShowChatFeedbackState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .feedbackStateFlow
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect(ChatFeedbackStateObserver(this@MessagingFragment))
        }
    }

    // Set up listeners
    private val onClickListener: (MessageDataState) -> Unit = {
        handleMessageData(it)
    }

    // Passed to the adapter so that feedback taps in a row reach onFeedbackClicked.
    private val feedbackListener: (String) -> Unit = {
        onFeedbackClicked(it)
    }

    // Passed to the adapter. A "still need help" tap only raises the keyboard on the input.
    private val stillNeedHelpListener: () -> Unit = {
        onStillNeedHelpClick()
    }

    // Called from the adapter's click listener. It marks the row for retry in the adapter and
    // resends it.
    private fun handleMessageData(
        messageData: MessageDataState
    ) {
        val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
        if (adapter != null) {
            adapter.retryMessage(messageData)
            // The resend index is one past the message's any value converted to Int, so an any of
            // 3 resends with index 4.
            val index =
                messageData.any.toInt() + 1
            lifecycleScope.launch {
                viewModel.sendChatMessage(messageData, index)
            }
        }
    }

    // Only an OK result with a non-null data Uri reaches handleSelectedFile; cancelling the picker
    // does nothing.
    private fun handleDocumentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data?.data
            data?.let {
                handleSelectedFile(it)
            }
        }
    }

    // Image picks are resolved through MediaStore's DATA column, not copied; if that column gives
    // no path, the pick is dropped silently.
    private fun handleFilePickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data?.data
            data?.let { uri ->
                val filePath = queryFilePath(requireContext(), uri)
                filePath?.let { path ->
                    val file = File(path)
                    // The row is added in a coroutine while sendImage runs at once, so the send
                    // can start before the row appears.
                    lifecycleScope.launch {
                        uploadImageMessage(file.path)
                    }
                    viewModel.sendImage(file)
                }
            }
        }
    }

    // Data is not checked because the photo was written to the EXTRA_OUTPUT file; the path comes
    // from currentPhotoPath instead.
    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                // Here the row insert and sendImage share one coroutine, so the row is stored
                // before the image is sent.
                currentPhotoPath?.let { path ->
                    uploadImageMessage(path)
                    viewModel.sendImage(File(path))
                }
            }
        }
    }

    // End chat view
    private fun showEndChatConfirmation(view: View) {
        // Shown on the activity's fragment manager under a fixed tag, not on this fragment's child
        // manager.
        val bottomSheet = EndChatConfirmationBottomSheet()
        bottomSheet.show(
            requireActivity()
                .supportFragmentManager,
            "EndChatConfirmationBottomSheet"
        )
    }

    // override methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must run before the fragment reaches STARTED, and onCreate
        // meets that. Each launcher routes to its own handler.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleDocumentResult
        )
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleFilePickResult
        )
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleCameraResult
        )
    }

    // Launch the picker for the chosen attachment type
    private fun launchSelection(selection: CHATSELECTION) {
        when(selection) {
            CHATSELECTION.IMAGE -> {
                val pickIntent =
                    Intent(Intent.ACTION_PICK).apply {
                        type = "image/*"
                    }
                imagePickerLauncher.launch(pickIntent)
            }
            CHATSELECTION.CAMERA -> {
                launchCamera()
            }
            CHATSELECTION.PDF -> {
                val pdfIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "application/pdf"
                }
                filePickerLauncher.launch(pdfIntent)
            }
        }
    }

    // Matches the codes used when asking: 101 for image-read permission and 100 for the camera.
    // Only the first result is checked, and a denial does nothing.
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        if (requestCode == 101 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchSelection(CHATSELECTION.IMAGE) // Proceed if granted
        }
        if (requestCode == 100 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchSelection(CHATSELECTION.CAMERA) // Proceed if granted
        }
    }

    // Order matters: the adapter must be attached before setupCurrentChat and the flow collectors
    // add rows to it.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupFocusListener()
        val layoutManager = LinearLayoutManager(context)
        val resultListView = binding()?.resultList

        val adapter = ChatMessageAdapter(
            ArrayList(),
            onClickListener,
            feedbackListener,
            stillNeedHelpListener
        )

        resultListView?.apply {
            setHasFixedSize(false)
            this.layoutManager = layoutManager
            this.adapter = adapter

            // Hide the keyboard when the list is dragged
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding()?.searchInput?.let { hideKeyboard(it) }
                    }
                }
            })
        }

        // This replaces the no-op title listener set in setupClickListeners, so tapping the title
        // opens the end-chat confirmation.
        binding()?.titleText?.setOnClickListener {
            // End chat confirmation
            showEndChatConfirmation(it)
        }
        // The unchecked casts accept null, which is what a chat opened by submitIssueReport
        // passes.
        val stopDetail = arguments?.getSerializable(MESSAGING_ARG) as StopDetail?
        val consolidations = arguments?.getSerializable(MESSAGING_ARG_CONSOLIDATIONS) as ArrayList<Consolidation>?
        val stopVariables = arguments?.getSerializable(CHAT_VARIABLES) as ArrayList<PreChatData>?
        setupCurrentChat(stopDetail, consolidations)
        // A missing arguments bundle counts as false, so the Salesforce start runs only when
        // newInstance was called with isForSalesForce true.
        val isForSalesForce = arguments?.getBoolean(SALES_FORCE_START) == true
        if (isForSalesForce) {
            viewModel.startSalesForce(stopVariables)
        }
        collectMessagesFlow()
        observeShowChatFeedbackState()
        observeShouldMinimizeChatState()
        observeKeyboardVisibility()
        RxBus.publish(RxEvent.EnableChat())
    }

    // After updating consolidations, an ongoing chat reloads its history; otherwise a new legal
    // and start-time row is written.
    private fun setupCurrentChat(
        stopDetail: StopDetail?,
        consolidations: ArrayList<Consolidation>?
    ) {
        lifecycleScope.launch {
            viewModel.updateConsolidations(stopDetail, consolidations, profileStore)
            if (viewModel.currentChatHappening()) {
                viewModel.checkForPreviousChatHistory()
            } else {
                setupLegalTermsAndStartTime()
            }
        }
    }

    // Four separate collectors, each active only while the view is RESUMED. A Salesforce chat type
    // shows the attachment button, and any other type hides all input buttons.
    private fun collectMessagesFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .chatTypeFlow.map { it == ChatType.SALES_FORCE }
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect { load ->
                    if (load) {
                        showAttachmentOptions()
                    } else {
                        hideChatInputUi()
                    }
                }
        }
        // Each retry request is turned into a string; applyMessageStatus disables input only for
        // the exact "rosie_is_thinking" value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .retryRequestsFlow
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect { msg ->
                    applyMessageStatus(msg.toString())
                }
        }
        // A positive unread count forces the input back to typing mode; zero or less leaves it as
        // it is.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .unreadCountState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { unreadCount ->
                    if (unreadCount > 0) {
                        updateInputState(true)
                    }
                }
        }
        // The onEach hands each whole batch to CollectMessagesObserver, then transform emits the
        // batch's messages one by one, so the collector reacts to the type of every message in it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .loadRequestsFlow.onEach { CollectMessagesObserver(this@MessagingFragment).onMessages(it) }.transform { it.forEach { message -> emit(message) } }
                .flowWithLifecycle(
                    lifecycle = viewLifecycleOwner.lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect { (_, messageType) ->
                    when (messageType) {
                        // An escalation forces typing mode and hides the keyboard and suggestions,
                        // the same as a positive unread count.
                        MessageType.ESCALATE -> {
                            updateInputState(true)
                        }
                        // A feedback message hides all four input buttons and the send pencil, so
                        // the driver cannot type or attach until another state restores them.
                        MessageType.FEEDBACK -> {
                            binding()?.apply {
                                // hide all buttons
                                filterIcon.visibility = View.GONE
                                backIcon.visibility = View.GONE
                                micIcon.visibility = View.GONE
                                menuIcon.visibility = View.GONE
                                // Remove pencil icon from input field
                                searchLayout.endIconDrawable = null
                            }
                            // A handoff's row can reach the screen after its Salesforce chat type, whose attachments stay.
                            if (preferenceStore.chatSessionType == ChatType.SALES_FORCE.type) showAttachmentOptions()
                        }
                        else -> Unit
                    }
                }
        }
    }

    // Runs before the title's end-chat listener is set in onViewCreated, which then replaces the
    // no-op title handler set here.
    private fun setupClickListeners() {
        binding()?.closeIcon?.setOnClickListener { onBackClicked(it) }
        binding()?.titleText?.setOnClickListener { onNoOpClick(it) }
    }

    // The view argument is unused; the close icon simply dismisses the chat.
    private fun onBackClicked(it: View) {
        dismiss()
    }

    private fun onNoOpClick(it: View) {
        // No-op
    }

    // FOCUS LISTENER FOR INPUT
    private fun setupFocusListener() {
        // Focus changes swap the input's border and show or remove the pencil send icon.
        binding()?.searchInput?.setOnFocusChangeListener { view, hasFocus ->
            onInputFocusChanged(view, hasFocus)
        }
    }

    // Hides the three attachment icons first, then showAttachmentOptions makes only the
    // paperclip-style filter icon visible until it is tapped again.
    private fun showChatInputUi() {
        binding()?.apply {
            filterIcon.visibility = View.VISIBLE
            backIcon.visibility = View.GONE
            micIcon.visibility = View.GONE
            menuIcon.visibility = View.GONE
        }
        showAttachmentOptions()
    }

    // Hides all four icons but keeps any listener already set on filterIcon.
    internal fun hideChatInputUi() {
        binding()?.apply {
            filterIcon.visibility = View.GONE
            backIcon.visibility = View.GONE
            micIcon.visibility = View.GONE
            menuIcon.visibility = View.GONE
        }
    }

    // Each tap on filterIcon shows three icons and rebinds them: backIcon opens the camera,
    // micIcon picks a PDF and menuIcon picks an image.
    internal fun showAttachmentOptions() {
        binding()?.apply {
            filterIcon.visibility = View.VISIBLE
            filterIcon.setOnClickListener {
                backIcon.visibility = View.VISIBLE
                micIcon.visibility = View.VISIBLE
                menuIcon.visibility = View.VISIBLE
                backIcon.setOnClickListener { onCameraClicked(it) }
                micIcon.setOnClickListener { onPdfClicked(it) }
                menuIcon.setOnClickListener { onImageClicked(it) }
            }
        }
    }

    // The pencil end icon exists only while the input has focus, so sending by icon is possible
    // only during typing.
    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding()?.apply {
                searchInput.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.search_embedded_border
                    )
                searchLayout.endIconDrawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pencil
                    )
                searchLayout.setEndIconOnClickListener { onEndIconClicked(it) }
            }
        } else {
            binding()?.apply {
                searchLayout.endIconDrawable = null
                searchInput.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.search_embedded_border_unfocused
                    )
            }
        }
    }

    // Launches the camera right away if permission is already granted; otherwise it asks with code
    // 100, and onRequestPermissionsResult resumes the launch.
    private fun onCameraClicked(view: View) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchSelection(CHATSELECTION.CAMERA)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                100
            )
        }
    }

    // A PDF pick needs no runtime permission here, so it launches directly.
    private fun onPdfClicked(view: View) {
        launchSelection(CHATSELECTION.PDF)
    }

    // From API 33 (TIRAMISU) the image permission is READ_MEDIA_IMAGES, below that
    // READ_EXTERNAL_STORAGE. Both use request code 101, so a grant leads to the same image picker.
    private fun requestImagePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                    101
                )
            } else {
                launchSelection(CHATSELECTION.IMAGE)
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    101
                )
            } else {
                launchSelection(CHATSELECTION.IMAGE)
            }
        }
    }

    private fun onImageClicked(view: View) {
        requestImagePermissionAndPick()
    }

    // Scrolls to the adapter's last index, for example position 4 when it holds 5 rows.
    private fun scrollToLatestMessage() {
        val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
        val recyclerView = binding()?.resultList
        if (recyclerView != null && adapter != null) {
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    // The Editable is read now but turned into a string inside the coroutine, and hideKeyboard
    // clears the field only after the text has been sent.
    private fun sendEditTextMessage() {
        // send message
        val message = binding()?.searchInput?.text ?: ""
        if (message.isNotEmpty()) {
            lifecycleScope.launch {
                // While the chat-clicked flag is set, typed text is held back and the report
                // dialog is shown instead of sending.
                if (viewModel.isChatClicked()) {
                    showReportIssueDialog()
                } else {
                    // send the message
                    driverSendMessage(message.toString())
                    scrollToLatestMessage()
                    hideKeyboard(binding()?.searchInput!!)
                }
            }
        }
    }

    // The pencil end icon only appears while the input is focused.
    private fun onEndIconClicked(view: View) {
        sendEditTextMessage()
    }

    // The three buttons lead to onDifferentIssueClicked, onGoBackClicked and onSendMessageClicked.
    private fun showReportIssueDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.report_to_one)
            .setMessage(R.string.dialog_message)
            .setPositiveButton("I Have a Different Issue") { _, _ ->
                onDifferentIssueClicked()
            }
            .setNegativeButton("Go Back") { dialog, _ ->
                onGoBackClicked(dialog)
            }
            .setNeutralButton("Send Message") { _, _ ->
                onSendMessageClicked()
            }
            .show()
    }

    // Forces typing mode, which also clears the typed text through hideKeyboard, before closing
    // the dialog.
    private fun onGoBackClicked(dialog: DialogInterface) {
        updateInputState(true)
        dialog.dismiss()
    }

    // submitIssueReport already dismisses this fragment after opening a fresh one, and this
    // dismisses it once more.
    private fun onDifferentIssueClicked() {
        submitIssueReport()
        dismiss()
    }

    // The flag is cleared first; if isChatClicked then reports false, the repeated
    // sendEditTextMessage sends the text instead of reopening this dialog. The hint changes after
    // that.
    private fun onSendMessageClicked() {
        viewModel.setChatClicked(false)
        sendEditTextMessage()
        binding()?.searchInput?.hint =
            requireContext().resources.getString(R.string.are_we_all_good)
        scrollToLatestMessage()
    }

    // Without force, an unfocused input or one with text is left alone, and only an empty one has
    // its suggestions hidden. Force, or a focused empty input, clears the text, hides the
    // keyboard, shows the attachment button and hides suggestions.
    internal fun updateInputState(force: Boolean = false) {
        val inputParent = binding()?.searchInput ?: return
        val inputText = inputParent.text?.trim()?.length ?: 0
        // Trimmed length is used, so an input holding only spaces counts as empty.
        if (!force && (!inputParent.hasFocus() || inputText > 0)) {
            if (inputText <= 0) {
                hideSuggestions()
            }
        } else {
            hideKeyboard(inputParent)
            showChatInputUi()
            hideSuggestions()
        }
    }

    // The start-time row is always added to the adapter, but it is stored in the repository only
    // when the repository has no messages yet.
    private fun setupLegalTermsAndStartTime() {
        lifecycleScope.launch {
            val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
            val currentTime = System.currentTimeMillis()
            // A null formatted time becomes an empty string for both the adapter row and the
            // stored row.
            val formattedTime = viewModel.formatTimestamp(currentTime) ?: ""
            val chatMessageData = MessageDataState(
                "",
                MessageType.LEGAL_START_TIME,
                "",
                formattedTime
            )
            val roomRepository = viewModel.talradorRoomRepository
            // Check if there's any message in the room messages database
            val messaging = roomRepository.getAllMessages()
            if (messaging.isEmpty()) {
                viewModel.talradorRoomRepository.insertMessage(
                    Message2(
                        content = "",
                        sender = MessageType.LEGAL_START_TIME.toString(),
                        timestamp = currentTime,
                        timeStampFormat = formattedTime
                    )
                )
            }
            // The virtual-agent greeting is requested only after the legal start row, so it comes
            // after that row.
            adapter?.addMessage(chatMessageData)
            viewModel.addRosieVirtualAgentMessage()
        }
    }

    // Reverses hideSuggestions by showing both the container and the divider.
    internal fun showSuggestionsList() {
        // Show the suggestions container
        binding()?.apply {
            container.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
    }

    // SHOW_IMPLICIT asks for the keyboard as a hint, not a forced display.
    internal fun showSoftKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // Copies into the app's external files directory, replacing any earlier copy with the same
    // name.
    private fun copyUriToFile(uri: Uri, displayName: String): String {
        // Only the last path segment is used so the name cannot leave the target directory
        val file = File(requireContext().getExternalFilesDir(null), File(displayName).name)
        // If no input stream can be opened, nothing is copied but the target path is still
        // returned.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        return file.path
    }

    // Ends the current chat in the view model, then opens a new non-Salesforce instance with no
    // stop, consolidations or variables before dismissing this one.
    private fun submitIssueReport() {
        viewModel.endChat()
        val startAgain =
            Factory.newInstance(
                false,
                null,
                null
            )
        startAgain.show(requireActivity().supportFragmentManager, "MessagingFragment")
        dismiss()
    }

    // The name is JPEG_, then the yyyyMMdd_HHmmss stamp and an underscore, then random characters
    // added by createTempFile, then .jpg, so two photos in the same second still get separate
    // files.
    private fun createImageFile(): File {
        val timestamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Setting currentPhotoPath here is a side effect that handleCameraResult depends on later.
        return File.createTempFile(
            "JPEG_${timestamp}_",
            ".jpg",
            storageDir
        ).apply { currentPhotoPath = absolutePath }
    }

    // Only raises the keyboard on the input; nothing is sent.
    private fun onStillNeedHelpClick() {
        lifecycleScope.launch {
            binding()?.searchInput?.let { showSoftKeyboard(it) }
        }
    }

    internal fun applyMessageStatus(msg: String) {
        // Handle message status changes
        if (msg == "rosie_is_thinking") {
            // Any value other than the exact "rosie_is_thinking" re-enables the input.
            binding()?.searchInput?.isEnabled = false
        } else {
            binding()?.searchInput?.isEnabled = true
        }
    }

    private fun launchCamera() {
        // resolveActivity returns null when no app can take a photo, and then nothing happens.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(
                requireContext().packageManager
            )?.also {
                // An IOException while creating the file is swallowed, so the camera is not
                // launched.
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }
                photoFile?.also {
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws.
                    val photoURI =
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.talrador.drive.android.app.fileprovider",
                            photoFile
                        )
                    // The camera writes the full image to this Uri, which is why the result
                    // handler reads the file path rather than the intent data.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraLauncher.launch(takePictureIntent)
                }
            }
        }
    }

    // The row appears in the adapter before it is stored, and it is sent only after the repository
    // insert returns.
    private suspend fun driverSendMessage(msg: String) {
        val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
        val timestamp = System.currentTimeMillis()
        // Unlike the upload methods, the stored time here is raw milliseconds as text, so a
        // timestamp of 1234 is saved as "1234".
        val formattedTimestamp = timestamp.toString()
        val newMessage = MessageDataState(
            "",
            MessageType.DRIVER,
            msg,
            formattedTimestamp
        )
        adapter?.addMessage(newMessage)
        val roomRepository = viewModel.talradorRoomRepository
        // Insert the driver message into the message system database
        roomRepository
            .insertMessage(
                Message2(
                    content = msg,
                    sender = MessageType.DRIVER.toString(),
                    timestamp = timestamp,
                    timeStampFormat = formattedTimestamp
                )
            )
        // Sent without an index, unlike the retry path in handleMessageData.
        viewModel.sendChatMessage(newMessage)
    }

    // The adapter row has an empty time and the file path as content, while the stored row gets a
    // formatted time and the name "image".
    internal suspend fun uploadImageMessage(path: String) {
        val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
        val newMessage = MessageDataState("image", MessageType.UPLOAD, path, "")
        adapter?.addMessage(newMessage)
        val timestamp = System.currentTimeMillis()
        val formattedTimestamp =
            viewModel.formatCurrentTime(timestamp)
        val roomRepository = viewModel.talradorRoomRepository
        // Insert the image message into the message system database
        roomRepository
            .insertMessage(
                Message2(
                    content = path,
                    sender = MessageType.UPLOAD.toString(),
                    timestamp = timestamp,
                    timeStampFormat = formattedTimestamp,
                    name = "image"
                )
            )
    }

    // No file path is kept: both the adapter row and the stored row carry only the literal "pdf",
    // and the file itself goes to the view model through sendPdf.
    private suspend fun uploadPdfMessage() {
        val adapter = binding()?.resultList?.adapter as? ChatMessageAdapter
        val newMessage = MessageDataState("pdf", MessageType.PDF, "", "")
        adapter?.addMessage(newMessage)
        val timestamp = System.currentTimeMillis()
        val formattedTimestamp = viewModel.formatCurrentTime(timestamp)
        val roomRepository = viewModel.talradorRoomRepository
        // Insert the pdf message into the message system database
        roomRepository
            .insertMessage(
                Message2(
                    content = "pdf",
                    sender = MessageType.PDF.toString(),
                    timestamp = timestamp,
                    timeStampFormat = formattedTimestamp,
                    name = "pdf"
                )
            )
    }

    // Launches a coroutine because sendFeedbackMessage is a suspend function.
    private fun onFeedbackClicked(feedback: String) {
        lifecycleScope.launch {
            sendFeedbackMessage(feedback)
        }
    }

    // The feedback text and this fragment go to FeedbackSheetLauncher, which does the
    // presentation.
    private suspend fun sendFeedbackMessage(message: String) {
        FeedbackSheetLauncher(this, message).launch()
    }
}

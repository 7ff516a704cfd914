/*
 * Connects the barcode scanner repository and the messaging repository to the UI through one Hilt
 * view model. Its init block starts long-lived collectors in viewModelScope. These upsert gig scan
 * states into a Compose list, mirror the scan count into a badge, and turn several scanner event
 * streams into a bare refresh signal. They also forward message batches and count unread driver
 * messages. Most public methods only launch a coroutine around one repository call, so they return
 * before that work finishes. Label sets come either from cached preferences or from freshly
 * generated gig details. Chat state is kept partly in plain flags and partly in flows.
 */
package com.talrador.drive.android.app.messaging.data

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.data.repositories.OrderUiState
import com.talrador.drive.android.app.data.repositories.ScanState
import com.talrador.drive.android.app.data.repositories.ShippingLabel
import com.talrador.drive.android.app.messaging.PreChatData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected repositories and preferences are shared by every collector in init and by the
 * UI-facing methods, so this view model owns no data of its own beyond UI state.
 */
@HiltViewModel
class MessageAndBarcodeViewModel @Inject constructor(
    internal val application: Application,
    private val barcodeScannerRepository: BarcodeScannerRepository,
    val talradorRoomRepository: TalradorRoomRepository,
    private val preferenceStore: DriverPreferences,
    private val messagesRepository: MessagesRepository
) : ViewModel() {

    /**
     * The default state hides the sheet. endChat fills in the ended session id and sets
     * showFeedbackSheet. A lost connection and clearShowFeedbackState both go back to the default.
     */
    data class ShowChatFeedbackState(
        val rosieChatSessionId: String? = null,
        val showFeedbackSheet: Boolean = false
    )

    /**
     * These plain flags are read and written both by the UI setters and by the escalation
     * collector running on Dispatchers.IO. endChat clears both of them.
     */
    private var chatVisible = false
    private var chatClicked = false

    /**
     * This flow has no replay, so a message batch emitted while nothing is collecting is not
     * delivered later.
     */
    internal val loadRequests = MutableSharedFlow<List<MessageDataState>>()
        val loadRequestsFlow: SharedFlow<List<MessageDataState>> = loadRequests.asSharedFlow()
        private val retryRequests = MutableSharedFlow<Boolean>()
        val retryRequestsFlow: SharedFlow<Boolean> = retryRequests.asSharedFlow()
        /**
         * replay = 1 means a collector that subscribes late still receives the latest refresh
         * signal straight away.
         */
        internal val scanRequests = MutableSharedFlow<Unit>(replay = 1)
        val scanRequestsFlow: SharedFlow<Unit> = scanRequests.asSharedFlow()
        private val barcodeRequests = MutableSharedFlow<Unit>()
        val barcodeRequestsFlow: SharedFlow<Unit> = barcodeRequests.asSharedFlow()

        internal val orderRequests = MutableSharedFlow<Boolean>(replay = 1)
        val orderRequestsFlow: SharedFlow<Boolean> = orderRequests.asSharedFlow()
        /**
         * The escalation handling emits false here for a clicked notification and true for an
         * incoming one. With replay = 1, a new collector sees whichever came last.
         */
        private val chatRequests = MutableSharedFlow<Boolean>(replay = 1)
        val chatRequestsFlow: SharedFlow<Boolean> = chatRequests.asSharedFlow()
        private val unreadCount = MutableStateFlow(0)
        /**
         * This is the same MutableStateFlow object, not a read-only view, so anything that holds
         * it can also write it.
         */
        val unreadCountState = unreadCount
        internal val badgeCount = MutableStateFlow(0)
        val badgeCountFlow: StateFlow<Int> = badgeCount.asStateFlow()
        internal val chatEvents = MutableSharedFlow<Unit>()
        val chatEventsFlow = chatEvents
        /** The chat's type as the repository reports it; the screen shows attachments for SALES_FORCE. */
        val chatTypeFlow: SharedFlow<ChatType> = messagesRepository.chatTypeFlow

    /**
     * Holds at most one entry per gigId, because upsertItem replaces entries by that key.
     * setGigDetail empties the list before a new stop loads.
     */
    internal val labelItems = mutableStateListOf<ScanState>()
    private val minimizeState = MutableSharedFlow<Boolean>()
    val minimizeStateFlow = minimizeState

    /**
     * toOrderInformationState builds the values that go here, and closeOrderInformationCard resets
     * it to the default OrderUiState.
     */
    internal val orderInformationState = mutableStateOf(OrderUiState())
    val orderInformationStateFlow = orderInformationState


    private val feedbackState = MutableStateFlow(ShowChatFeedbackState())
    val feedbackStateFlow = feedbackState.asStateFlow()

    /**
     * shouldMinimizeChat writes its minimize argument into this flow.
     */
    private val feedbackSubmitted = MutableStateFlow(false)
    val feedbackSubmittedFlow = feedbackSubmitted.asStateFlow()



    init {
        viewModelScope.launch {
            // Every gig scan state goes through upsertItem, so a repeated gigId updates its row
            // instead of adding a new one.
            barcodeScannerRepository.gigEvents.collect{
                scanState ->  upsertItem(scanState)
            }
        }

        viewModelScope.launch {
            barcodeScannerRepository.scanCount.collect{
                barcodeCount -> badgeCount.emit(barcodeCount)
            }
        }


        // This collector and the two below all drop their payload and emit the same Unit.
        // Collectors of scanRequestsFlow therefore have to re-read any state they need.
        viewModelScope.launch {
            barcodeScannerRepository.pickupEvents.collect{
                scannedBarcodes -> scanRequests.emit(Unit)
            }
        }

        viewModelScope.launch {
            barcodeScannerRepository.remaining.collect{
                count -> scanRequests.emit((Unit))
            }
        }

        viewModelScope.launch {
            barcodeScannerRepository.stateEvents.collect{
                data -> scanRequests.emit(Unit)
            }
        }

        // Each batch is forwarded before any checks, so null and empty batches still reach
        // loadRequests. A null chatSessionType also counts as not ROSIE. Example: the unread count
        // is 2 and a batch ends with a DRIVER message in a non-ROSIE session. The count becomes 3
        // and chatEvents fires once.
        viewModelScope.launch(Dispatchers.IO) {
            messagesRepository.messages.collect{
                messages ->
                    // The chat screen shows each batch; see MessagingFragment.collectMessagesFlow.
                    loadRequests.emit(messages)
                    if(null != messages){
                        if(messages.isNotEmpty()){
                            if(messages.last().messageType == MessageType.DRIVER && preferenceStore.chatSessionType != ChatType.ROSIE.type){
                                unreadCount.update { it + 1 }
                                chatEvents.emit(Unit)
                            }
                        }
                    }

            }
        }

        // A non-null chat type triggers a chatEvents signal; null values are ignored.
        viewModelScope.launch(Dispatchers.IO) {
            messagesRepository.chatTypeFlow.collect {
                chatType ->
                    if(chatType != null){
                        chatEvents.emit(Unit);
                    }
            }
        }

        // When the connection drops, the chat is reported as ended and the feedback state is reset
        // to hide the sheet. endChat, by contrast, shows the sheet.
        viewModelScope.launch(Dispatchers.IO) {
            messagesRepository.connectionStatus.collect{ status ->
                if(!status){
                    messagesRepository.sendDriverEndedChat()
                    feedbackState.value = ShowChatFeedbackState()
                }
            }
        }

        // A clicked escalation emits false on chatRequests through notificationClicked and then
        // clears chatClicked. Any other escalation emits true through notificationIncoming.
        viewModelScope.launch(Dispatchers.IO) {
            messagesRepository.escalations.collect{
                isClicked -> println("FINALLY OPEN: $isClicked")
                if(isClicked){
                    notificationClicked()
                    chatClicked = false;
                }else{
                    notificationIncoming()
                }

            }
        }

    }

    /**
     * Re-registers the stored session with the repository, using the ROSIE type when no type is
     * stored. It returns true only when a stored session id exists and is non-empty.
     */
    suspend fun currentChatHappening(): Boolean{
        messagesRepository.isRosieChatHappening()
        messagesRepository.setCurrentChatSession((preferenceStore.chatSessionType ?: ChatType.ROSIE.type), preferenceStore.chatSessionId ?: "")
        return (preferenceStore.chatSessionId?.length ?: 0) > 0;
    }

    /**
     * This is a linear scan by gigId. Replacing in place keeps the row's position in the list, and
     * only the first match is replaced.
     */
    internal fun upsertItem(item: ScanState) {
        val index = labelItems.indexOfFirst { it.gigId == item.gigId }
        if (index != -1) {
            labelItems[index] = item
        } else {
            labelItems.add(item)
        }
    }

    fun getScannedBarcodes(): HashSet<String>{
        return barcodeScannerRepository.scannedBarcodes();
    }

    fun storeLocalBarcodes(){
        viewModelScope.launch(Dispatchers.Default) {
            barcodeScannerRepository.storeLocalBarcodes()
        }
    }

    fun fetchLocalBarcodes(){
        viewModelScope.launch(Dispatchers.Default) {
            barcodeScannerRepository.fetchLocalBarcodes()
        }
    }

    /**
     * Returns the live snapshot list itself, typed as a read-only List, so callers see later
     * upserts and clears.
     */
    fun getLabelItems(): List<ScanState>{
        return labelItems
    }

    /**
     * The flags are cleared synchronously. The ROSIE session id is captured before the repository
     * calls run, so the feedback sheet refers to the session that is being ended.
     */
    fun endChat(){
        chatClicked = false;
        chatVisible = false;

        viewModelScope.launch {

            val endedChatSessionId = preferenceStore.chatRosieSessionId

            messagesRepository.sendDriverEndedChat()
            messagesRepository.endChatSession()

            feedbackState.update {
                ShowChatFeedbackState(
                    rosieChatSessionId = endedChatSessionId,
                    showFeedbackSheet = true
                )
            }

        }

    }

    /**
     * Returns null when no label set is saved. The Boolean stays true only when no saved entry has
     * a non-null completed value. The QR slot is left null here and is filled in by
     * createDataLabelSet. Sorting by title length and then by text orders "9", "10", "A2", rather
     * than putting "10" before "9".
     */
    private fun buildLabelPair(): Pair<Boolean,List<LabelSetGenerator.LabelSetData>>?{
        val savedDetails = preferenceStore.labelSet ?: return null
        var completed = true
        val pSet =  savedDetails.entries.mapTo(mutableListOf()) { (k, v) ->
            if(v.completed != null) completed = false
            LabelSetGenerator.LabelSetData(
                k,
                v.labelSetBarcodes.size,
                v.missingLabels.size,
                null,
                v.labelSetBarcodes,
                v.completed
            )
        }
        val sorted = pSet.sortedWith(
            compareBy<LabelSetGenerator.LabelSetData> { it.title.length }.thenBy { it.title }
        )

        return Pair(completed, sorted)
    }

    /**
     * Runs on Dispatchers.IO. Gig details are kept only if they have a non-empty referenceId, are
     * not label pickups, and belong to the current route. Cached label sets take priority;
     * otherwise sets are generated from the filtered details, or from an empty list when none are
     * found.
     */
    suspend fun createDataLabelSet(): List<LabelSetGenerator.LabelSetData> = withContext(Dispatchers.IO){
        val labelSetGenerator = LabelSetGenerator()
        val labelList = buildLabelPair()
        if(labelList != null && labelList.first){
            Log.d("BARCODE_TEST", "cache check works and is completed")
        }

        val driverRoute = preferenceStore.driverRoute
        // Gig details are always read, even when cached label sets are used
        val gigDetails = preferenceStore.getGigDetails(driverRoute?.gigIds ?: listOf())
                ?.filter { !it.referenceId.isNullOrEmpty() }
                ?.filter { gigDetail ->
                    !gigDetail.isLabelPickup() &&
                            driverRoute?.gigIds?.contains(gigDetail.id) == true
                }
        var labelSets = labelList?.second ?: labelSetGenerator.generateLabelSets(
            gigDetails ?: listOf(), preferenceStore)

        // This branch runs only when buildLabelPair found saved label sets, so each title is
        // looked up in the preferences that were just read.
        if(labelList?.second != null){
            val savedLabelSet = preferenceStore.labelSet
            val cachedMissing = labelSets.map { labelSets ->
                val savedData = savedLabelSet!![labelSets.title]
                // Example: a set with barcodes [x, y, z] and missing labels [z] gets a QR code for
                // [z]. When nothing is missing, the QR code covers all three barcodes.
                val fresh = (savedData?.missingLabels?.isNotEmpty()) == true
                labelSets.copy(
                    qrCode = labelSetGenerator.createQrCode(
                      if(fresh) savedData!!.missingLabels
                          else savedData!!.labelSetBarcodes
                    )
                )

            }
            return@withContext cachedMissing
        }

        return@withContext labelSets
    }

    /**
     * Every variant sets isVisible. Normal alone also carries a labelCode, Amazon keeps the
     * address and recipient but has no label code, and MailInnovations shows a bag order sized by
     * numOfOrders with its identifier as the barcode.
     */
    internal fun toOrderInformationState(orderInformationState: ShippingLabel): OrderUiState = when (orderInformationState) {
        is ShippingLabel.Normal -> {
            OrderUiState(
                isVisible = true,
                address = orderInformationState.address,
                details = orderInformationState.recipient,
                barcode = orderInformationState.barcode,
                labelCode = orderInformationState.labelCode,
            )
        }

        is ShippingLabel.Amazon -> {
            OrderUiState(
                isVisible = true,
                address = orderInformationState.address,
                details = orderInformationState.recipient,
                barcode = orderInformationState.barcode
            )
        }

        is ShippingLabel.MailInnovations -> {
            OrderUiState(
                isVisible = true,
                hasBagOrder = true,
                bagSize = orderInformationState.numOfOrders,
                barcode = orderInformationState.identifier
            )
        }
    }

    fun closeOrderInformationCard(){
        viewModelScope.launch {
            orderInformationState.value = OrderUiState()
        }
    }

    /**
     * Clearing happens before the coroutine starts, so the old stop's rows disappear at once. The
     * new rows arrive later through gigEvents and upsertItem.
     */
    fun setGigDetail(stopDetail: StopDetail, isAmazon: Boolean, labelKey: String, allGigDetails: List<GigDetail>){
        labelItems.clear();

        viewModelScope.launch() {
            barcodeScannerRepository.loadStop(
                stopDetail,
                isAmazon,
                labelKey,
                allGigDetails
            )
        }
    }

    /**
     * Sends the bot feedback for the given session to the repository's sendChatMessage as one
     * call.
     */
    fun submitChatBotFeedback(sessionId: String,
                              experience: Boolean,
                              tags: List<String>?,
                              comments: String){

        viewModelScope.launch {
            messagesRepository.sendChatMessage(sessionId, experience, tags, comments)
        }

    }

    fun clearShowFeedbackState(){
        viewModelScope.launch {
            feedbackState.emit(ShowChatFeedbackState())
        }
    }



    /**
     * Emits true on retryRequests. Because that flow has no replay, only collectors that are
     * active at that moment react.
     */
    fun submitFeedBack(){
        viewModelScope.launch{
            retryRequests.emit(true)
        }
    }

    /**
     * Returns early only when a non-empty stored type differs from the ROSIE type. A null type is
     * sent as the ROSIE type, and an empty stored type is sent as it is.
     */
    fun addRosieVirtualAgentMessage(){

        val sessionType = preferenceStore.chatSessionType ?: ChatType.ROSIE.type

        if(sessionType != ChatType.ROSIE.type){
            if(sessionType.isNotEmpty()){
                return
            }
        }

        viewModelScope.launch {
            messagesRepository.sendRosieVirtualAgentMessage(sessionType);
        }
    }

    /**
     * Manual entry passes true as the second argument, while camera batches in checkBarcodeStates
     * pass false. That is the only difference between the two paths.
     */
    fun manualBarcodeEntry(barcode: String){
        viewModelScope.launch(Dispatchers.Default){
            barcodeScannerRepository.checkBarcodeState(listOf(barcode), true)
        }
    }

    fun missingBarcode(barcode: String){
        viewModelScope.launch(Dispatchers.IO){
            barcodeScannerRepository.isMissingEntry(barcode);
        }
    }

    fun checkBarcodeStates(barcodes: List<String>){
        viewModelScope.launch(Dispatchers.IO) {
            barcodeScannerRepository.checkBarcodeState(barcodes, false);
        }
    }

    fun itemClicked(gigId: Int, barcode: String){
        viewModelScope.launch {
            barcodeScannerRepository.itemClicked(gigId, barcode);
        }
    }

    fun shouldMinimizeChat(minimize: Boolean){
        viewModelScope.launch {
            feedbackSubmitted.emit(minimize);
        }
    }

    fun startSalesForce(preChatData: List<PreChatData>?){
        viewModelScope.launch(){
            messagesRepository.startSalesForceConnection(preChatData)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike most methods here.
     */
    fun updateConsolidations(
        stopDetail: StopDetail?,
        consolidations: ArrayList<Consolidation>?,
        profileStore: DriverDataCache?
    ){
        messagesRepository.setGigContext(stopDetail, consolidations, profileStore)
    }

    /**
     * Room rows are mapped on Dispatchers.IO, with a null name becoming "". MessageType.valueOf
     * throws IllegalArgumentException for a sender string that is not an enum name. The restore
     * call is then launched on viewModelScope's default dispatcher.
     */
    fun checkForPreviousChatHistory(){
        viewModelScope.launch(Dispatchers.IO){
            val oldHistory = talradorRoomRepository.getAllMessages()
            val senderHistory = mutableListOf<MessageDataState>()
            oldHistory.forEach{
                senderHistory.add(
                    MessageDataState(
                        any = it.name ?: "",
                        messageType = MessageType.valueOf(it.sender),
                        message = it.content,
                        timeStamp = it.timeStampFormat
                    )
                )
            }
            viewModelScope.launch {
                messagesRepository.restoreChatHistory(senderHistory);
            }
        }

    }

    /**
     * The time is formatted in the system time zone with English month names. The whole string is
     * lowercased and then only its first character is uppercased, so the month keeps its capital
     * while the AM/PM marker ends up lowercase.
     */
    fun formatTimestamp(currentMillis: Long): String {
        val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy - h:mm a", Locale.ENGLISH)

        val formattedDate: String = LocalDateTime
            .ofInstant(Instant.ofEpochMilli(currentMillis), ZoneId.systemDefault())
            .format(formatter)

            .lowercase(Locale.ROOT)            // All lowercase first
            .replace("am", "am")
            .replace("pm", "pm")
            .replaceFirstChar { it.uppercase(Locale.ROOT) } // Capitalize first letter

        return formattedDate
    }

    /**
     * Formats the device clock's System.currentTimeMillis as "h:mm a" in the default locale and
     * lowercases it, giving something like "3:07 pm".
     */
    fun formatCurrentTime(currentMillis: Long): String {
        val currentTimeMillis = System.currentTimeMillis()

        val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
        val formattedDate = sdf.format(Date(currentTimeMillis))
        return formattedDate.lowercase(Locale.ROOT)
            .replace("am", "am")
            .replace("pm", "pm")
    }

    /**
     * These accessors are plain reads and writes of the unsynchronized flags declared at the top
     * of the class.
     */
    fun isChatVisible(): Boolean{
        return chatVisible;
    }

    fun isChatClicked(): Boolean{
        return chatClicked
    }

    fun setChatVisible(visible: Boolean){
        chatVisible = visible;
    }

    fun setChatClicked(clicked: Boolean){
        chatClicked = clicked;
    }

    /** Opening the chat (or support) marks every message read. */
    fun clearUnread(){
        // Only resets the counter; it does not emit chatEvents.
        unreadCount.value = 0
    }

    /**
     * Emits false on chatRequests, which has replay = 1, so a later collector still sees this
     * value until notificationIncoming replaces it.
     */
    fun notificationClicked(){
        viewModelScope.launch {
            chatRequests.emit(false)
        }
    }

    fun notificationIncoming(){
        viewModelScope.launch {
            chatRequests.emit(true)
        }
    }

    /**
     * The retry count is passed through unchanged, and it defaults to 0 for a first attempt.
     */
    fun sendChatMessage(message: MessageDataState, retry: Int = 0){
            viewModelScope.launch(Dispatchers.IO) {
                messagesRepository.sendMessage(message, retry)
            }
    }

    /**
     * Images go through uploadAttachment on Dispatchers.Default, while PDFs use sendFileAttachment
     * below.
     */
    fun sendImage(file: File){
        viewModelScope.launch(Dispatchers.Default){
            messagesRepository.uploadAttachment(file);
        }
    }

    fun sendPdf(file: File) {
        viewModelScope.launch(Dispatchers.Default) {
            messagesRepository.sendFileAttachment(file)
        }
    }


}

/*
 * Builds fixed sample chat data for previews: participants, a conversation, message entries of
 * several payload kinds, pre-chat fields, terms and a paging flow of entries. Every entry comes
 * from createEntry, which wraps a payload in a CoreConversationEntry with fresh random ids.
 * createMessageEntry puts a Message into a MessagePayload and passes it to createEntry.
 * entriesPagingDataFlow turns a list of entries into a one-page PagingData flow and marks which
 * items show a header. Ids, timestamps and the current-user flag are generated when the object
 * first loads, so values differ between runs.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import java.util.Date
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * As a Kotlin object this is a single instance, and its properties are initialized once, on first
 * access, from top to bottom.
 */
internal object PreviewTestData {

    /**
     * Wraps a default text entry in the Delivered state; that entry is from a non-current-user
     * sender and has status Sent.
     */
    private val defaultMessageEntry = ConversationEntryState.Delivered(createMessageEntry())

    /**
     * All six participants share the subject "sub1". Only the last is the current user, with the
     * EndUser role; one of the others is a Chatbot and the rest are Agents.
     */
    private val participants = listOf(
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = false,
            participantRoleType = ParticipantRoleType.Agent,
            displayName = "Bob One"
        ),
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = false,
            participantRoleType = ParticipantRoleType.Chatbot,
            displayName = "Chatbot Two"

        ),
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = false,
            participantRoleType = ParticipantRoleType.Agent,
            displayName = "Alice Three"
        ),
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = false,
            participantRoleType = ParticipantRoleType.Agent,
            displayName = "Jane Four"
        ),
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = false,
            participantRoleType = ParticipantRoleType.Agent,
            displayName = "Joe Five"
        ),
        CoreParticipant(
            subject = "sub1",
            isCurrentUser = true,
            participantRoleType = ParticipantRoleType.EndUser,
            displayName = "John Doe"
        )
    )

    /**
     * Uses a random identifier, and the participants list above as its local participants.
     */
    private val conversation =
        CoreConversation(
            identifier = UUID.randomUUID(),
            developerName = "devName",
            localParticipants = participants
        )

    /**
     * Must stay above the entriesPagingDataFlow property, because that initializer reads this list
     * and initializers run in declaration order.
     */
    private val entries = createEntries()

    /**
     * Each element reads the clock again and adds its index, so timestamps rise strictly in list
     * order: with count 3 they are at least t, t+1 and t+2 ms. The sender's current-user flag is a
     * coin flip per entry. A count of 0 gives an empty list, and a negative count makes List
     * throw.
     */
    fun createEntries(count: Int = 20): List<CoreConversationEntry> =
        List(count) { index ->
            createMessageEntry(time = Date().time + index, currentUser = Random.nextBoolean())
        }

    /**
     * A single-page flow of the 20 default entries, with showHeader already set by
     * entriesPagingDataFlow.
     */
    private val entriesPagingDataFlow: Flow<PagingData<ChatFeedEntry.ChatMessageEntry>> =
        entriesPagingDataFlow(entries)

    // region Text Entry
    val textEntry: ConversationEntry = createMessageEntry()
    // endregion

    // region Form Entry
    private val formEntry: ConversationEntry = createMessageEntry(
        abstractMessage = Message.FormMessage(
            id = UUID.randomUUID().toString(),
            data = FormFormat.InputsFormat(
                formTitle = TitleItem.DefaultTitleItem("Test Title"),
                message = TitleItem.DefaultTitleItem("Test Message"),
                formInputs = List(3) { index ->
                    InputSection.SingleInputSection(
                        Input.TextInput(
                            index.toString(),
                            TitleItem.DefaultTitleItem("title"),
                            textInputType = Input.TextInput.TextInputType.Multiline
                        )
                    )
                }
            )
        )
    )
    // endregion

    // region Carousel Entry
    private val carouselEntry: ConversationEntry = createMessageEntry(
        abstractMessage = Message.ChoicesMessage(
            id = UUID.randomUUID().toString(),
            data = ChoicesFormat.CarouselFormat(
                List(3) {
                    // Each of the three carousel cards has an image title item with deliberately
                    // long strings to check layout wrapping, plus three option items with ids
                    // optionId0 to optionId2.
                    TitleItem.TitleItemWithInteractions(
                        titleItem = TitleItem.TitleImageItem(
                            title = "test this long title to see how it fits",
                            url = "Test this long line to see if the layout wraps correctly or is out of bounds",
                            metadata = "Test this long long long long long long long longline to see if the layout wraps correctly or is out of bounds"
                        ),
                        optionItems = List(3) { counter ->
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                "optionId$counter",
                                null,
                                TitleItem.DefaultTitleItem("Test this long selection option to test how it fits")
                            )
                        }
                    )
                },
                emptyList()
            )
        )
    )
    // endregion

    // region Routing Entry
    private val initialRoutingEntry = createEntry(
        payload = EntryPayload.RoutingResultPayload(
            "id",
            "recordId",
            RoutingFailureType.None,
            RoutingType.Initial,
            "",
            EstimatedWaitTime(true, 999)
        )
    )
    /**
     * Differs from the initial routing entry only in RoutingType.Transfer. Because it is built by
     * createEntry, its entryType is still Message.
     */
    private val transferRoutingEntry = createEntry(
        payload = EntryPayload.RoutingResultPayload(
            "id",
            "recordId",
            RoutingFailureType.None,
            RoutingType.Transfer,
            "",
            EstimatedWaitTime(true, 999)
        )
    )
    // endregion

    // Long text
    private val longText =
        """
                Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim 
                ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in 
                reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, 
                sunt in culpa qui officia deserunt mollit anim id est laborum.
        """.trimIndent()

    /**
     * An optional email-address input limited to 10 characters, with both a placeholder and a
     * prefix text.
     */
    private val emailInput = Input.TextInput(
        "id1",
        TitleItem.DefaultTitleItem("fake title"),
        placeholder = "fake placeholder",
        prefixText = "fake prefix",
        textContentType = Input.TextInput.TextContentType.EmailAddress,
        required = false,
        maximumCharacterCount = 10
    ).apply {
        // apply returns the input itself, so the property holds the input with its value already
        // set to an empty string.
        value = ""
    }

    /**
     * An inline ChoiceListField with three values. Its validation matches nameField, but it starts
     * with non-empty input.
     */
    private val choiceListField = object : ChoiceListField {
        // Declared before choiceList, so it is already set when choiceList's initializer reads it.
        override val choiceListId: String = "Example Choice"

        override var choiceList = ChoiceList(
            choiceListId = choiceListId,
            choiceListValues = listOf(
                ChoiceListValue(0, "value1", "value1", true, "Choice 1"),
                ChoiceListValue(1, "value2", "value2", false, "Choice 2"),
                ChoiceListValue(2, "value3", "value3", false, "Choice 3")
            )
        )
        override val name: String = "Example Choice"
        override val order: Int = 1
        override val labels: PreChatLabels = PreChatLabels("Example Choice")
        override val type: PreChatFieldType = PreChatFieldType.ChoiceList
        override val required: Boolean = true
        override val maxLength: Int = 25
        // Non-empty, so validate passes for this required field from the start.
        override var userInput: String = "None"
        override var isHidden = false
        // Recomputed from validate on every read. It does not read errorType, and validate never
        // updates errorType.
        override val isValid: Boolean
            get() {
                return validate() == PreChatErrorType.None
            }

        override var errorType: PreChatErrorType = PreChatErrorType.None

        override var isEditable = true

        // Only checks that a required field is not empty; maxLength is not checked here. For
        // example, userInput "" gives RequiredField and "None" gives None.
        override fun validate(): PreChatErrorType {
            if (required && userInput.isEmpty()) {
                return PreChatErrorType.RequiredField
            }
            return PreChatErrorType.None
        }
    }

    /**
     * Required but starts with empty input, so isValid is false until userInput is set to any
     * non-empty text.
     */
    private val nameField = object : PreChatField {
        override val name: String = "Name"
        override val order: Int = 1
        override val labels: PreChatLabels = PreChatLabels("Display")
        override val type: PreChatFieldType = PreChatFieldType.Text
        override val required: Boolean = true
        override val maxLength: Int = 25
        override var userInput: String = ""
        override var isHidden = false
        override val isValid: Boolean
            get() {
                return validate() == PreChatErrorType.None
            }

        override var errorType: PreChatErrorType = PreChatErrorType.None

        override var isEditable = true

        override fun validate(): PreChatErrorType {
            if (required && userInput.isEmpty()) {
                return PreChatErrorType.RequiredField
            }
            return PreChatErrorType.None
        }
    }

    /**
     * Terms that must be accepted, with the user input already set to the string "true". The label
     * holds two Markdown-style links.
     */
    private val termsAndConditions = TermsAndConditions(
        isTermsAndConditionsRequired = true,
        userInput = true.toString(),
        label = "You agree to the [Privacy Policy](https://www.policy.example) and [Terms of Use](https://www.google.com)"
    )

    /**
     * Wraps each entry as Delivered, builds one PagingData from the whole list, and emits it once
     * through flowOf.
     */
    fun entriesPagingDataFlow(entries: List<CoreConversationEntry>): Flow<PagingData<ChatFeedEntry.ChatMessageEntry>> {
        val conversationEntryStateList =
            entries.map { ConversationEntryState.Delivered(entry = it) }
        return flowOf(PagingData.from(conversationEntryStateList)).map { pagingData ->
            // Only the first entry of a run with the same content type shows a header
            pagingData.insertSeparators { before, after ->
                after?.showHeader = after?.contentType != before?.contentType
                // Returning null inserts no separator item, so the lambda runs only to set
                // showHeader. With content types A, A, B the flags become true, false, true,
                // because the first item is compared against a null before. When after is null at
                // the end of the list, nothing is set.
                null
            }
        }
    }

    /**
     * The default message is built from text, so text only takes effect when abstractMessage is
     * not passed. The message id and the payload's messageId are two separate random UUIDs.
     */
    fun createMessageEntry(
        text: String = "Hello world! Hello New Line!",
        time: Long = Date().time,
        currentUser: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        abstractMessage: Message = Message.StaticContentMessage(
            id = UUID.randomUUID().toString(),
            data = StaticContentFormat.TextFormat(text = text)
        )
    ) = createEntry(
        time = time,
        currentUser = currentUser,
        status = status,
        payload = EntryPayload.MessagePayload(
            messageId = UUID.randomUUID().toString(),
            message = abstractMessage
        )
    )

    /**
     * The default sender is always an Agent named "John Doe", and only its current-user flag
     * follows currentUser. Each call creates a new conversationId and entry id, so entries never
     * share the conversation defined above or each other's conversation.
     */
    fun createEntry(
        time: Long = Date().time,
        currentUser: Boolean = false,
        status: ConversationEntryStatus = ConversationEntryStatus.Sent,
        payload: EntryPayload,
        sender: Participant = CoreParticipant(
            subject = "sub",
            isCurrentUser = currentUser,
            participantRoleType = ParticipantRoleType.Agent,
            displayName = "John Doe"
        )
    ) = CoreConversationEntry(
        developerName = "John Doe",
        conversationId = UUID.randomUUID(),
        sender = sender,
        payload = payload,
        entryType = ConversationEntryType.Message,
        id = UUID.randomUUID().toString(),
        timestamp = time,
        status = status
    )
}

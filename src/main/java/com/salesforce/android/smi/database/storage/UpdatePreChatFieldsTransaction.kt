/*
 * Replaces a conversation's stored pre-chat fields with a new list, then stores a choice list and
 * its values for each choice-list field. The first pass clears the old field rows and writes one
 * row for every field. The second pass visits only the choice-list fields. Every row written
 * carries the conversation id.
 */
package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import unnamed.PreChatFieldRecord
import unnamed.ChoiceListValueRecord
import unnamed.ChoiceListRecord
import java.util.UUID

/**
 * Deletes the stored [PreChatField] records of a conversation, then saves the given fields
 * together with each field's [ChoiceList] and its values.
 *
 * @param conversationId The conversation to whom the given [PreChatField] and [ChoiceList] are related to.
 * @param preChatFields The new list of fields that will be stored to the DB.
 */
internal class UpdatePreChatFieldsTransaction(
    private val repository: InternalConversationStore,
    private val conversationId: UUID,
    private val preChatFields: List<PreChatField>,
) {
    suspend operator fun invoke() {
        with(repository) {
            database().preChatFieldDao().apply {
                // Deleting first means that fields missing from the new list do not survive. With
                // an empty list, the conversation ends up with no field rows.
                deleteForConversation(conversationId)
                insert(
                    preChatFields.map {
                        // Non-choice fields get a null choiceListId. A choice-list field stores
                        // the same id that the ChoiceListRecord written below uses, which links
                        // the two.
                        PreChatFieldRecord(
                            name = it.name,
                            order = it.order,
                            labels = it.labels,
                            type = it.type,
                            required = it.required,
                            maxLength = it.maxLength,
                            userInput = it.userInput,
                            errorType = it.errorType,
                            isHidden = it.isHidden,
                            conversationId = conversationId,
                            choiceListId = (it as? ChoiceListField)?.choiceListId,
                        )
                    },
                )
            }
        }

        // This runs after the field rows are written. Fields without a choice list are skipped
        // here, so a list with no ChoiceListField writes nothing further.
        preChatFields.filterIsInstance<ChoiceListField>().forEach {
            with(repository) {
                val choiceList = it.choiceList
                // Each record is keyed by the field name, the choice list id and the conversation
                // id.
                database().choiceListDao().insert(
                    ChoiceListRecord(
                        fieldName = it.name,
                        choiceListId = choiceList.choiceListId,
                        conversationId = conversationId,
                    ),
                )
                // Each value row stores its list's choiceListId and the conversation id, so values
                // can be found per list and per conversation. An empty value list inserts nothing.
                database().choiceListValueDao().insert(
                    choiceList.choiceListValues.map { value ->
                        ChoiceListValueRecord(
                            order = value.order,
                            choiceListValueName = value.choiceListValueName,
                            choiceListValueId = value.choiceListValueId,
                            isDefaultValue = value.isDefaultValue,
                            label = value.label,
                            choiceListId = choiceList.choiceListId,
                            conversationId = conversationId,
                        )
                    },
                )
            }
        }
    }
}

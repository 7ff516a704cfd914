/*
 * Holds the menu options attached to a participant change, read from the JSON key menuOptions.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.Json

class ParticipantClientMenu(
    @Json(name = "menuOptions")
    val optionItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
)

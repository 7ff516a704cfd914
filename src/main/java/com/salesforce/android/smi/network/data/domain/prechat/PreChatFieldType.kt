/*
 * Pre-chat field input kinds, matched in JSON by their exact constant names.
 */
package com.salesforce.android.smi.network.data.domain.prechat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PreChatFieldType {
    Email,
    Text,
    Number,
    Phone,
    Checkbox,
    ChoiceList,
}

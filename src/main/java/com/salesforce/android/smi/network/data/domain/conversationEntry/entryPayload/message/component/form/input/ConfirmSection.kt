/*
 * The confirm step of a custom-experience form: its title and the text of its button.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import androidx.annotation.Keep

@Keep
data class ConfirmSection(val title: String? = null, val buttonText: String? = null)

/*
 * The reply to the choices of a custom experience: the values of the options picked, one map an
 * option, as the form response of such an experience carries its inputs.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType

import androidx.annotation.Keep

@Keep
data class ExperienceTypeChoicesResponse(val selectedValues: List<Map<String, Any>>)

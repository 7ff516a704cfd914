/*
 * Describes session context sent with a message; each subclass fixes contextType so every variant
 * carries its kind.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

public sealed class SessionContext(val contextType: SessionContextType) {

    @JsonClass(generateAdapter = true)
    public class SessionContextSet(val contextVariables: List<NamedValue>) :
        SessionContext(SessionContextType.SessionContextSet)
}

/*
 * Only the companion's factory lambda can construct this buffer, which keeps the EventFlowBuffer
 * defaults of replaying one value and dropping the oldest.
 */
package com.salesforce.android.smi.core.internal.events

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.util.EventFlowBuffer

internal class CoreEventFlow private constructor() : EventFlowBuffer() {
    companion object : SingletonHolder<CoreEventFlow, Unit>({ CoreEventFlow() })
}

package ai.ixreno

import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData

/**
 * Told what the help widget does: closed, failed, or asked to hand the conversation off. The SDK's
 * activity forwards each call to every listener added with [IxrenoSdk.addListener].
 */
interface IxrenoListener {
    fun onChatLoaded() {}

    fun onClose() {}

    fun onError(errorData: IxrenoErrorData) {}

    fun onHandoff(handoffData: IxrenoHandoffData) {}
}

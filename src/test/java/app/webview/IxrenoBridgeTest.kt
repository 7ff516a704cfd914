/*
 * Feeds JSON strings to the bridge's postMessage and records, in order, which listener callback
 * each message's type field triggers. JUnit creates a new instance of the class for each test, so
 * calls starts empty every time.
 */
package app.webview

import ai.ixreno.IxrenoListener
import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData
import org.junit.Assert.assertEquals
import org.junit.Test

class IxrenoBridgeTest {
    private val calls = mutableListOf<String>()
    private val bridge = IxrenoBridge(object : IxrenoListener {
        override fun onClose() {
            calls += "close"
        }

        override fun onError(errorData: IxrenoErrorData) {
            calls += "error:${errorData.message}"
        }

        override fun onHandoff(handoffData: IxrenoHandoffData) {
            calls += "handoff:${handoffData.data}"
        }
    })

    @Test
    fun eachWidgetMessageTypeReachesItsListenerCall() {
        // The handoff's data object reaches the listener as a map, so its toString reads
        // {queue=drivers}.
        bridge.postMessage("""{"type":"ixrenoWidgetIntegrationHandoff","data":{"queue":"drivers"}}""")
        bridge.postMessage("""{"type":"ixrenoWidgetError","message":"timeout"}""")
        bridge.postMessage("""{"type":"ixrenoWidgetClosed"}""")
        assertEquals(listOf("handoff:{queue=drivers}", "error:timeout", "close"), calls)
    }

    @Test
    fun unknownOrMissingTypesAreIgnored() {
        bridge.postMessage("""{"type":"somethingElse"}""")
        // A message with no type field triggers no callback and does not throw.
        bridge.postMessage("""{}""")
        assertEquals(emptyList<String>(), calls)
    }
}

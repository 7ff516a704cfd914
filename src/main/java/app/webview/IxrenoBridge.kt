/*
 * Receives JSON strings from a WebView page and forwards them to a listener. postMessage parses
 * each message into an event object to read its type. For handoff and error types it then parses
 * the same string again into the matching data class before calling the listener and logging.
 */
package app.webview

import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoEventMessageData
import ai.ixreno.core.IxrenoHandoffData

import android.webkit.JavascriptInterface

import ai.ixreno.IxrenoListener as ForethoughtListener

import com.squareup.moshi.Moshi

import logging.Logger2.Forest as Logger

internal class IxrenoBridge(private val listener: ForethoughtListener) {
    /**
     * WebView calls JavascriptInterface methods on its own background thread, so the listener
     * callbacks also run off the main thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Parse message type and redirect to specific callbacks
        val moshi: Moshi =
            Moshi.Builder().build()
        val data = moshi.adapter(
            IxrenoEventMessageData::class.java
        ).fromJson(message)
        // A null parse result or an unknown type reaches the empty else branch, and the message is
        // dropped without a callback or log.
        when (data?.type) {
            "ixrenoWidgetIntegrationHandoff" -> {
                // The whole message is parsed a second time as handoff data; a null result skips
                // both the callback and the log.
                val handoffData =
                    moshi.adapter(
                        IxrenoHandoffData::class.java
                    )
                        .fromJson(message)
                if (handoffData != null) {
                    listener.onHandoff(handoffData)
                    Logger.log("Ixreno - received HandOff Request: $handoffData")
                }
            }

            "ixrenoWidgetClosed" -> {
                listener.onClose()
                Logger.log("Ixreno - received widget close request")
            }

            "ixrenoWidgetError" -> {
                // Error data is parsed the same way, with a null result likewise skipping the
                // callback and the log.
                val errorData =
                    moshi.adapter(
                        IxrenoErrorData::class.java
                    )
                        .fromJson(message)
                if (errorData != null) {
                    listener.onError(errorData)
                    Logger.log("Ixreno - received error message: $errorData")
                }
            }
            else -> {}
        }
    }
}

/*
 * Holds process-wide SDK state, namely the application context, the API key, the parameter maps
 * and the listener registry, and starts IxrenoActivity with that state as intent extras.
 * initialize must run before show, close or sendHandoffStatus, because those read the lateinit
 * context. close and sendHandoffStatus reach an open activity only through local broadcasts.
 */
package ai.ixreno

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import logging.Logger2.Forest as Logger

object IxrenoSdk {

    /**
     * IxrenoActivity reads this registry to fan out close, error and handoff callbacks.
     */
    val listeners: ListenerRegistry = ListenerRegistry()

    private var apiKey: String = ""

    private lateinit var applicationContext: Context
    private var configParameters: Map<String, String>? = null
    internal var dataParameters: Map<String, String>? = null

    fun addListener(listener: IxrenoListener) {
        Logger.debug("Added Listener")
        listeners.add(listener)
    }

    fun close() {
        IxrenoActivity.sendFinishSignal(applicationContext)
    }

    fun initialize(application: Context) {
        // Only the first context is kept; later calls just log.
        if (!::applicationContext.isInitialized) {
            applicationContext = application
        }
        Logger.debug("Ixreno Initialized")
    }

    fun removeListener(listener: IxrenoListener) {
        Logger.debug("Removed Listener")
        listeners.remove(listener)
    }

    fun sendHandoffStatus(isSuccessful: Boolean) {

        // For true this builds "window.postMessage({event: 'handoffStatus', hideWidget: false,
        // success: true})".
        val js = "window.postMessage(" +
                "{event: 'handoffStatus', hideWidget: false, success: ${if (isSuccessful) "true" else "false"}" +
                "}" +
                ")"

        // Evaluated only if IxrenoActivity is open with its receiver registered.
        IxrenoActivity.sendScript(applicationContext, js)
    }

    fun setDataParameters(parameters: Map<String, String>?) {
        dataParameters = parameters
    }

    fun setApiKey(key: String) {
        apiKey = key
        Logger.debug("Setup SDK with api key")
    }

    fun show() {
        Logger.debug("Ixreno Show")

        try {
            // init intent chained with parameters required to initialize activity
            val intent = Intent(applicationContext, IxrenoActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setComponent(ComponentName(applicationContext, IxrenoActivity::class.java))

            // prepare intent extras bundle
            val bundle = Bundle()

            // assert whether API key has been defined before performing calls
            if (apiKey.isEmpty()) {
                // This AssertionError is not caught by the ClassNotFoundException handler, so it
                // propagates to the caller of show.
                throw AssertionError("Missing Ixreno API Key")
            }
            bundle.putString("ai.ixreno.API_KEY", apiKey)

            // add data parameter to intent extras bundle
            bundle.putSerializable("ai.ixreno.DATA_PARAMETERS", dataParameters?.let { HashMap(it) })

            // add config parameters to intent extras bundle
            bundle.putSerializable("ai.ixreno.CONFIG_PARAMETERS", configParameters?.let { HashMap(it) })

            // start intent
            intent.putExtras(bundle)
            applicationContext.startActivity(intent)

        } catch (e: ClassNotFoundException) {
            // log failure
            Logger.error("Failed to Show:", e)
        }
    }
}

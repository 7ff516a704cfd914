/*
 * Hosts a web view that loads a widget page built from this activity's intent extras, and passes
 * the widget's close, error and handoff callbacks on to every listener registered with IxrenoSdk.
 * The companion functions post local broadcasts on the "SDK_TO_IXRENO_ACTIVITY" action. The
 * receiver registered in onCreate and removed in onDestroy turns those broadcasts into finish() or
 * into script evaluation in the web view. File chooser requests from the page are handled by
 * storing the web view's callback, launching the chooser intent through an activity-result
 * launcher, and answering the stored callback once with the result.
 */
package ai.ixreno

import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ai.ixreno.databinding.ActivityIxrenoBinding
import logging.Logger2.Forest as Logger

internal class IxrenoActivity : BaseBindingActivity<ActivityIxrenoBinding>(ActivityIxrenoBinding::inflate),
    IxrenoListener {

    companion object {
        /**
         * Posts a local broadcast whose only extra is the finish key; the receiver acts on the key
         * being present, not on its value.
         */
        fun sendFinishSignal(context: Context) {
            val extras = mapOf(
                "VALUE_FINISH" to "VALUE_FINISH",
            )
            val intent = Intent("SDK_TO_IXRENO_ACTIVITY")
            for ((k, v) in extras) {
                intent.putExtra(k, v)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /**
         * Sends the script under the JS key on the same action; only a registered receiver, that
         * is a live activity, gets it, so with none open the script is dropped.
         */
        fun sendScript(context: Context, script: String) {
            val extras = mapOf(
                "EXTRA_VALUE_JS" to script,
            )
            val intent = Intent("SDK_TO_IXRENO_ACTIVITY")
            for ((k, v) in extras) {
                intent.putExtra(k, v)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Holds the web view's pending file-chooser callback from launch until the result arrives; it
     * is reset to null after each answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity is started.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleFileChooserResult(it)
    }

    private var apiKey: String? = null
    private var configParameters: HashMap<String, String>? = null
    private var dataParameters: HashMap<String, String>? = null

    private val binding: ActivityIxrenoBinding
        get() = viewBinding as ActivityIxrenoBinding


    /**
     * Listeners are notified before finish(), so they run while the activity is still alive.
     */
    override fun onClose() {
        IxrenoSdk.listeners.all().forEach {
            it.onClose()
        }
        finish()
    }

    override fun onError(errorData: IxrenoErrorData) {
        IxrenoSdk.listeners.all().forEach {
            it.onError(errorData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each lookup yields null when the extras or the key are absent, and the casts accept
        // null.
        apiKey = intent.extras?.getString("ai.ixreno.API_KEY")
        configParameters = intent.extras?.getSerializable("ai.ixreno.CONFIG_PARAMETERS") as HashMap<String, String>?
        dataParameters = intent.extras?.getSerializable("ai.ixreno.DATA_PARAMETERS") as HashMap<String, String>?

        with(binding.solveWebView) {
            var url = "https://solve-widget.example?"

            // init widget URL
            url += "data-api-key=$apiKey&full-screen=true&config-ft-mobile-sdk=true"

            // append custom config parameters
            configParameters?.forEach { (key, value) ->
                url += "&config-ft-$key="

                // Values are percent-encoded, e.g. "a b&c" becomes "a%20b%26c", so a value cannot
                // split into an extra query parameter.
                val encodedValue = Uri.encode(value)
                url += encodedValue
            }

            // append custom data parameters
            dataParameters?.forEach { (key, value) ->
                url += "&data-ft-$key="
                val encodedValue = Uri.encode(value)
                url += encodedValue
            }

            Logger.debug("Parsed Solve URL")

            // Links the page asks to open externally are handed to an ACTION_VIEW intent;
            // chromeClient supplies file chooser support.
            setup(
                this@IxrenoActivity,
                url,
                chromeClient,
                onOpenInBrowser = { browserUrl ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl))
                    startActivity(intent)
                }
            )
        }
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Stays registered until onDestroy, so finish and script broadcasts from IxrenoSdk reach
        // this activity for its whole lifetime.
        localBroadcastManager.registerReceiver(handoffReceiver, IntentFilter("SDK_TO_IXRENO_ACTIVITY"))
    }

    /**
     * Property initializers run at construction, so this client and handoffReceiver already exist
     * when onCreate uses them even though they are declared later.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returning false without a callback tells the web view that no chooser is shown.
            filePathCallback ?: return false

            this@IxrenoActivity.filePathCallback = filePathCallback

            // Returning true commits to calling the stored callback later, which
            // handleFileChooserResult does.
            fileChooserLauncher.launch(fileChooserParams!!.createIntent())

            return true
        }
    }

    private fun handleFileChooserResult(result: ActivityResult) {
        // A cancelled result, or one with no data intent, gives null, which the web view treats as
        // no file chosen.
        val uris = if (result.resultCode == RESULT_OK) {
            result.data?.let { WebChromeClient.FileChooserParams.parseResult(result.resultCode, it) }
        } else {
            null
        }

        filePathCallback?.onReceiveValue(uris)
        // Cleared so a later result cannot answer a callback that has already been used.
        filePathCallback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(handoffReceiver)
    }

    private val handoffReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without extras is ignored.
            val keySet = intent?.extras?.toMap()?.keys ?: return

            for (key in keySet) {
                // Unknown keys are skipped; a broadcast carrying both keys acts on each one in the
                // order the keys are iterated.
                when (key) {
                    "VALUE_FINISH" -> {
                        finish()
                    }

                    "EXTRA_VALUE_JS" -> {
                        intent.extras?.toMap()?.get(key)?.let { script ->
                            binding.solveWebView.evaluateScript(script)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fans the handoff out to every listener registered with IxrenoSdk, as onError and onClose do.
     */
    override fun onHandoff(handoffData: IxrenoHandoffData) {
        IxrenoSdk.listeners.all().forEach {
            it.onHandoff(handoffData)
        }
    }
}

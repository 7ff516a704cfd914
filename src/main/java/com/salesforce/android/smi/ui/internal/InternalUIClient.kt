package com.salesforce.android.smi.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.internal.theme.defaultIcons
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreConfiguration
import java.util.logging.Level

/**
 * Internal implementation of [UIClient] that manages the creation and
 * configuration of conversation UI components.
 *
 * @see UIClient For the public interface
 */
internal class InternalUIClient private constructor(
    override val configuration: UIConfiguration
) : UIClient {

    private var navigationCallback: ((Any) -> Unit)? = null

    /**
     * Factory for creating [UIClient] instances.
     */
    companion object Companion {

        /**
         * Logs the whole configuration through its toString at INFO on every call.
         */
        fun createClient(configuration: UIConfiguration) : UIClient{
            LOGGER.log(Level.INFO,"Creating new UIClient instance\n$configuration")
            return InternalUIClient(configuration)
        }

        private val CLASS_NAME = InternalUIClient::class.java.name
        private val LOGGER = java.util.logging.Logger.getLogger(CLASS_NAME)
    }

    // Default view components and icons; no custom color schemes.
    val colorSchemes : SMIColorSchemes? = null
    override val viewComponents = ViewComponents.defaultComponents
    val icons : SMIIcons = defaultIcons

    /**
     * Reads navigationCallback on each access instead of keeping a value captured at construction.
     * It is null until something assigns it.
     */
    override val eventHandler: ((Any) -> Unit)?
        get() = navigationCallback

    /**
     * Renders the in-app messaging UI using a custom exit handler.
     *
     * @param onExit Lambda called when navigation exit occurs
     */
    @Composable
    override fun MessagingInAppUI(onExit: () -> Unit) {
        super.MessagingInAppUI(onExit)
    }

    override fun createViewController(context: Context): CoreClient {
        // The core client of an equal core configuration, so the one the app set up (with its
        // hidden pre-chat values) is shared.
        return CoreClient.factory.create(context, CoreConfiguration(configuration.serviceAPI,
            configuration.organizationId, configuration.developerName,
            configuration.isUserVerificationRequired, configuration.remoteLocaleMap))
    }

    override fun createConversationStore(
        context: Context
    ): ConversationClient {
        // Calls createViewController again rather than reusing a controller. The client it returns
        // is chosen by configuration.conversationId.
        return createViewController(context).conversationClient(configuration.conversationId)
    }

    override fun initialize(context: Context) {
        // The activity is started first because a pending transition override applies to the
        // startActivity call just made. Contexts that are not an Activity get the default
        // transitions.
        context.startActivity(createLaunchIntent(context))
        (context as? Activity)?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // overrideActivityTransition exists from API 34. Setting both OPEN and CLOSE gives
                // entering and leaving the same animation pair.
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    R.anim.enter_anim,
                    R.anim.exit_anim
                )
                activity.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    R.anim.enter_anim,
                    R.anim.exit_anim
                )
            } else {
                // Before API 34, only overridePendingTransition is available. It affects only the
                // transition that was just started.
                activity.overridePendingTransition(
                    R.anim.enter_anim,
                    R.anim.exit_anim
                )
            }
        }
    }

    /**
     * The receiving activity must read the configuration under the same "configuration" key.
     */
    fun createLaunchIntent(context: Context): Intent {
        return Intent(context, MessagingInappActivity::class.java).also {
            it.putExtra("configuration", configuration)
        }
    }

}

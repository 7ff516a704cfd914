package com.salesforce.android.smi.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient

/**
 * The [UIClient] provides the in-app UI for a conversation.  A [UIConfiguration] specifies the details of how the UI
 * will be executed
 */
interface UIClient {

    /**
     * This is the initialization method for the UIClient
     *
     * @param context - the [Context] used for the initialization
     */
    fun initialize(context: Context)

    /**
     * This method is used to create the [ConversationClient] used for the in-app UI
     *
     * @param context - the [Context] used to create the store
     *
     * @return [ConversationClient] for the conversation
     */
    fun createConversationStore(context: Context) : ConversationClient

    /**
     * This method is used to create the [ViewController] for the [UIClient]
     *
     * @param context - the [Context] used to create the controller
     *
     * @return [ViewController] used to control the UI
     */
    fun createViewController(context: Context) : CoreClient

    /**
     * This is the [UIConfiguration] used to create and configure the [UIClient]
     */
    val configuration: UIConfiguration

    /**
     * These are the view components for each of the UI elements
     */
    val viewComponents: ViewComponents

    /**
     * This is an optional event handler for UI events
     */
    val eventHandler: Function1<Any,Unit>?

    /**
     * This is the composable that displays the in-app messaging UI
     *
     * @param onExit - the lambda to call when the messaging interface should be removed
     */
    @Composable
    fun MessagingInAppUI(onExit : ()-> Unit) = MessagingInAppUI(uiClient = this, onExit)

    /**
     * Lets callers reach the factory as UIClient.factory() without having an instance first.
     */
    companion object {

        // Every caller of factory() gets this same InternalUIClientFactory object.
        private val defaultFactory: UIClientFactory = InternalUIClientFactory

        /**
         * This factory is used to create a [UIClient] for a [Configuration]
         *
         * @return a [UIClientFactory] that can be used to create [UIClient]'s
         */
        fun factory(): UIClientFactory {
            // There is no selection logic, so the default factory is always returned.
            return defaultFactory
        }
    }

}

package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI

/**
 * This is the main part of the in-app UI.  Use the onExit lambda to specify a method to call to indicate that the User
 * is no longer interested in viewing content
 *
 * @param uiClient - the [UIClient] that will be used for the conversation
 * @param onExit - the lambda to call when the messaging interface should be removed
 */
@Composable
fun MessagingInAppUI(uiClient: UIClient, onExit: () -> Unit) {
    // Forwards the call unchanged to the internal composable, passing onExit positionally as its
    // second argument.
    InternalMessagingInAppUI(uiClient = uiClient, onExit)
}

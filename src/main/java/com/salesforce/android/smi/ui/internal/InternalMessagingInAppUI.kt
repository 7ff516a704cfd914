/*
 * Builds the top-level messaging UI from one shared global state. It applies the theme's color
 * schemes and icons, then replaces the link handler with an InternalUriHandler built from the
 * configured URL display mode, the existing handler and a custom-tab launcher. It also supplies
 * the custom view components before NavigationHost draws the screens.
 */
package com.salesforce.android.smi.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.internal.common.component.ViewComponentsCompositionProvider
import com.salesforce.android.smi.ui.internal.common.domain.extensions.launchCustomTab
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * When no global state is passed, one is remembered from the current context, uiClient and onExit.
 */
@Composable
internal fun InternalMessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
    globalState: SMIGlobalState = SMIGlobalState.rememberGlobalState(LocalContext.current, uiClient, onExit)
) {

    SMITheme(globalState.colorSchemes, globalState.icons) {
        val context = LocalContext.current
        // Read before CompositionLocalProvider overrides LocalUriHandler, so InternalUriHandler
        // receives the outer handler rather than itself.
        val uriHandler = LocalUriHandler.current

        CompositionLocalProvider(
            LocalUriHandler provides InternalUriHandler(
                globalState.configuration.urlDisplayMode,
                uriHandler,
            ) { url -> context.launchCustomTab(url) }) {
            // Placed inside the provider, so every screen under NavigationHost sees both the
            // replaced link handler and the custom components.
            ViewComponentsCompositionProvider(globalState.viewComponents) {
                NavigationHost(globalState)
            }
        }
    }

}

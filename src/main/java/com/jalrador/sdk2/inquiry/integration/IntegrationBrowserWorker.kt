/*
 * Opens a URL in a browser tab from a workflow and reports when that browser step is over. When
 * run() is collected, it launches either an auth tab or a plain custom tab through the injected
 * BrowserClient, chosen by useAuthTab. It then suspends on a browser signal and emits a single
 * Complete output. The url and the tab choice are fixed per instance by the assisted factory.
 */
package com.jalrador.sdk2.inquiry.integration

import androidx.browser.auth.AuthTabIntent
import androidx.browser.customtabs.CustomTabsIntent
import browser.BrowserClient
import browsertab.AuthTabConfig
import browsertab.BrowserSignal
import browsertab.CustomTabConfig
import com.squareup.workflow1.Worker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

internal class IntegrationBrowserWorker @AssistedInject constructor(
    private val customTabsLauncher: BrowserClient,
    @Assisted private val url: String,
    @Assisted private val useAuthTab: Boolean
) : Worker<IntegrationBrowserWorker.Output> {

    override fun run(): Flow<Output> = flow {
        // Only the launch is switched to the main dispatcher; the wait and the emit below run in
        // the collector's own context.
        withContext(Dispatchers.Main) {
            if (useAuthTab) {
                val authTabClient = AuthTabIntent.Builder().build()

                val authTabUrl = BrowserUrlHelper.buildLaunchUrl(url)
                val callback = BrowserUrlHelper.callbackScheme()

                customTabsLauncher.launch(AuthTabConfig(authTabClient, url, authTabUrl, callback))
            } else {
                val customTabsClient = CustomTabsIntent.Builder().build()

                customTabsLauncher.launch(CustomTabConfig(customTabsClient, url))
            }
        }

        // Wait for the first browser signal, or for the signal flow to end.
        BrowserSignal().take(1).toList()

        // Complete is emitted once per run, whether the wait ended with a signal or with the
        // signal flow finishing empty.
        emit(Output.Complete)
    }

    interface Output {
        data object Complete : Output
    }

    @AssistedFactory
    interface Factory {
        fun create(url: String, useAuthTab: Boolean): IntegrationBrowserWorker
    }
}

/*
 * Shows the in-app messaging UI in its own activity. It reads a UIConfiguration from the intent's
 * "configuration" extra, builds a client through the UIClient factory, and finishes when the UI
 * calls onExit.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat

class MessagingInappActivity : ComponentActivity(){
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configuration: UIConfiguration? = IntentCompat.getParcelableExtra(
            intent,
            "configuration",
            UIConfiguration::class.java
        )

        if (configuration != null) {
            val client = UIClient.factory().create(configuration)

            setContent {
                com.salesforce.android.smi.ui.MessagingInAppUI(uiClient = client, onExit = {
                    finish()
                })
            }
        }
        else {
            // With no configuration extra, the activity closes at once and shows nothing.
            finish()
        }
    }
}

/*
 * Renders a system message as a received rich link entry, forwarding highlight, title and uri.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.runtime.Composable

@Composable
internal fun renderSystemMessage(highlight: Boolean, title: String, uri: Uri?) = RichLinkEntry(isLocal = false, highlight, title, uri)

/*
 * Draws a debug screen with a Compose Scaffold whose top bar comes from a shared composable
 * singleton. The body is one centred text label read from a string resource.
 */
@file:JvmName("DebugScreenKt")

package com.talrador.drive.android.app.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun DebugScreen() {
    val context = LocalContext.current
    // contentPadding must be applied so content is not drawn under the bars.
    Scaffold(
        topBar = { DebugComposableSingletons.INSTANCE.appBar.invoke(currentComposer, 0) }
    ) { contentPadding ->
        Surface(modifier = Modifier.padding(contentPadding)) {
            // The label text comes from getString with a raw resource id, so it follows the device
            // locale.
            DebugLabel(itemOne = context.getString(2131953820), modifier = Modifier)
        }
    }
}

@Composable
private fun DebugLabel(modifier: Modifier = Modifier, itemOne: String) {
    // The padding is added after any modifier the caller passes, and the Column centres its one
    // Text horizontally at the top.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp, horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) { Text(text = itemOne) }
}

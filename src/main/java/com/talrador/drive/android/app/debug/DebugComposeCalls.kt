@file:JvmName("DebugComposeCalls")

package com.talrador.drive.android.app.debug

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// material3's Text and TopAppBar take inline-class arguments (Color, Dp), so their JVM names are
// mangled and the Java lambdas of DebugComposableSingletons cannot name them: they call these.

@Composable
fun DebugText(text: String) {
    Text(text = text)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

/*
 * Passes a ViewComponents set down the composition tree. ViewComponentsCompositionProvider binds
 * the given set to LocalViewComponents, so composables inside content read it from that local.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.salesforce.android.smi.ui.ViewComponents

/**
 * Composables with no provider above them get ViewComponents.defaultComponents.
 */
internal val LocalViewComponents = compositionLocalOf { ViewComponents.defaultComponents }

@Composable
internal fun ViewComponentsCompositionProvider(
    viewComponents: ViewComponents,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(value = LocalViewComponents provides viewComponents, content = content)
}

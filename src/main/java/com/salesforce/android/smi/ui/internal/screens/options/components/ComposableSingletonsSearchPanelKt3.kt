/*
 * Holds the leading search icon, drawn from the theme's icon set at the small spacing20 size. Its
 * content description is null, so Compose gives it no accessibility label and screen readers treat
 * it as decorative.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

internal object ComposableSingletonsSearchPanelKt3 {
    @JvmField
    val lambda2: @Composable () -> Unit = {
        val modifier = Modifier.size(SMIDimens.SMIDimensSmall.spacing20)
        Icon(
            MaterialTheme.icons.search,
            contentDescription = null,
            modifier = modifier,
            tint = LocalContentColor.current.tintFor(MaterialTheme.icons.search),
        )
    }
}

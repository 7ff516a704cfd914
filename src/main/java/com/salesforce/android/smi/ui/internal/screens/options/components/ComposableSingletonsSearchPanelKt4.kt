/*
 * Holds the trailing cancel icon. Unlike the leading search icon, it carries a localised content
 * description, so screen readers announce it. It has no size modifier, so it uses Icon's default
 * size.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.icons

internal object ComposableSingletonsSearchPanelKt4 {
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(
            MaterialTheme.icons.cancel,
            contentDescription = stringResource(SmiStringIds.searchTrailingIconDescription),
            tint = LocalContentColor.current.tintFor(MaterialTheme.icons.cancel),
        )
    }
}

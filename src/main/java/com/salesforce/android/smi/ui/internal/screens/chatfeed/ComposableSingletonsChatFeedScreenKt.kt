/*
 * Holds one reusable composable lambda that draws the options-menu icon. It uses a localized
 * content description and a tint taken from the theme's top-bar branding for that icon.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

internal object ComposableSingletonsChatFeedScreenKt {
    /**
     * The theme's icons and branding are read when the lambda composes, not when the object is
     * created.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.optionsMenu,
            contentDescription = stringResource(R.string.chat_feed_icon_description),
            tint = MaterialTheme.branding.common.topBarIcon.tintFor(MaterialTheme.icons.optionsMenu)
        )
    }
}

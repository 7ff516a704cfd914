package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.blendWith
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

/**
 * One shared instance of the feed-icon lambda. Its tint is the branding primary colour put through
 * blendWith with the same icon painter.
 */
internal object ComposableSingletonsChatFeedScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().chatFeedIcon,
            contentDescription = stringResource(R.string.chat_feed_icon_description),
            tint = MaterialTheme.getBranding().colors.primary.blendWith(MaterialTheme.getIcons().chatFeedIcon)
        )
    }
}

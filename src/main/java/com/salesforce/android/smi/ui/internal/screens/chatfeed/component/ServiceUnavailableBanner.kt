/*
 * Shows a full-width banner in the chat feed for a network connectivity change or for being
 * outside business hours. ServiceUnavailableBanner decides from the same two inputs whether the
 * banner is visible and animates it in and out, then hands them to Banner. Banner picks the text
 * and icon and draws them in a centred row.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

// Function to render the banner
@Composable
private fun Banner(
    networkConnectivityStatus: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean
) {

    // The order of the branches sets precedence: network state wins over business hours. For
    // example, Disconnected while outside business hours shows the disconnected message. A null
    // result means nothing is drawn.
    val bannerResources = when {
        networkConnectivityStatus == NetworkIndicatorManager.NetworkIndicatorState.Connected -> {
            BannerResources(
                text = stringResource(SmiStringIds.networkConnected),
                backGroundColor = MaterialTheme.branding.chatFeed.bannerBackground,
                icon = MaterialTheme.icons.bannerConnection
            )
        }

        networkConnectivityStatus == NetworkIndicatorManager.NetworkIndicatorState.Disconnected -> {
            BannerResources(
                text = stringResource(SmiStringIds.networkDisconnected),
                backGroundColor = MaterialTheme.branding.chatFeed.bannerBackground,
                icon = MaterialTheme.icons.bannerConnection
            )
        }

        // Reached only when the network state is neither Connected nor Disconnected.
        !isWithinBusinessHours -> {
            BannerResources(
                text = stringResource(SmiStringIds.outsideBusinessHours),
                backGroundColor = MaterialTheme.branding.chatFeed.bannerBackground,
                icon = MaterialTheme.icons.bannerBusinessHours
            )
        }

        else -> null
    }

    // When no branch matched, Banner emits no content, even if the surrounding AnimatedVisibility
    // is showing.
    bannerResources?.let {
        // mergeDescendants lets accessibility services read the icon and text as one element.
        // Because the icon's contentDescription is null, only the text is announced.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(it.backGroundColor)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size is applied before padding, so the 12 start padding is taken from inside the 32
            // box, leaving a 20-wide area for the icon's image.
            Icon(
                painter = it.icon,
                tint = MaterialTheme.branding.chatFeed.bannerText
                    .tintFor(it.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(SMIDimens.SMIDimensSmall.spacing32)
                    .padding(
                        start = SMIDimens.SMIDimensMedium.spacing12
                    )
            )
            Text(
                text = it.text,
                color = MaterialTheme.branding.chatFeed.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(SMIDimens.SMIDimensMedium.spacing12)
            )
        }
    }
}

// Main composable to decide whether to show the banner
@Composable
internal fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean
) {

    // The banner is visible when outside business hours or when the network state is anything
    // other than None. On exit it slides, shrinks and fades together.
    AnimatedVisibility(
        visible = !isWithinBusinessHours || (networkIndicatorState != NetworkIndicatorManager.NetworkIndicatorState.None),
        enter = slideInVertically {
            // An initial offset of 0 means the slide adds no movement on enter. The visible motion
            // comes from expanding down from the top and fading in from 0.3 alpha.
            0
        } + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // Banner receives the same inputs and works out again which message to show.
        Banner(networkIndicatorState, isWithinBusinessHours)
    }
}

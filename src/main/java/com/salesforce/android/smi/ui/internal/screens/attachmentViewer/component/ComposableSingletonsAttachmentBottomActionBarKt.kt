/*
 * Stores composable lambdas as properties of an object so the bottom action bar can reuse the same
 * instances for its back, save and share controls. Each icon tints itself by taking the theme's
 * content color for the branded action-bar background and passing it through tintFor with the same
 * painter the icon draws. The save button runs with PermissionGateScope as its receiver and nests
 * the save icon.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import androidx.compose.material3.contentColorFor
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Icon and button contents used by the attachment bottom action bar.
 */
internal object ComposableSingletonsAttachmentBottomActionBarKt {
    /**
     * Back-navigation icon whose label comes from the shared navigateBack string id.
     */
    val leadingActionIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.arrowBack,
            contentDescription = stringResource(SmiStringIds.navigateBack),
            tint = MaterialTheme.colorScheme.contentColorFor(
                backgroundColor = MaterialTheme.branding.common.actionBarBackground,
            ).tintFor(MaterialTheme.icons.arrowBack),
        )
    }

    /**
     * Download icon labeled with the shared save string. It is shown inside saveFileButtonContent
     * rather than used on its own.
     */
    val saveFileIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.download,
            contentDescription = stringResource(SmiStringIds.save),
            tint = MaterialTheme.colorScheme.contentColorFor(
                backgroundColor = MaterialTheme.branding.common.actionBarBackground,
            ).tintFor(MaterialTheme.icons.download),
        )
    }

    /**
     * onClick resolves to the PermissionGateScope receiver's member, so the button's tap action is
     * supplied by whoever opens the scope, not by this object.
     */
    val saveFileButtonContent: @Composable PermissionGateScope.() -> Unit = {
        IconButton(
            onClick = onClick,
            content = saveFileIcon,
        )
    }

    /**
     * Share icon whose label comes from a module string resource instead of SmiStringIds, unlike
     * the other two icons.
     */
    val trailingActionIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.share,
            contentDescription = stringResource(R.string.smi_fileAttachmentActionBar_share),
            tint = MaterialTheme.colorScheme.contentColorFor(
                backgroundColor = MaterialTheme.branding.common.actionBarBackground,
            ).tintFor(MaterialTheme.icons.share),
        )
    }
}

package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.onColor
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Icon and button contents used by the attachment bottom action bar.
 */
internal object ComposableSingletonsAttachmentBottomActionBarKt {
    /**
     * The tint comes from onColor, using the branding background and the same icon that is drawn.
     * The save and trailing icons follow this pattern, so all three icons are tinted against one
     * background.
     */
    val leadingActionIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.leadingAction,
            contentDescription = stringResource(SmiStringIds.leadingActionDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.branding.colors.background,
                colorProvider = MaterialTheme.icons.leadingAction,
            ),
        )
    }

    val saveFileIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.saveFile,
            contentDescription = stringResource(SmiStringIds.saveFileDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.branding.colors.background,
                colorProvider = MaterialTheme.icons.saveFile,
            ),
        )
    }

    /**
     * onClick resolves from the PermissionGateScope receiver, so pressing the button triggers
     * whatever action that scope supplies.
     */
    val saveFileButtonContent: @Composable PermissionGateScope.() -> Unit = {
        IconButton(
            onClick = { requestPermission() },
            content = saveFileIcon,
        )
    }

    val trailingActionIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.trailingAction,
            contentDescription = stringResource(SmiStringIds.trailingActionDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.branding.colors.background,
                colorProvider = MaterialTheme.icons.trailingAction,
            ),
        )
    }
}

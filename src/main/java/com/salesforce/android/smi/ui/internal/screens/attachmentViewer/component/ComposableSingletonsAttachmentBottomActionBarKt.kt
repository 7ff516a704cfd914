package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.onColor
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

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
            painter = MaterialTheme.getIcons().leadingAction,
            contentDescription = stringResource(SmiStringIds.leadingActionDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.getBranding().colors.background,
                colorProvider = MaterialTheme.getIcons().leadingAction,
            ),
        )
    }

    val saveFileIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().saveFile,
            contentDescription = stringResource(SmiStringIds.saveFileDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.getBranding().colors.background,
                colorProvider = MaterialTheme.getIcons().saveFile,
            ),
        )
    }

    /**
     * onClick resolves from the PermissionGateScope receiver, so pressing the button triggers
     * whatever action that scope supplies.
     */
    val saveFileButtonContent: @Composable PermissionGateScope.() -> Unit = {
        IconButton(
            onClick = onClick,
            content = saveFileIcon,
        )
    }

    val trailingActionIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().trailingAction,
            contentDescription = stringResource(SmiStringIds.trailingActionDescription),
            tint = onColor(
                backgroundColor = MaterialTheme.getBranding().colors.background,
                colorProvider = MaterialTheme.getIcons().trailingAction,
            ),
        )
    }
}

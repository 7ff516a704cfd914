package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.contrastingTint
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

/**
 * Draws the icon for a file's MIME type, tinted from the branding colors; modifier and
 * contentDescription are passed through unchanged.
 */
@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    val type = SupportedFileType.fromMimeType(mimeType)
    // Any type without its own branch, including whatever fromMimeType returns for an unrecognized
    // MIME type, falls through to the default icon and tint.
    when (type) {
        // Each branch passes contrastingTint the same icon it draws, so changing a branch's
        // imageVector means changing that argument as well, or the tint is worked out for a
        // different icon than the one shown.
        SupportedFileType.CSV ->
            Icon(
                imageVector = MaterialTheme.getIcons().csvIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.csvTint contrastingTint
                        MaterialTheme.getIcons().csvIcon,
            )
        SupportedFileType.TEXT ->
            Icon(
                imageVector = MaterialTheme.getIcons().textIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.textTint contrastingTint
                        MaterialTheme.getIcons().textIcon,
            )
        SupportedFileType.EXCEL ->
            Icon(
                imageVector = MaterialTheme.getIcons().excelIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.excelTint contrastingTint
                        MaterialTheme.getIcons().excelIcon,
            )
        SupportedFileType.WORD ->
            Icon(
                imageVector = MaterialTheme.getIcons().wordIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.wordTint contrastingTint
                        MaterialTheme.getIcons().wordIcon,
            )
        SupportedFileType.XML ->
            Icon(
                imageVector = MaterialTheme.getIcons().xmlIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.xmlTint contrastingTint
                        MaterialTheme.getIcons().xmlIcon,
            )
        else ->
            Icon(
                imageVector = MaterialTheme.getIcons().defaultIcon,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.getBranding().colors.defaultTint contrastingTint
                        MaterialTheme.getIcons().defaultIcon,
            )
    }
}

/*
 * Draws a file icon whose picture and tint depend on a mime type. The mime type is mapped once to
 * a SupportedFileType; the CSV, TEXT, EXCEL, WORD and XML cases each get their own painter and
 * branding tint, and every other result gets a generic file icon. The modifier and
 * contentDescription are passed through unchanged in every branch.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    val type = SupportedFileType.fromMimeType(mimeType)
    // The when has an else branch, so any value fromMimeType returns that has no case here,
    // including types added later, draws the generic file icon tinted with colorScheme.onSurface
    // instead of a branding color.
    when (type) {
        // Each specific branch hands tintFor the same painter that it draws, so changing a
        // branch's icon means changing both painter references together.
        SupportedFileType.CSV ->
            Icon(
                painter = MaterialTheme.icons.fileCsv,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.fileIconCsv.tintFor(
                        MaterialTheme.icons.fileCsv),
            )
        SupportedFileType.TEXT ->
            Icon(
                painter = MaterialTheme.icons.fileTxt,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.fileIconTxt.tintFor(
                        MaterialTheme.icons.fileTxt),
            )
        // EXCEL takes its tint from the fileIconXls branding entry.
        SupportedFileType.EXCEL ->
            Icon(
                painter = MaterialTheme.icons.fileExcel,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.fileIconXls.tintFor(
                        MaterialTheme.icons.fileExcel),
            )
        SupportedFileType.WORD ->
            Icon(
                painter = MaterialTheme.icons.fileWord,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.fileIconWord.tintFor(
                        MaterialTheme.icons.fileWord),
            )
        SupportedFileType.XML ->
            Icon(
                painter = MaterialTheme.icons.fileXml,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.branding.chatFeed.fileIconXml.tintFor(
                        MaterialTheme.icons.fileXml),
            )
        else ->
            Icon(
                painter = MaterialTheme.icons.file,
                contentDescription = contentDescription,
                modifier = modifier,
                tint =
                    MaterialTheme.colorScheme.onSurface.tintFor(
                        MaterialTheme.icons.file),
            )
    }
}

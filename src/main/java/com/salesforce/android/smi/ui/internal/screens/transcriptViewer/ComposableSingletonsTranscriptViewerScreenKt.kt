/*
 * Holds shared Compose lambdas for the transcript viewer: a tinted download icon, an icon button
 * that shows it inside a permission gate, a tinted share icon, and preview content for the loaded,
 * loading and failed states.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

/**
 * Each field is built once when this object initializes, so every use shares the same lambda
 * instance.
 */
internal object ComposableSingletonsTranscriptViewerScreenKt {
    /**
     * The download icon's tint comes from tintFor on the primary color, using the same icon it is
     * drawn with.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(MaterialTheme.icons.download, stringResource(SmiStringIds.save), tint = MaterialTheme.colorScheme.primary.tintFor(MaterialTheme.icons.download))
    }

    /**
     * Runs with PermissionGateScope as receiver, so the button's onClick is the gate's handler and
     * its content is the lambda1 icon.
     */
    @JvmField
    val lambda2: @Composable PermissionGateScope.() -> Unit = {
        IconButton(onClick = onClick, content = lambda1)
    }

    /**
     * Tinted the same way as the download icon.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Icon(MaterialTheme.icons.share, stringResource(R.string.smi_fileAttachmentActionBar_share), tint = MaterialTheme.colorScheme.primary.tintFor(MaterialTheme.icons.share))
    }

    // Preview content: a loaded transcript file
    @JvmField
    val lambda4: @Composable () -> Unit = {
        TranscriptViewerScreen(Result.Success(File("")), "title", { }, { }, { _, _ -> })
    }

    // Preview content: transcript still loading
    @JvmField
    val lambda5: @Composable () -> Unit = {
        TranscriptViewerScreen(Result.Loading, "title", { }, { }, { _, _ -> })
    }

    // Preview content: transcript failed to load
    @JvmField
    val lambda6: @Composable () -> Unit = {
        TranscriptViewerScreen(Result.Error(Exception("Fake error")), "title", { }, { }, { _, _ -> })
    }
}

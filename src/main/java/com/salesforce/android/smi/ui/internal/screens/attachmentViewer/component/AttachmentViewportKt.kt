/*
 * Renders an attachment to fill its parent, centered, inside a box that measures its own bounds
 * and passes them to AttachmentRendering as the container size for zoom and pan. The two
 * AttachmentViewport overloads differ only in the attachment's type, a File or an untyped value.
 * Both fit the content, enable zoom and pan, disable rotation, and send the caller only the zoom
 * factor from each transform update.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import java.io.File

/**
 * Uses BoxWithConstraints so the content lambda can read the incoming constraints. fillMaxSize is
 * chained after the caller's modifier, so the box always asks for all available space.
 */
@Composable
private fun AttachmentPreviewContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/**
 * The preview viewport on the attachment viewer.
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    file: File,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier = modifier) {
        // Takes the largest size the parent allows, not the measured content size. Under an
        // unbounded parent these values are Constraints.Infinity.
        val parentSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        // The transform callback drops its second and third arguments, so callers learn the zoom
        // level but never the pan or rotation.
        AttachmentRendering(
            modifier = Modifier.fillMaxSize(),
            attachment = file,
            contentScale = ContentScale.Fit,
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            containerConstraints = parentSize,
            onTransformChanged = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick,
        )
    }
}

/**
 * Overload for an attachment not given as a File. The value goes to AttachmentRendering unchanged,
 * so which types display is decided there.
 */
@Composable
internal fun AttachmentViewport(
    modifier: Modifier = Modifier,
    attachment: Any?,
    onZoomChanged: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    AttachmentPreviewContainer(modifier = modifier) {
        val parentSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        AttachmentRendering(
            modifier = Modifier.fillMaxSize(),
            attachment = attachment,
            contentScale = ContentScale.Fit,
            contentDescription = contentDescription,
            enableZoom = true,
            enableRotate = false,
            enablePan = true,
            containerConstraints = parentSize,
            onTransformChanged = { zoom, _, _ -> onZoomChanged(zoom) },
            onClick = onClick,
        )
    }
}

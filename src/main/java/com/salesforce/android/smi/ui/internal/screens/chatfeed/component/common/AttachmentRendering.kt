/*
 * Shows a chat attachment image through Coil's AsyncImage, tinting the placeholder with the
 * theme's primary color until a load succeeds. The second overload adds double-tap, pinch, rotate
 * and pan handling through a graphics layer, and reports each new transform to the caller. If all
 * three gestures are off, it hands off to the plain overload. The private helpers compute the next
 * scale, rotation and offset from each gesture event, clamping scale to the range from 1 to
 * maxScale and limiting the offset by the current zoom.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize

import coil3.compose.AsyncImage
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Plain overload: the image is only drawn, with no gesture handling, and it fits inside its bounds
 * by default.
 */
@Suppress("NAME_SHADOWING")
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter = MaterialTheme.icons.placeholderImage,
    error: Painter = placeholder,
    contentDescription: String? = null,
) {
    // Stays false after a failed load, so the error painter is also tinted; it turns true only in
    // onSuccess, which removes the tint.
    var loaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = context.imageLoader
    val imageRequest = attachment?.let {
        ImageRequest.Builder(context).data(attachment).crossfade(true).build()
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        contentScale = contentScale,
        colorFilter = if (!loaded) {
            ColorFilter.tint(MaterialTheme.colorScheme.primary)
        } else {
            null
        },
        onSuccess = {
            loaded = true
        },
    )
}

/**
 * Interactive overload: it crops by default, unlike the plain overload, and containerConstraints
 * gives the size used when clamping the pan offset.
 */
@Suppress(
    "NAME_SHADOWING",
    "MagicNumber",
)
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    attachment: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    placeholder: Painter = MaterialTheme.icons.placeholderImage,
    error: Painter = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    containerConstraints: IntSize,
    onTransformChanged: ((zoom: Float, offset: Offset, rotation: Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var loaded by remember { mutableStateOf(false) }

    // With every gesture disabled, it delegates to the plain overload, passing along this
    // overload's contentScale, which defaults to Crop.
    if (!enableZoom && !enableRotate && !enablePan) {
        AttachmentRendering(modifier, attachment, contentScale, placeholder, error = error, contentDescription = contentDescription)
    } else {
        val context = LocalContext.current

        val widthConst = containerConstraints.width
        val heightConst = containerConstraints.height

        // Transform state shared by the double-tap handler, the gesture callback and the graphics
        // layer; scale 1, rotation 0 and a zero offset mean the image is untransformed.
        var scale by remember { mutableFloatStateOf(1f) }
        var rotation by remember { mutableFloatStateOf(0f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        var size by remember { mutableStateOf(IntSize.Zero) }

        // Restarts whenever any of the three keys changes, so the caller hears about every new
        // transform; it also runs once on first composition with the values 1, zero and 0.
        LaunchedEffect(key1 = scale, key2 = rotation, key3 = offset) {
            onTransformChanged?.invoke(scale, offset, rotation)
        }

        val imageLoader = context.imageLoader

        AsyncImage(
            model = attachment?.let {
                ImageRequest.Builder(context).data(attachment).crossfade(true).build()
            },
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    // Double tap resets a zoomed image, otherwise zooms in
                    onDoubleClick = {
                        when {
                            // Any zoom above 1 makes a double tap fully reset rotation, offset and
                            // scale; at exactly 1 it zooms in instead.
                            scale > 1f -> {
                                rotation = 0f
                                offset = Offset.Zero
                                scale = 1f
                            }

                            else -> {
                                // From scale 1 this gives 2; with maxScale 1.5 the result is
                                // clamped to 1.5.
                                scale = (scale * 2).coerceIn(1f, maxScale)
                            }
                        }
                    },
                    onClick = { onClick() },
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offset.x,
                    translationY = offset.y,
                    rotationZ = rotation,
                )
                .pointerInput(Unit) {
                    // The predicate is true only while zoomed in or while exactly two pointers are
                    // down, so a single-finger drag on an unzoomed image does not count.
                    detectMultiplePointerTransformGestures(
                        predicate = { event ->
                            scale > 1f || event.changes.size == 2
                        },
                        shouldConsume = true,
                        onGesture = { _, pan, zoom, rotationChange ->
                            scale = computeZoomedScale(enableZoom, scale, zoom, maxScale)
                            rotation = computeRotation(enableRotate, rotation, rotationChange)
                            offset = computePannedOffset(enablePan, offset, pan, scale, size, widthConst, heightConst)
                        },
                    )
                }
                .onSizeChanged {
                    // The laid-out size, which the graphics layer does not change;
                    // computePannedOffset measures its pan limits against it.
                    size = it
                },
            placeholder = placeholder,
            error = error,
            contentScale = contentScale,
            colorFilter = if (!loaded) {
                ColorFilter.tint(MaterialTheme.colorScheme.primary)
            } else {
                null
            },
            onSuccess = {
                loaded = true
            },
        )
    }
}

/**
 * Applies the pan to the offset and keeps the result within the bounds that the current scale allows.
 */
private fun computePannedOffset(
    enablePan: Boolean,
    offset: Offset,
    pan: Offset,
    scale: Float,
    size: IntSize,
    widthConst: Int,
    heightConst: Int,
): Offset {
    if (enablePan) {
        // The pan is multiplied by the scale, so a 10 px drag at scale 2 moves the offset by 20
        // px.
        val pannedOffset = offset + pan * scale
        val scaleExcess = scale - 1
        // Example: width 1000 inside a 1000-wide container at scale 2 gives maxX = 1000 × 1 / 2 =
        // 500; height 800 inside a 1000-high container gives maxY = (800 − 100) × 1 / 2 = 350.
        val maxX = (size.width - (widthConst - size.width) / 2f) * scaleExcess / 2f
        val maxY = (size.height - (heightConst - size.height) / 2f) * scaleExcess / 2f
        // Pinning the lower bound to at most 0 and the upper bound to at least 0 keeps coerceIn's
        // range valid when maxX or maxY is negative. For example, width 300 in a 1000-wide
        // container gives a negative maxX, so x is held at 0.
        return Offset(
            pannedOffset.x.coerceIn((-maxX).coerceAtMost(0f), maxX.coerceAtLeast(0f)),
            pannedOffset.y.coerceIn((-maxY).coerceAtMost(0f), maxY.coerceAtLeast(0f)),
        )
    }
    // With panning off, the offset is returned unchanged, so it keeps any value set earlier, such
    // as the zero set by a double-tap reset.
    return offset
}

private fun computeRotation(enableRotate: Boolean, rotation: Float, rotationChange: Float): Float {
    // Rotation builds up without wrapping, so values beyond 360 degrees are kept as they are.
    return if (enableRotate) rotation + rotationChange else rotation
}

/**
 * Zoom is a multiplier: scale 3 with zoom 1.5 gives 4.5, clamped to a maxScale of 4; scale 2 with
 * zoom 0.2 gives 0.4, raised to 1.
 */
private fun computeZoomedScale(enableZoom: Boolean, scale: Float, zoom: Float, maxScale: Float): Float {
    if (enableZoom) {
        return (scale * zoom).coerceIn(1f, maxScale)
    }
    return scale
}

/*
 * Builds the capture-screen frame graphics for government ID overlays: a rounded, stroked
 * GradientDrawable and the pair of drawable and style resource ids for a given overlay. Both
 * functions follow the same pattern. They start from built-in defaults, resolve a theme attribute
 * to a style, and then let any value set in that style replace the matching default. Each
 * TypedArray obtained from a style is recycled before the function returns its result.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.jalrador.sdk2.inquiry.shared.resolveAttributeResourceId

fun Context.buildFrameDrawable(frameStyle: Int): GradientDrawable {
    // These resource values are the fallbacks; each one is replaced only if the resolved style
    // sets the matching attribute. For example, a style that sets only pi2_frameCornerRadius keeps
    // the default stroke width and colour.
    var cornerRadius = resources.getDimension(R.dimen.pi2_frame_corner_radius)
    var strokeWidth = resources.getDimensionPixelSize(R.dimen.pi2_frame_default_stroke_width)
    var strokeColor = ContextCompat.getColor(this, R.color.pi2_frame_default_stroke)

    // When resolveAttributeResourceId returns null, no style is read and the drawable uses the
    // three resource defaults unchanged.
    val overlayFrameStyleId = resolveAttributeResourceId(frameStyle)
    if (overlayFrameStyleId != null) {
        val overlayFrameStyle = obtainStyledAttributes(overlayFrameStyleId, R.styleable.Pi2IdFrame)
        cornerRadius = overlayFrameStyle.getDimension(R.styleable.Pi2IdFrame_pi2_frameCornerRadius, cornerRadius)
        strokeWidth = overlayFrameStyle.getDimensionPixelSize(R.styleable.Pi2IdFrame_pi2_frameStrokeWidth, strokeWidth)
        strokeColor = overlayFrameStyle.getColor(R.styleable.Pi2IdFrame_pi2_frameStrokeColor, strokeColor)
        // The TypedArray is recycled only after all three values have been read, because it must
        // not be used once it is recycled.
        overlayFrameStyle.recycle()
    }

    // The drawable has no fill colour set here, only a stroke and a corner radius, so it draws as
    // an outline.
    return GradientDrawable().apply {
        this.cornerRadius = cornerRadius
        setStroke(strokeWidth, strokeColor)
    }
}

/**
 * Chooses a default frame drawable and frame style per overlay. The Passport and Barcode overlays
 * each get their own defaults, and the other overlays share the generic ones. A theme style
 * resolved from a per-overlay attribute can override either id. Custom overlays are treated like
 * GenericFront for both defaults.
 */
fun Context.getOverlayFrameIds(overlay: Screen.Overlay): FrameGuideResIds {
    val defaultFrame = when (overlay) {
        Screen.Overlay.Passport -> R.drawable.pi2_frame_rounded_bigger
        Screen.Overlay.Barcode -> R.drawable.pi2_frame_rectangle
        is Screen.Overlay.Custom,
        Screen.Overlay.CornersOnly,
        Screen.Overlay.GenericFront,
        Screen.Overlay.Rectangle,
        -> R.drawable.pi2_frame_rounded
    }
    val defaultFrameStyle = when (overlay) {
        Screen.Overlay.Passport -> R.style.pi2_FrameStyle_Passport
        Screen.Overlay.Barcode -> R.style.pi2_FrameStyle_Barcode
        Screen.Overlay.Rectangle -> R.style.pi2_FrameStyle_Rectangle
        Screen.Overlay.CornersOnly -> R.style.pi2_FrameStyle_CornersOnly
        is Screen.Overlay.Custom,
        Screen.Overlay.GenericFront,
        -> R.style.pi2_FrameStyle_GenericFront
    }

    val styleAttr = when (overlay) {
        Screen.Overlay.Barcode -> R.attr.pi2_secondaryButtonStyle_barcodeOverlay
        Screen.Overlay.Passport -> R.attr.pi2_secondaryButtonStyle_passportOverlay
        Screen.Overlay.CornersOnly,
        Screen.Overlay.Rectangle,
        is Screen.Overlay.Custom,
        Screen.Overlay.GenericFront,
        -> R.attr.pi2_secondaryButtonStyle_genericFrontOverlay
    }
    // If the attribute does not resolve, the defaults chosen above are returned. If it does
    // resolve, each id falls back to its default on its own when the style omits it.
    val overlayStyleId = resolveAttributeResourceId(styleAttr)
    if (overlayStyleId != null) {
        val overlayStyle = obtainStyledAttributes(overlayStyleId, R.styleable.Pi2IdFrameGuideAssets)
        val frame = overlayStyle.getResourceId(R.styleable.Pi2IdFrameGuideAssets_pi2_guideFrame, defaultFrame)
        val frameStyle = overlayStyle.getResourceId(R.styleable.Pi2IdFrameGuideAssets_pi2_guideFrameStyle, defaultFrameStyle)
        overlayStyle.recycle()
        return FrameGuideResIds(frame, frameStyle)
    }
    return FrameGuideResIds(defaultFrame, defaultFrameStyle)
}

/*
 * Defines the ArrowBack icon on ArrowBackIcons as a 24 by 24 dp filled vector. It is built on
 * first read, then kept in a file-level variable so later reads return the same ImageVector.
 */
package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

import androidx.compose.ui.unit.Dp

/**
 * Null until ArrowBack is first read.
 */
private var cachedIcon: ImageVector? = null

public val ArrowBackIcons.ArrowBack: ImageVector
    get() {
        val cached = cachedIcon
        if (cached != null) return cached
        // The path traces a shaft from x 20 to 7.83 between y 11 and 13, with an arrowhead tipped
        // at (4, 12). autoMirror lets Compose flip the icon in right-to-left layouts.
        val computed = ImageVector.Builder(name = "AutoMirrored.Outlined.ArrowBack", defaultWidth =
                Dp(24.0f), defaultHeight = Dp(24.0f), viewportWidth = 24.0f, viewportHeight =
                24.0f, autoMirror = true).addPath(pathData = PathBuilder().moveTo(20.0f, 11.0f).horizontalLineTo(7.83f).lineToRelative(5.59f,
                -5.59f).lineTo(12.0f, 4.0f).lineToRelative(-8.0f, 8.0f).lineToRelative(8.0f, 8.0f).lineToRelative(1.41f, -1.41f).lineTo(7.83f,
                13.0f).horizontalLineTo(20.0f).verticalLineToRelative(-2.0f).close().nodes, pathFillType = DefaultFillType,
                name = "", fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f).build()
        cachedIcon = computed
        return computed
    }

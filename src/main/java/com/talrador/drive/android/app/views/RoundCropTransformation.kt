/*
 * Turns each loaded bitmap into a new circular bitmap whose side is the shorter edge, recycling
 * the intermediate bitmaps so that only the result stays alive.
 */
package com.talrador.drive.android.app.views

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation for avatars and small images: crops the bitmap to its centred square and
 * masks it to a circle.
 */
class RoundCropTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // For a 400x300 bitmap, size is 300, x is 50 and y is 0, which keeps the centred square.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the region covers it all, and recycling
        // then would destroy the bitmap still in use.
        if (squared != source) {
            source.recycle()
        }

        // config can be null, so ARGB_8888 is used instead.
        val result = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    /**
     * Every instance has the same key because the transformation takes no parameters.
     */
    override fun key(): String = "round_crop"
}

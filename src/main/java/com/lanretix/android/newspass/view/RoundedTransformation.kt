/*
 * Picasso transformation that redraws an image into a rounded rectangle inset by a margin, leaving
 * the border transparent.
 */
package com.lanretix.android.newspass.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // For a 100x100 source with margin 4, the rectangle spans 4 to 96 on both axes; pixels
        // outside it stay transparent in the fresh ARGB_8888 bitmap.
        val rectF = RectF(
            margin.toFloat(),
            margin.toFloat(),
            (source.width - margin).toFloat(),
            (source.height - margin).toFloat()
        )

        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        // The output is always a newly created bitmap, so the source is recycled, as Picasso
        // expects when a transformation returns a different bitmap.
        if (source != output) source.recycle()

        return output
    }

    override fun key(): String {
        // Picasso uses this as the cache key, so each radius and margin pair is cached separately.
        return "rounded(radius=$radius, margin=$margin)"
    }
}

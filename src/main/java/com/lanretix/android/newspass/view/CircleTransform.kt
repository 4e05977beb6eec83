/*
 * A Picasso transformation that paints the centred square as a shader through a circle onto a new
 * ARGB bitmap, leaving the corners transparent.
 */
package com.lanretix.android.newspass.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the image to a circle, centred on the shorter side.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        // A 200×100 image gives size 100, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the square is the whole image; recycling
        // it then would destroy pixels still needed.
        if (squared != source) {
            source.recycle()
        }

        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val r = size / 2f
        Canvas(output).drawCircle(r, r, r, paint)
        squared.recycle()
        return output
    }

    override fun key(): String = "circle"
}

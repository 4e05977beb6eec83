/*
 * TextView that, after each layout pass, lowers its font size one pixel at a time until the text
 * fits the laid-out width, stopping at a floor size.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

class FontFitTextView: TextView {

    companion object {
        /**
         * Used as a floor size in pixels, not as a starting size.
         */
        private const val DEFAULT_TEXT_SIZE = 10.0f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // Shrinks the text size step by step until the text fits the view width, but not below DEFAULT_TEXT_SIZE.
    private fun fitTextSize() {
        val view = this
        val paint = Paint()
        val valueOfWidth = view.width
        var textSize = view.textSize
        paint.textSize = textSize
        // Example: with a width of 200 and size 30, if the text measures 240 the size drops 29, 28
        // and so on until the text measures at most 200 or the size reaches 10.
        while (valueOfWidth < paint.measureText(view.text.toString())) {
            // The size becomes exactly 10 here even when the view started below 10. A size-8 text
            // that overflows is therefore raised to 10.
            if (DEFAULT_TEXT_SIZE >= textSize) {
                textSize = DEFAULT_TEXT_SIZE
                break
            }
            textSize -= 1
            paint.textSize = textSize
        }
        // Pixel units are used because textSize reports pixels, so the size does not change when
        // the text already fits.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout so that width holds the size just laid out.
        fitTextSize()
    }

}

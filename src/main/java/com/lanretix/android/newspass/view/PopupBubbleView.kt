/*
 * Bubble container that plays a short scale animation whenever its visibility actually changes.
 * The overridden setVisibility drops calls that would not change the state, then starts the grow
 * or shrink animation before applying the new visibility.
 */
package com.lanretix.android.newspass.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout

class PopupBubbleView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun animateVisibility(visibility: Int) {
        // Showing grows the bubble from 10% to full size and hiding shrinks it from full to 10%.
        // The pivot sits a quarter of the way across and at the bottom edge, so the bubble appears
        // to emerge from that point.
        val animation = if (visibility == View.VISIBLE) {
            ScaleAnimation(
                0.1f,
                1.0f,
                0.1f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.25f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
        } else {
            ScaleAnimation(
                1.0f,
                0.1f,
                1.0f,
                0.1f,
                Animation.RELATIVE_TO_SELF,
                0.25f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
        }
        animation.duration = 300
        animation.repeatCount = 0
        // With fillAfter off, the view returns to its normal scale once the 300 ms run ends.
        animation.fillAfter = false
        startAnimation(animation)
    }

    override fun setVisibility(visibility: Int) {
        when (getVisibility()) {
            visibility -> return
            else -> {}
        }
        animateVisibility(visibility)
        super.setVisibility(visibility)
    }
}

/*
 * Frame layout that watches touches passing to its children and calls onSwipeBack on a rightward
 * horizontal drag. It returns FrameLayout's own intercept decision, or false on up and cancel, so
 * children keep receiving the events.
 */
package com.lanretix.android.newspass.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SwipeBackLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var onSwipeBack: (() -> Unit)? = null
    var isSwipeEnabled = true

    var xStart: Float = 0.0f
    var yStart: Float = 0.0f
    var isYScroll = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture clears the vertical flag and records its starting point.
                isYScroll = false
                xStart = ev.x
                yStart = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y

                // Moving more than 100 px up or down marks the gesture as vertical for the rest of
                // it, which suppresses the swipe even if the finger later returns.
                if ((yStart - y > 100) || (y - yStart > 100)) {
                    isYScroll = true
                }

                // E.g. a gesture starting at x 10 and now at 170 has moved 160, which exceeds 150,
                // so the callback fires. It fires again on each later qualifying move event of the
                // same gesture.
                val flag = (x - xStart) > MIN_DISTANCE
                if ((flag && (x > xStart)) && !isYScroll) {
                    onSwipeBack?.invoke()
                }
            }
            MotionEvent.ACTION_UP -> {
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val MIN_DISTANCE = 150
    }
}

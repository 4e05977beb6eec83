/*
 * Exposes toolbar click handlers for data binding that pass each click to the supplied listener,
 * plus an observable flag for showing the text size icon.
 */
package com.lanretix.android.newspass.viewmodel

import android.view.View
import androidx.databinding.ObservableField

class ToolbarViewModel(
    private val listener: OnToolbarClickListener,
    showTextSizeIcon: Boolean = false
) {
    interface OnToolbarClickListener {
        fun onClickBack(view: View)
        fun onClickHome(view: View)
        fun onClickShare(view: View)
        fun onClickMore(view: View)
        fun onClickFontSizeChange(view: View)
    }

    val showTextSizeIcon = ObservableField<Boolean>(false)

    /**
     * Copies the constructor argument into the observable field, which otherwise stays false.
     */
    init {
        this.showTextSizeIcon.set(showTextSizeIcon)
    }

    fun onClickBack(view: View) {
        listener.onClickBack(view)
    }

    fun onClickHome(view: View) {
        listener.onClickHome(view)
    }

    fun onClickMore(view: View) {
        listener.onClickMore(view)
    }

    fun onClickShare(view: View) {
        listener.onClickShare(view)
    }

    /**
     * A click on the text icon is reported as onClickFontSizeChange.
     */
    fun onClickText(view: View) {
        listener.onClickFontSizeChange(view)
    }

}

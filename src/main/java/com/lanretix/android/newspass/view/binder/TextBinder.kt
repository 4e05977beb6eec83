/*
 * Handles "android:typeface": the exact string "bold" sets bold and any other value sets normal.
 * Passing a null typeface uses the default family in that style.
 */
package com.lanretix.android.newspass.view.binder

import android.graphics.Typeface
import android.widget.TextView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object TextBinder {
    @BindingAdapter("android:typeface")
    @JvmStatic
    fun setTypeface(v: TextView, style: String) {
        if (style == "bold") {
            v.setTypeface(null, Typeface.BOLD);
        } else {
            v.setTypeface(null, Typeface.NORMAL);
        }
    }
}

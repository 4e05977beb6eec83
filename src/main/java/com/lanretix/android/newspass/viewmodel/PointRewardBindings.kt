/*
 * Data-binding adapters that let a layout set an ImageView's image and a TextView's background
 * from Int drawable resource ids, such as those held in PointRewardViewModel.
 */
@file:JvmName("PointRewardViewModelKt")

package com.lanretix.android.newspass.viewmodel

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("pointRewardTopicSrc")
fun setPointRewardTopicSrcAdapter(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

@BindingAdapter("pointrewardActionButtonBg")
fun setPointrewardActionButtonBgAdapter(textView: TextView, resId: Int) {
    // ContextCompat resolves the drawable against the view's own context, so it uses that view's
    // theme.
    textView.background = ContextCompat.getDrawable(textView.context, resId)
}

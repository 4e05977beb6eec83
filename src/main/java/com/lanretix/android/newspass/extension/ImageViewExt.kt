/*
 * Data binding adapters let layouts set an ImageView from a URL loaded by Picasso or from a
 * drawable named in the layout.
 */
package com.lanretix.android.newspass.extension

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso

object ImageViewExt {
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun ImageView.loadImage(url: String?) {
        Picasso.get().load(url).into(this)
    }

    @BindingAdapter("imageSource")
    @JvmStatic
    fun ImageView.setImage(resName: String?) {
        // A null or empty name leaves the view as it is; otherwise the name is looked up among
        // this app's drawables at runtime.
        resName.takeIf { !it.isNullOrEmpty() }?.let {
            setImageResource(
                context.resources.getIdentifier(
                    it, "drawable", context.packageName
                )
            )
        }
    }
}

/*
 * Provides data-binding adapters that set an ImageView's image from bound attributes. omikujiIcon
 * and weatherIcon take a drawable name resolved at runtime in the app's own package, and each has
 * its own fallback image for null. couponIcon and videoIcon take a resource id and apply it
 * directly.
 */
package com.lanretix.android.newspass.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.lanretix.android.newspass.R;

public class WidgetViewBindingAdapter {
    private static int weatherIconResId(Context context, String icon) {
        if (icon == null)
            return R.drawable.weather_icon_v4_0;

        String pkgName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on to
        // setImageResource unchanged.
        return context.getResources().getIdentifier(icon, "drawable", pkgName);
    }

    private static int omikujiIconResId(Context context, String icon) {
        if (icon == null)
            return R.drawable.widget_img_omikuji_checked;

        String pkgName = context.getPackageName();
        return context.getResources().getIdentifier(icon, "drawable", pkgName);
    }

    @BindingAdapter({"omikujiIcon"})
    public static void setOmikujiIconAdapter(ImageView view, String icon) {
        view.setImageResource(omikujiIconResId(view.getContext(), icon));
    }

    @BindingAdapter({"weatherIcon"})
    public static void setWeatherIconAdapter(ImageView view, String icon) {
        view.setImageResource(weatherIconResId(view.getContext(), icon));
    }

    @BindingAdapter({"couponIcon"})
    public static void setCouponIconAdapter(ImageView view, int icon) {
        view.setImageResource(icon);
    }

    @BindingAdapter({"videoIcon"})
    public static void setVideoIconAdapter(ImageView view, int icon) {
        view.setImageResource(icon);
    }
}

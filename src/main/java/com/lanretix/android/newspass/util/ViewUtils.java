/*
 * Converts dp to pixels with the display density: at density 2.0, 8 dp gives 16 px.
 */
package com.lanretix.android.newspass.util;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtils {

	public static float dp2px(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
			context.getResources().getDisplayMetrics());
	}
}

/*
 * Slides a bottom bar out and back as a CoordinatorLayout's vertical nested scroll moves its
 * content, but only while the HIDE_NAVIGATION_TAB setting is enabled. The hidden flag is static,
 * so all instances and resetBottomBar share one scroll state.
 */
package com.lanretix.android.newspass.util;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {
	private static boolean hidden = false;
	private int state = -1;

	public BottomBarBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
		// Only a change of direction animates: positive dyConsumed while not hidden moves the bar
		// down by its height, and negative dyConsumed while hidden returns it to 0. Repeated
		// scrolls in one direction do nothing, and the flag flips even when the setting is off.
		if (dyConsumed > 0 && !hidden) {
			hidden = true;
			showBottomBar(child);
		} else if (dyConsumed < 0 && hidden) {
			hidden = false;
			hideBottomBar(child);
		}
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
		// Accepting only vertical nested scrolls keeps horizontal scrolling from ever reaching
		// onNestedScroll.
		return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
	}

	private void showBottomBar(View view) {
		if (Preferences.UiSetting.HIDE_NAVIGATION_TAB.isEnabled(view.getContext())) {
			view.animate().translationY(view.getHeight()).setInterpolator(new AccelerateInterpolator(2)).setDuration(200);
		}
	}

	private void hideBottomBar(View view) {
		if (Preferences.UiSetting.HIDE_NAVIGATION_TAB.isEnabled(view.getContext())) {
			view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(200);
		}
	}

	public static void resetBottomBar(View view) {
		if (Preferences.UiSetting.HIDE_NAVIGATION_TAB.isEnabled(view.getContext())) {
			hidden = false;
			// A zero duration places the bar immediately instead of animating.
			view.animate().translationY(0).setDuration(0);
		}
	}

}

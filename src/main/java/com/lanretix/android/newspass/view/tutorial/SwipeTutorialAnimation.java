/*
 * Builds property animators for a swipe-hint view and chains them into a looping sequence. The
 * view fades in, slides between two x offsets and fades out, then is moved or turned before the
 * next pass. Each timed step lasts 700 ms, while the reset steps are instant. swipeAnimation plays
 * all steps in order and restarts the set until it is cancelled.
 */
package com.lanretix.android.newspass.view.tutorial;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SwipeTutorialAnimation {

    /**
     * swipeAnimation passes 1000 here, giving a one-second pause before each pass.
     */
    public static Animator fadeInAnimator(View view, long startDelayMs) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(700);
        alphaAnimator.setStartDelay(startDelayMs);

        return alphaAnimator;
    }

    public static Animator fadeOutAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                .setDuration(700);
    }

    public static Animator moveToLeftAnimator(View view, float toXPosition, float fromXPosition) {
        return ObjectAnimator.ofFloat(view, "translationX", fromXPosition, toXPosition)
                .setDuration(700);
    }

    /**
     * Runs from toXPosition back to fromXPosition, the reverse of moveToLeftAnimator given the
     * same arguments.
     */
    public static Animator moveToRightAnimator(View view, float toXPosition, float fromXPosition) {
        return ObjectAnimator.ofFloat(view, "translationX", toXPosition, fromXPosition)
                .setDuration(700);
    }

    /**
     * Zero duration with equal start and end values moves the view to toXPosition at once and
     * keeps it invisible, so the jump is not seen before the next fade-in.
     */
    public static Animator resetLeftPositionAnimator(View view, float toXPosition) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", toXPosition, toXPosition),
                PropertyValuesHolder.ofFloat("alpha", 0f, 0f))
                .setDuration(0);
    }

    public static Animator resetRightPositionAnimator(View view, float toXPosition) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", toXPosition, toXPosition),
                PropertyValuesHolder.ofFloat("alpha", 0f, 0f))
                .setDuration(0);
    }

    /**
     * Start and end angles match, so this holds rotation at 180 or 0 degrees for 700 ms instead of
     * turning the view.
     */
    public static Animator rotateAnimator(View view, Boolean isRight) {
        return ObjectAnimator.ofFloat(view, "rotation", isRight ? 180f : 0f, isRight ? 180f : 0f)
                .setDuration(700);
    }

    /**
     * Four passes run in turn. The first two go from fromXPosition to toXPosition. The view then
     * turns to 180 and makes two passes back. Finally it returns to 0. One cycle lasts 4 × (1000 +
     * 700 + 700 + 700) + 2 × 700 = 13800 ms.
     */
    public static Animator swipeAnimation(View view, float toXPosition, float fromXPosition) {
        AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();
        animators.add(fadeInAnimator(view, 1000));
        animators.add(moveToLeftAnimator(view, toXPosition, fromXPosition));
        animators.add(fadeOutAnimator(view));
        animators.add(resetRightPositionAnimator(view, fromXPosition));
        animators.add(fadeInAnimator(view, 1000));
        animators.add(moveToLeftAnimator(view, toXPosition, fromXPosition));
        animators.add(fadeOutAnimator(view));
        animators.add(rotateAnimator(view, true));
        animators.add(fadeInAnimator(view, 1000));
        animators.add(moveToRightAnimator(view, toXPosition, fromXPosition));
        animators.add(fadeOutAnimator(view));
        animators.add(resetLeftPositionAnimator(view, toXPosition));
        animators.add(fadeInAnimator(view, 1000));
        animators.add(moveToRightAnimator(view, toXPosition, fromXPosition));
        animators.add(fadeOutAnimator(view));
        animators.add(rotateAnimator(view, false));

        animatorSet.playSequentially(animators);

        // Restarts the set whenever it ends, so the hint loops. AnimatorSet.cancel() calls
        // onAnimationCancel before onAnimationEnd, so the flag blocks the restart, and start()
        // clears it again.
        animatorSet.addListener(new Animator.AnimatorListener() {
            private Boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animator) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!cancelled) {
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) { cancelled = true; }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });

        return animatorSet;
    }
}

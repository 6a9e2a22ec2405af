/*
 * Static helpers for 200 ms view animations. animateHeight resizes a view from its current height
 * using HeightAnimation. crossFade fades and spins one view out while another fades and spins in.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.view.View;
import android.view.animation.LinearInterpolator;

public final class ViewAnimator {

    private static final long ANIMATION_DURATION = 200;

    public static void animateHeight(final View v, final int finalH) {
        // getHeight is 0 for a view not yet laid out, so the animation would start from 0.
        final int initialH = v.getHeight();

        final HeightAnimation anim = new HeightAnimation(initialH, finalH, v);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(ANIMATION_DURATION);

        v.startAnimation(anim);
    }

    public static void crossFade(final View oldView, final View newView) {
        // oldView turns a further 180 degrees as it fades, then FadeOutListener sets it to GONE.
        oldView.animate()
                .alpha(0f)
                .rotationBy(180f)
                .setDuration(ANIMATION_DURATION)
                .setListener(new FadeOutListener(oldView))
                .start();
        // This must run before rotationBy, which captures the current rotation, so that newView
        // spins from 180 to 360 and ends upright.
        newView.setRotation(180.0f);
        newView.animate()
                .alpha(1f)
                .rotationBy(180f)
                .setDuration(ANIMATION_DURATION)
                .setListener(new FadeInListener(newView))
                .start();
    }
}

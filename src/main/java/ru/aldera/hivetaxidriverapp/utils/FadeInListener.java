/*
 * Fade-in half of a cross-fade. At start, the view is made visible with zero alpha so it begins
 * transparent. At end, it is set visible again. Cancel and repeat do nothing.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.animation.Animator;
import android.view.View;

final class FadeInListener implements Animator.AnimatorListener {
    final View view;

    FadeInListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {

    }
}

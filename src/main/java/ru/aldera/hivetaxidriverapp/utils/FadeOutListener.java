/*
 * Fade-out half of a cross-fade. At start, the view is made visible with full alpha so it begins
 * opaque. At end, it is set to GONE so it no longer takes layout space.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.animation.Animator;
import android.view.View;

final class FadeOutListener implements Animator.AnimatorListener {
    final View view;

    FadeOutListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {

    }
}

/*
 * Animates a view's height by interpolating between the start and end heights. Each frame, it
 * writes the result into the view's layout params.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HeightAnimation extends Animation {
    final int startHeight;
    final int endHeight;
    final View targetView;

    HeightAnimation(final int startingHeight, final int endingHeight,
                    final View targetView) {
        this.startHeight = startingHeight;
        this.endHeight = endingHeight;
        this.targetView = targetView;
    }

    @Override
    protected final void applyTransformation(final float interpolatedTime,
                                             final Transformation transform) {
        // For example, going from 100 to 300 with interpolatedTime 0.25 gives a delta of 50 and a
        // height of 150. The int cast truncates fractions.
        final float delta = (endHeight - startHeight) * interpolatedTime;
        final int nextHeight = (int) (startHeight + delta);
        targetView.getLayoutParams().height = nextHeight;
        // Changing the layout params alone does not re-measure the view; requestLayout applies the
        // new height.
        targetView.requestLayout();
    }
}

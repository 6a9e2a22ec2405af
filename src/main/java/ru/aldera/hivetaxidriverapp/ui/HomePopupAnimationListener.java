/*
 * Keeps the home popup and its shading visible while either popup animation runs, and calls
 * hidePopup when the hide animation ends.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.view.animation.Animation;

final class HomePopupAnimationListener implements Animation.AnimationListener {
	final FHome home;

	HomePopupAnimationListener(FHome home) {
		this.home = home;
	}
	@Override
	public final void onAnimationStart(Animation animation) {
		home.homepagemodPopup.setVisibility(View.VISIBLE);
		home.homepagemodShading.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Matches the animation by equals against the two animation fields; the end of any other
		// animation does nothing.
		if (animation.equals(home.showPopupAnimation)) {
			home.homepagemodPopup.setVisibility(View.VISIBLE);
		} else if (animation.equals(home.hidePopupAnimation)) {
			home.hidePopup();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}

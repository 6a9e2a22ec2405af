/*
 * Ends the temporary my-location mode that FMapAddEditAdress starts on a camera move. When the
 * countdown finishes and the fragment is visible, it hides the button and disables the location
 * layer. Ticks do nothing.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.os.CountDownTimer;

final class LocationTimeoutTimer extends CountDownTimer {
  final FMapAddEditAdress fragment;

  LocationTimeoutTimer(FMapAddEditAdress fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override public final void onTick(long millisUntilFinished) {
  }

  @Override public final void onFinish() {
    if (fragment.isVisible()) {
      // Uses the fragment's map directly, relying on the map having been set before the timer
      // started.
      fragment.map.getUiSettings()
              .setMyLocationButtonEnabled(false);
      fragment.map.setMyLocationEnabled(false);
    }
  }
}

/*
 * Sends the debounced nearest-address request once its countdown finishes. The request uses the
 * fragment's lastCenter, read at finish time, so it reflects the newest centre. Nothing is sent if
 * the fragment is not visible then.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.network.WSAddressFindNearest;

final class NearestAddressTimer extends CountDownTimer {
  final FMapAddEditAdress fragment;

  NearestAddressTimer(FMapAddEditAdress fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override public final void onTick(long millisUntilFinished) {
  }

  @Override public final void onFinish() {
    if (fragment.isVisible())
      WSAddressFindNearest.request(fragment.lastCenter.latitude, fragment.lastCenter.longitude);
  }
}

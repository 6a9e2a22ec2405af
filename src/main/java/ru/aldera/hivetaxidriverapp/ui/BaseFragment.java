/*
 * Base fragment with shared helpers: a back-handling hook that by default does not consume the
 * press, toasts posted as bus events rather than shown directly, unit suffixes read from string
 * resources, and colors resolved through ContextCompat.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusShowToast;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class BaseFragment extends Fragment {
  public boolean isHandlingBack() {
    return false;
  }

  public static void showToast(String text) {
    App.bus.post(new BusShowToast(text));
  }

  /**
   * getString needs an attached fragment, so the suffix helpers must only be called while the
   * fragment is attached.
   */
  public final String getDistanceSuffix() {
    return " " + getString(R.string.distance_string);
  }

  public final String getMinuteSuffix() {
    return " " + getString(R.string.min_string);
  }

  public int getColor2(int colorId) {
    return ContextCompat.getColor(getActivity(), colorId);
  }
}

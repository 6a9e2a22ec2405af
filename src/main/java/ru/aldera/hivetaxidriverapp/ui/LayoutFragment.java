/*
 * Fragment whose layout resource id comes from the "viewId" argument; it inflates that layout,
 * binds views with ButterKnife and stays registered on the app bus from onActivityCreated until
 * onDestroyView. Arguments are added through chainable with*Arg builders that reuse or create the
 * argument bundle, so callers must supply "viewId" before the view is created.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.io.Serializable;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusOnBackPressed;

public class LayoutFragment extends BaseFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With no arguments this throws NullPointerException, and a missing "viewId" reads as 0, which
    // is not a valid layout id.
    View view = inflater.inflate(getArguments().getInt("viewId"), container, false);
    ButterKnife.inject(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    App.bus.register(this);
  }

  @Override
  public void onDestroyView() {
    // Unregistering before ButterKnife.reset stops bus events from reaching the fragment once its
    // bound views are cleared.
    App.bus.unregister(this);
    super.onDestroyView();
    ButterKnife.reset(this);
  }

  /**
   * The long and int builders always write, replacing any earlier value under the same key.
   */
  public final LayoutFragment withLongArg(String key, long fragmentId) {
    Bundle bundle = getArguments();
    if (bundle == null)
      bundle = new Bundle();
    bundle.putLong(key, fragmentId);
    setArguments(bundle);
    return this;
  }

  public final LayoutFragment withIntArg(String key, int fragmentId) {
    Bundle bundle = getArguments();
    if (bundle == null)
      bundle = new Bundle();
    bundle.putInt(key, fragmentId);
    setArguments(bundle);
    return this;
  }

  /**
   * A null value is skipped entirely, leaving any earlier value under the key in place; the
   * serializable builder behaves the same way.
   */
  public final LayoutFragment withStringArg(String key, String value) {
    if (value != null) {
      Bundle bundle = getArguments();
      if (bundle == null)
        bundle = new Bundle();
      bundle.putString(key, value);
      setArguments(bundle);
    }
    return this;
  }

  public final LayoutFragment withSerializableArg(String key, Serializable value) {
    if (value != null) {
      Bundle bundle = getArguments();
      if (bundle == null)
        bundle = new Bundle();
      bundle.putSerializable(key, value);
      setArguments(bundle);
    }
    return this;
  }

  public static void postBackPressed() {
    App.bus.post(new BusOnBackPressed());
  }

  @Override
  public final int getColor2(int colorId) {
    return ContextCompat.getColor(getActivity(), colorId);
  }
}

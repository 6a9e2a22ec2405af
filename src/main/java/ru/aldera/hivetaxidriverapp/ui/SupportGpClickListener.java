package ru.aldera.hivetaxidriverapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class SupportGpClickListener implements View.OnClickListener {
  final FSupport fragment;

  SupportGpClickListener(FSupport fSupport) {
    fragment = fSupport;
  }

  @Override
  public final void onClick(View view) {
    // Opens this app's page in the store with ACTION_VIEW. This throws if the fragment is detached.
    try {
      fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
    } catch (ActivityNotFoundException e) {
      HiveBus.postBusShowToast(fragment.getString(R.string.error_upd_google));
    }
  }
}

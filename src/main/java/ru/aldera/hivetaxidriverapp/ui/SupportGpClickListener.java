package ru.aldera.hivetaxidriverapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SupportGpClickListener implements View.OnClickListener {
  final FSupport fragment;

  SupportGpClickListener(FSupport fSupport) {
    fragment = fSupport;
  }

  @Override
  public final void onClick(View view) {
    // Opens this app's page in the store with ACTION_VIEW. This throws if the fragment is detached.
    fragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
  }
}

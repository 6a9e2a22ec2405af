/*
 * Opens the help address through an ACTION_VIEW intent started from the fragment's activity, which
 * must be non-null, so the fragment has to be attached.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class HelpLinkListener implements View.OnClickListener {
  final FSupport fragment;

  HelpLinkListener(FSupport fSupport) {
    fragment = fSupport;
  }

  @Override
  public final void onClick(View view) {
    fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.example")));
  }
}

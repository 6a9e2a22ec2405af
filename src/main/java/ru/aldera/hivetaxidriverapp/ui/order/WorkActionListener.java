package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class WorkActionListener implements View.OnClickListener {
  final FOrderWork work;

  WorkActionListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View view) {
    // Forwards the click to onAcceptButtonClicked without inspecting the view at all.
    work.onAcceptButtonClicked();
  }
}

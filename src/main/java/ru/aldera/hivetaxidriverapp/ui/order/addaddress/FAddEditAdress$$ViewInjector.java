/*
 * Binds FAddEditAdress to its layout: inject sets recyclerView from aa_list and wires the ready
 * button to AddEditClickListener, and reset clears recyclerView again.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FAddEditAdress$$ViewInjector {
  public static void inject(Finder finder, final FAddEditAdress target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.aa_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.aa_button_ready_adress, "method 'onReady'");
    view.setOnClickListener(new AddEditClickListener(target));
  }

  public static void reset(FAddEditAdress target) {
    target.recyclerView = null;
  }
}

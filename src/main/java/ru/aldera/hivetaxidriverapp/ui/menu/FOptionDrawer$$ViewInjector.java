/*
 * Binds eight FOptionDrawer fields to views in the option drawer layout and wires the two call
 * icons to the fragment's click handlers. Every lookup is required, so the layout must contain
 * each id, and reset nulls the fields.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOptionDrawer$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.menu.FOptionDrawer target, Object source) {
    View view;
    // findRequiredView fails for an absent id, and the quoted text names the field and handler in
    // that error.
    view = finder.findRequiredView(source, R.id.option_call_client_icon, "field 'optionCallClientIcon' and method 'onCallClientClicked'");
    target.optionCallClientIcon = (ImageView) view;
    // A tap reaches onCallClientClicked only while the icon is enabled, because a disabled view
    // does not dispatch clicks; updateButtons controls that state.
    view.setOnClickListener(
      new CallClientClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.option_call_client, "field 'optionCallClient'");
    target.optionCallClient = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.option_call_disp_icon, "field 'optionCallDispIcon' and method 'onCallDispClicked'");
    target.optionCallDispIcon = (ImageView) view;
    view.setOnClickListener(
      new CallDispatcherClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.option_call_disp_text, "field 'optionCallDispText'");
    target.optionCallDispText = (TextView) view;
    view = finder.findRequiredView(source, R.id.option_call_disp, "field 'optionCallDisp'");
    target.optionCallDisp = (FrameLayout) view;
    // The SOS views are bound but get no listener here.
    view = finder.findRequiredView(source, R.id.option_call_sos_icon, "field 'optionCallSosIcon'");
    target.optionCallSosIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.option_call_sos, "field 'optionCallSos'");
    target.optionCallSos = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.option_call_client_text, "field 'optionCallClientText'");
    target.optionCallClientText = (TextView) view;
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.menu.FOptionDrawer target) {
    // Clears all eight fields; the listeners stay on the views.
    target.optionCallClientIcon = null;
    target.optionCallClient = null;
    target.optionCallDispIcon = null;
    target.optionCallDispText = null;
    target.optionCallDisp = null;
    target.optionCallSosIcon = null;
    target.optionCallSos = null;
    target.optionCallClientText = null;
  }
}

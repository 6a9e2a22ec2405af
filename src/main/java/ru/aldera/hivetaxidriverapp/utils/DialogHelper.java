/*
 * Builds and shows simple custom dialogs with one confirm button. Both methods return early for a
 * null or finishing Activity. They then inflate a layout, remove the window title, set a
 * background drawable, fill in the title and message, and attach a listener that dismisses the
 * dialog when the button is tapped. They differ only in the layout, background and label resources
 * and in the listener class.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class DialogHelper {
    /**
     * Shows a simple dialog with an Ok button
     *
     * @param title    - title of the dialog
     * @param message  - message inside the dialog
     * @param activity - use this param to pass an Activity scope
     */
    public static void showOneButtonDialog(final String title, final String message, final Activity activity) {
        // The early returns keep a dialog from being attached to an Activity that is missing or
        // going away.
        if (activity == null) {
            return;
        }
        if(activity.isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        final LayoutInflater inflater = dialog.getLayoutInflater();
        final View customView = inflater.inflate(R.layout.dialog_one_button, null);
        // requestWindowFeature must be called before setContentView, so this order cannot change.
        // It removes the platform title bar because the layout has its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        dialog.setContentView(customView);

        final TextView tv_title = (TextView) customView.findViewById(R.id.dialog_title);
        final TextView tv_mess = (TextView) customView.findViewById(R.id.dialog_mess);
        // A null title hides the title view with GONE, which also frees its space. The message is
        // set whether or not it is null.
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        tv_mess.setText(message);

        final TextView yes = (TextView) customView.findViewById(R.id.dialo_yes);
        yes.setText(R.string.value_ok_button);

        // The listener only dismisses the dialog, so the caller gets no result back.
        yes.setOnClickListener(new OneButtonDialogListener(dialog));
        dialog.show();
    }

    /**
     * Same flow as showOneButtonDialog, but it uses the dialog_fvc layout, the bg_dialog_fvc
     * background and a different OK label, with FvcDialogListener dismissing the dialog.
     */
    public static void showFvcDialog(final String title, final String message, final Activity activity) {
        if (activity == null) {
            return;
        }
        if(activity.isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(activity);
        final LayoutInflater inflater = dialog.getLayoutInflater();
        final View customView = inflater.inflate(R.layout.dialog_fvc, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_fvc);
        dialog.setContentView(customView);

        final TextView tv_title = (TextView) customView.findViewById(R.id.dialog_title);
        final TextView tv_mess = (TextView) customView.findViewById(R.id.dialog_mess);
        if (title != null) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        tv_mess.setText(message);

        final TextView yes = (TextView) customView.findViewById(R.id.dialo_yes);
        yes.setText(R.string.ok_value_no_all_caps);
        yes.setOnClickListener(new FvcDialogListener(dialog));
        dialog.show();
    }

}

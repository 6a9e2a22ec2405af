/*
 * Builds and shows a dialog listing registration-number masks, one row per CountryObjMask with its
 * flag, text and image. Choosing a row passes the mask to ActivityRegistration and moves to step
 * two, and the back image closes the dialog. The dialog field is shared with the row and close
 * listeners, which dismiss through it.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;

public final class RegNumberDialog {
    ActivityRegistration activity;
    AlertDialog dialog;

    public RegNumberDialog(ActivityRegistration activity) {
        this.activity = activity;
    }

    /**
     * An empty list still shows the dialog, with no rows in it.
     */
    public final void showRegNumberDialog(List<CountryObjMask> masks) {
        // Nothing is built for a finishing activity, because showing a dialog on it is not
        // allowed.
        if (!this.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            LayoutInflater inflater = this.activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.f_mask_reg_num, null);
            LinearLayout container = (LinearLayout)dialogView.findViewById(R.id.mask_cont);
            // The container is emptied so only rows added by this call appear.
            container.removeAllViews();
            Iterator<CountryObjMask> iterator = masks.iterator();

            while(iterator.hasNext()) {
                CountryObjMask mask = iterator.next();
                inflater = LayoutInflater.from(container.getContext());
                // Rows are inflated with attachToRoot false so the container supplies their layout
                // params; that is why addView is called separately below.
                View row = inflater.inflate(R.layout.f_mask_reg_num_rowlayout, container, false);
                ImageView image = (ImageView)row.findViewById(R.id.reg_num_image);
                ImageView flag = (ImageView)row.findViewById(R.id.reg_num_flag);
                TextView text = (TextView)row.findViewById(R.id.reg_num_text);
                flag.setImageResource(mask.flagResource);
                text.setText(mask.text);
                image.setImageResource(mask.imageResource);
                // Each row gets its own listener holding its mask, so a click applies exactly that
                // mask.
                row.setOnClickListener(new RegNumberRowClick(this, mask));
                container.addView(row);
            }

            builder.setView(dialogView);
            // The dialog field is set before any row can be clicked, and row and close listeners
            // read it when they fire.
            this.dialog = builder.create();
            ImageView backButton = (ImageView)dialogView.findViewById(R.id.bask_dialog);
            View.OnClickListener closeListener = new RegNumberDialogCloseClick(this);
            backButton.setOnClickListener(closeListener);
            // The finishing check is repeated just before show, since the activity may have
            // started closing while the view was built.
            if (!this.activity.isFinishing()) {
                this.dialog.show();
            }
        }

    }
}

/*
 * Connects FOrderLateArrival to its layout. The back icon is stored in workOpenSlideMenu and given
 * a tap listener, and each of the six delay buttons gets its own listener class wrapping the
 * fragment. Only the icon is kept as a field, so reset nulls just that one.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderLateArrival$$ViewInjector {
    public static void inject(Finder finder, final FOrderLateArrival target, Object source) {
        View view;
        // The icon is both a field, whose image the fragment picks in onActivityCreated, and a
        // click target.
        view = finder.findRequiredView(source, R.id.work_open_slide_menu, "field 'workOpenSlideMenu' and method 'onBack'");
        target.workOpenSlideMenu = (ImageView) view;
        view.setOnClickListener(new LateArrivalTapListener(target));
        // All six delay lookups share the 'onClickButton' label, which only appears in
        // ButterKnife's missing-view error.
        view = finder.findRequiredView(source, R.id.button_delay_three, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton1Listener(target));
        view = finder.findRequiredView(source, R.id.button_delay_five, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton2Listener(target));
        view = finder.findRequiredView(source, R.id.button_delay_ten, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton3Listener(target));
        view = finder.findRequiredView(source, R.id.button_delay_fifteen, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton4Listener(target));
        view = finder.findRequiredView(source, R.id.button_delay_twenty, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton5Listener(target));
        view = finder.findRequiredView(source, R.id.button_delay_twenty_five, "method 'onClickButton'");
        view.setOnClickListener(new LateArrivalButton6Listener(target));
    }

    public static void reset(FOrderLateArrival target) {
        target.workOpenSlideMenu = null;
    }
}

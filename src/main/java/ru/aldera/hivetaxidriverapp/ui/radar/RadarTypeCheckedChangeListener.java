/*
 * Restyles the cost type radio buttons when the selection changes: the previously checked button
 * goes back to regular text and the main text color, the new one turns bold and white, and its id
 * is remembered.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class RadarTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FRadarEditor fragment;

    RadarTypeCheckedChangeListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The previous id is read before checkedCostRadioId is overwritten. Otherwise the old button
        // would keep its bold highlight.
        RadioButton old = (RadioButton) radioGroup.findViewById(this.fragment.checkedCostRadioId);
        // The color is chosen between the two main text colors by
        // App.appSettings.selectByScreenItem.
        old.setTextColor(this.fragment.getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main)));
        old.setTypeface(Typeface.DEFAULT);
        // Storing the id here makes the next selection change reset this button's style.
        this.fragment.checkedCostRadioId = checkedId;
        RadioButton newOne = (RadioButton) radioGroup.findViewById(checkedId);
        newOne.setTextColor(this.fragment.getColor2(R.color.night_text_white));
        newOne.setTypeface(Typeface.DEFAULT_BOLD);
    }
}

/*
 * Row click handler for FRegListData. It reads the clicked Option2 from the row's tag and stores
 * it in regData as brand, model, colour or body type according to fragment.mode. It then hides the
 * soft keyboard, pops back twice and reopens step two with an offset chosen by that mode.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;

final class RegListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FRegListData fragment;

    RegListItemClickListener(FRegListData fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The row view's tag must hold an Option2, or this cast throws.
        Option2 regitem = (Option2)view.getTag();
        int offset = -1;
        // Mode 1 gives offset 2, 2 gives 3, 3 gives 5 and 4 gives 6; any other mode stores nothing
        // and passes -1.
        switch(fragment.mode) {
            case 1:
                fragment.regData.setBrandItem(regitem);
                offset = 2;
                break;
            case 2:
                fragment.regData.setModelItem(regitem);
                offset = 3;
                break;
            case 3:
                fragment.regData.setColorItem(regitem);
                offset = 5;
                break;
            case 4:
                fragment.regData.setBodyTypeItem(regitem);
                offset = 6;
                break;
        }
        ((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Two back presses run before showStepTwo; removing one would leave an extra screen on the
        // back stack.
        fragment.getActivity().onBackPressed();
        fragment.getActivity().onBackPressed();
        ((ActivityRegistration)fragment.getActivity()).showStepTwo(offset, false);
    }
}

/*
 * Retrofit callback for the option list that FRegListData shows. On success it hides the progress,
 * shows a toast for a server error, or sets the screen title by fragment.mode and hands the new
 * list to the fragment. A network failure is passed on to FRegListData.showLoadError.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRError;
import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;

final class RegListDataCallback implements Callback {

    final FRegListData fragment;

    RegListDataCallback(FRegListData fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void success(Object obj, retrofit.client.Response response) {
        ru.aldera.hivetaxidriverapp.ui.registration.models.OptionListResponse optionListResponse = (ru.aldera.hivetaxidriverapp.ui.registration.models.OptionListResponse)obj;
        // Progress is hidden first, so both the error branch and the success branch leave no
        // spinner running.
        FRegListData.hideProgress(fragment);
        HRError error = optionListResponse.error;
        // With a server error the toast shows error.message, and fragment.items and the shown list
        // stay unchanged.
        if(error != null) {
            new StringBuilder("initRegistration failed:").append(error.code).append(" ").append(error.message);
            FRegListData.showToast(error.message);
        } else {
            List<Option2> l = optionListResponse.result;
            ((ActivityRegistration)fragment.getActivity()).hideProgressBar();
            // Modes 1 to 4 pick the brand, model, colour or body-type title; any other mode leaves
            // the activity title as it was.
            switch(fragment.mode) {
                case 1:
                    ((ActivityRegistration)fragment.getActivity()).setTitle(fragment.getResources().getString(R.string.reg_select_brand));
                    break;
                case 2:
                    ((ActivityRegistration)fragment.getActivity()).setTitle(fragment.getResources().getString(R.string.reg_select_model));
                    break;
                case 3:
                    ((ActivityRegistration)fragment.getActivity()).setTitle(fragment.getResources().getString(R.string.reg_select_color));
                    break;
                case 4:
                    ((ActivityRegistration)fragment.getActivity()).setTitle(fragment.getResources().getString(R.string.reg_select_type_of_body));
                    break;
            }
            // The new list replaces fragment.items before FRegListData.showItems is called.
            fragment.items = l;
            FRegListData.showItems(fragment);
        }
    }

    @Override
    public final void failure(RetrofitError retrofiterror) {
        // Transport or parse failures never reach success, so the list is left unchanged and the
        // fragment shows its load error.
        FRegListData.showLoadError(fragment);
    }
}

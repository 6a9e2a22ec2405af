/*
 * Retrofit callback for the plate-region list of FRegStepOne. It keeps regions whose countryId
 * CountryData supports and lets addPlateMasks append their masks to one list. It then gives that
 * list to ActivityRegistration as the registration-number mask and opens step two with offset -1.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;

import ru.aldera.hivetaxidriverapp.driver.CountryData;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;
import ru.aldera.hivetaxidriverapp.ui.registration.models.ItemList;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegion;

final class StepOneLoadCallback implements Callback {

    final FRegStepOne fragment;

    StepOneLoadCallback(FRegStepOne fregstepone) {
        fragment = fregstepone;
    }

    @Override
    public final void success(Object obj, retrofit.client.Response response) {
        ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegionListResponse plateregionlistresponse = (ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegionListResponse)obj;
        // Progress is hidden before the list is processed.
        FRegStepOne.hideProgress(fragment);
        // results must be non-null, since it is iterated without a check; an empty list still
        // opens step two with an empty mask list.
        List<PlateRegion> temp = plateregionlistresponse.results;
        ArrayList<CountryObjMask> list = new ArrayList<>();
        for(Iterator<PlateRegion> iterator = temp.iterator(); iterator.hasNext();) {
            PlateRegion plateregion = iterator.next();
            // Regions from unsupported countries are skipped and add no masks.
            if(CountryData.isSupportedCountry(plateregion.countryId))
                FRegStepOne.addPlateMasks(fragment, list, plateregion);
        }

        ((ActivityRegistration)fragment.getActivity()).setRegNumMask(new ItemList(list));
        ((ActivityRegistration)fragment.getActivity()).showStepTwo(-1, false);
    }

    @Override
	public final void failure(RetrofitError retrofiterror) {
        // On failure no mask is set and step two is not opened.
        FRegStepOne.showLoadError(fragment);
    }
}

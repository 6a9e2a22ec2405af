/*
 * Fragment shown inside ActivityRegistration that loads one option list from the HR API, chosen by
 * `mode`: 1 brands, 2 models of the chosen brand, 3 colors, 4 body types. It shows the host's
 * progress bar before sending the request, and the response goes to a `RegListDataCallback`. The
 * static helpers act on a fragment passed in: `showItems` puts `items` into a filterable list with
 * click and text-change handlers, while `hideProgress` and `showLoadError` touch the host only
 * while the fragment is visible.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import retrofit.Callback;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.adapter.FilterableListAdapter;
import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;
import ru.aldera.hivetaxidriverapp.ui.registration.models.OptionListResponse;

public class FRegListData extends Fragment {

    public final static String TAG = FRegListData.class.getName();

    /**
     * Stays null until `showItems` creates an adapter over `items`.
     */
    FilterableListAdapter adapter = null;
    @InjectView(R.id.reg_list_search) ListView regListSearch;
    @InjectView(R.id.reg_edit_filter) EditText regEditFilter;
    /**
     * The same object as the host activity's `regData`, assigned in `onCreate`, so changes made
     * through it are seen by the activity.
     */
    public RegistrationData regData;
    /**
     * Read from the arguments in `onCreate`. Values other than 1 to 4 send no request in
     * `onActivityCreated`.
     */
    int mode;
    /**
     * Read by `showItems`, so it must be filled before that method is called.
     */
    List<Option2> items;
    private Callback<OptionListResponse> callback;

    /**
     * `isVisible()` is false for a fragment that is no longer added, and it is checked first, so
     * `getActivity()` is only used while the fragment is attached.
     */
    static void hideProgress(FRegListData fragment) {
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
        }
    }

    // Fills the list with the loaded items and enables filtering by the edit field
    static void showItems(FRegListData fragment) {
        fragment.adapter = new FilterableListAdapter(fragment.getActivity(),
                android.R.layout.simple_list_item_1, fragment.items);
        fragment.regListSearch.setAdapter(fragment.adapter);
        fragment.regListSearch.setOnItemClickListener(new RegListItemClickListener(fragment));
        // Sets a left padding of 20 pixels and zero on the other sides.
        fragment.regEditFilter.setPadding(20, 0, 0, 0);
        fragment.regEditFilter.addTextChangedListener(new RegEditTextWatcher(fragment));
    }

    /**
     * Uses the same guard as `hideProgress`. The toast is built from the application context, so
     * it does not depend on the activity.
     */
    static void showLoadError(FRegListData fragment) {
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
            Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Factory for a new instance
     *
     * @param mode
     * @return A new instance of fragment FRegListData.
     */
    public static FRegListData newInstance(int mode) {
        // The mode is kept in the arguments bundle, which survives recreation of the fragment;
        // `onCreate` reads it back from there.
        FRegListData fragment = new FRegListData();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    public FRegListData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by `newInstance`; an instance made only with the empty
        // constructor has no arguments, and this line then throws.
        mode = getArguments().getInt("mode");
        // The host must be an ActivityRegistration, or the cast throws.
        regData = ((ActivityRegistration) getActivity()).regData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View regListDataView = inflater.inflate(R.layout.f_reg_list_data, container, false);
        ButterKnife.inject(this, regListDataView);

        // Registered here and unregistered in `onDestroyView`, so the two calls stay paired for
        // each created view.
        App.bus.register(this);
        callback = new RegListDataCallback(this);
        return regListDataView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ActivityRegistration) getActivity()).showProgressBar();

        // The progress bar is shown first, then the request for the mode is sent with the shared
        // callback.
        switch (mode) {
            case 1:
                ServiceLocator.getHrApi().initBrands(FRegListData.this.callback);
                break;
            case 2:
                // Mode 2 needs a brand already chosen in `regData`, because its id selects which
                // models are loaded.
                ServiceLocator.getHrApi().initModels(regData.getBrandItem().id, FRegListData.this.callback);
                break;
            case 3:
                ServiceLocator.getHrApi().initColors(FRegListData.this.callback);
                break;
            case 4:
                ServiceLocator.getHrApi().initBodyTypes(FRegListData.this.callback);
                break;
        }
    }
    public static void showToast(String message) {
        Toast.makeText(ServiceLocator.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        ((ActivityRegistration) getActivity()).setTitle(getResources().getString(R.string.login_mod_reg));
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
}

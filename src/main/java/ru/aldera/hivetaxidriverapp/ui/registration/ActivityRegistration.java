/*
 * Hosts the registration flow as fragments swapped in one container. It starts with step one and
 * pushes later steps (step two, set code, set phone, list data) onto the back stack. The fragments
 * share state through this activity: regData plus a country mask and a registration-number mask,
 * reached through getters and setters. That state is written to the saved-instance bundle as JSON
 * and parsed back in onCreate before super.onCreate runs. Back presses pop steps until none
 * remain, then finish with RESULT_CANCELED.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;
import ru.aldera.hivetaxidriverapp.ui.registration.models.ItemList;

public class ActivityRegistration extends FragmentActivity {

    @InjectView(R.id.login_mod_progressbar)
    FrameLayout loginModProgressBar;
    @InjectView(R.id.title_reg)
    TextView titleReg;

    RegistrationData regData;

    private CountryObjMask countryObjMask;

    private ItemList regNumMask;

    public final CountryObjMask getCountryObjMask() {
        return countryObjMask;
    }

    public final void setCountryObjMask(CountryObjMask countryObjMask) {
        this.countryObjMask = countryObjMask;
    }

    public final ItemList getRegNumMask() {
        return regNumMask;
    }

    public final void setRegNumMask(ItemList regNumMask) {
        this.regNumMask = regNumMask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setTheme(R.style.Reg);

        // Registration state is restored before the fragments are recreated by super.onCreate
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState. A null field is
            // stored as the JSON literal null and parses back to null, so both masks may still be
            // null after a restore.
            regData = new Gson().fromJson(savedInstanceState.getString("regData"), RegistrationData.class);
            countryObjMask = new Gson().fromJson(savedInstanceState.getString("mCountryObjMask"), CountryObjMask.class);
            regNumMask = new Gson().fromJson(savedInstanceState.getString("mHRRegNumMaskCountry"), ItemList.class);
        } else {
            // On a fresh start only regData gets an empty object. Both masks stay null until a
            // step sets them.
            regData = new RegistrationData();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login_mod);
        ButterKnife.inject(this);
        App.bus.register(this);
        // This is skipped on restore because the fragment manager recreates the earlier fragments
        // and back stack itself. Adding here as well would place a second step one in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.login_container, FRegStepOne.newInstance()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // All three values are serialized on every save, including null masks, so a restore always
        // finds each key.
        super.onSaveInstanceState(outState);
        outState.putString("mCountryObjMask", new Gson().toJson(countryObjMask));
        outState.putString("regData", new Gson().toJson(regData));
        outState.putString("mHRRegNumMaskCountry", new Gson().toJson(regNumMask));
    }

    public final void showProgressBar() {
        loginModProgressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgressBar() {
        loginModProgressBar.setVisibility(View.GONE);
    }

    /**
     * Using replace together with addToBackStack lets popBackStack bring back the fragment that
     * was replaced.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // For example, after step one followed by showStepTwo the count is 1, so back returns to
        // step one. Pressing back again sees 0 and closes the activity as cancelled.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_CANCELED);
            finish();
        } else
            getSupportFragmentManager().popBackStack();
    }

    public final void showStepTwo(int nextMode, boolean requestFocus) {
        showFragment(FRegStepTwo.newInstance(nextMode, requestFocus));
    }


    public final void showSetCode(String phone) {
        showFragment(FRegStepThreeSetCode.newInstance(phone));
    }

    public final void showSetPhone() {
        showFragment(FRegStepThreeSetPhone.newInstance());
    }

    public final void showListData(int mode) {
        showFragment(FRegListData.newInstance(mode));
    }

    @Override
    protected void onDestroy() {
        // The bound views are cleared and the bus registration dropped, pairing with inject and
        // register in onCreate.
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public final void setTitle(String title){
        titleReg.setText(title);
    }
}

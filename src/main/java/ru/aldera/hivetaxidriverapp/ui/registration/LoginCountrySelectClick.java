/*
 * Applies a chosen country to the phone form: it stores the country code, then rebuilds the phone
 * mask and prefix from CountryData and closes the selector.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.driver.CountryData;

final class LoginCountrySelectClick implements View.OnClickListener {
    final ActivityLogin login;
    final String countryCode;

    LoginCountrySelectClick(ActivityLogin login, String countryCode) {
        this.login = login;
        this.countryCode = countryCode;
    }

    public final void onClick(View view) {
        // The code is stored before the CountryData lookups below, because they read it back from
        // login.countryCode.
        this.login.countryCode = this.countryCode;
        this.login.resetPhoneFields();
        this.login.loginPhoneCode.setText("");
        this.login.loginPhoneCode.setHint("");
        this.login.setPhoneMask(CountryData.getPhoneMask(this.login.countryCode));
        String prefix = CountryData.getPhonePrefix(this.login.countryCode);
        // A space follows the prefix so it stands apart from the number typed after it.
        this.login.loginPhoneCodePrefix.setText(prefix + " ");
        this.login.loginCountrySelect.setVisibility(View.GONE);
    }
}

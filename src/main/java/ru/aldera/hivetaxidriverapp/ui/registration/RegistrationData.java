package ru.aldera.hivetaxidriverapp.ui.registration;

import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;

/**
 * Mutable holder for values gathered across registration steps. Setters store whatever they
 * receive, with no validation or null checks.
 */
public class RegistrationData {
    private String password = "";
    /**
     * login, verificationCode and the Option2 items start as null, unlike the string fields set to
     * empty, so readers must check for null.
     */
    private String login = null;
    private Option2 countryItem = null;
    private Option2 regionItem = null;
    private Option2 cityItem = null;
    private String verificationCode = null;
    private Option2 carItem = null;
    private String callsign = "";
    private String phone = "";
    private String token = "";
    private String code = "";
    private int attempts = 0;
    /**
     * state is only ever 0 in this class: resetState is its one writer.
     */
    private int state = 0;

    public RegistrationData() {
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getLogin() {
        return this.login;
    }

    public final void setLogin(String login) {
        this.login = login;
    }

    /**
     * The car's year, which step two keeps in login.
     */
    public final String getAge() {
        return this.login;
    }

    public final Option2 getCountryItem() {
        return this.countryItem;
    }

    public final void setCountryItem(Option2 countryItem) {
        this.countryItem = countryItem;
    }

    public final Option2 getRegionItem() {
        return this.regionItem;
    }

    public final void setRegionItem(Option2 regionItem) {
        this.regionItem = regionItem;
    }

    public final Option2 getCityItem() {
        return this.cityItem;
    }

    public final void setCityItem(Option2 cityItem) {
        this.cityItem = cityItem;
    }

    public final String getVerificationCode() {
        return this.verificationCode;
    }

    public final void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public final Option2 getCarItem() {
        return this.carItem;
    }

    public final void setCarItem(Option2 carItem) {
        this.carItem = carItem;
    }

    public final String getCallsign() {
        return this.callsign;
    }

    public final void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final int getState() {
        return this.state;
    }

    // The argument is ignored; the state is always reset to 0.
    public final void resetState(int value) {
        this.state = 0;
    }

    /**
     * The gender chosen on step one, which it keeps in attempts.
     */
    public final int getAttempts() {
        return this.attempts;
    }

    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }
}

/*
 * Mutable holder for what the driver enters during registration: phone, car details, personal
 * names, birth date, gender and a wheel position. Each field has a plain getter and a setter that
 * stores its argument unchecked, except wheelPos, which can only be reset. Strings start empty or
 * null as declared, and gender and wheelPos start at 0.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import ru.aldera.hivetaxidriverapp.ui.registration.models.Option2;

public class RegistrationData {
    /**
     * The phone and the name and birth-date strings start as empty strings, so they are non-null
     * until a caller passes null to their setters.
     */
    private String phone = "";
    /**
     * carYear, regNumber and the Option2 items start as null, unlike the string fields set to
     * empty, so readers must check for null.
     */
    private String carYear = null;
    private Option2 brandItem = null;
    private Option2 modelItem = null;
    private Option2 colorItem = null;
    private String regNumber = null;
    private Option2 bodyTypeItem = null;
    private String lastName = "";
    private String firstName = "";
    private String middleName = "";
    private String birthDate = "";
    /**
     * Gender is an int with no range check here; 0 is its starting value, and any value passed to
     * setGender is stored.
     */
    private int gender = 0;
    /**
     * wheelPos is only ever 0 in this class: resetWheelPos is its one writer.
     */
    private int wheelPos = 0;

    /**
     * No argument is taken; every field keeps the starting value given in its declaration.
     */
    public RegistrationData() {
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Like every setter here, the value is stored as given, with no trimming, validation or null
     * check.
     */
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getCarYear() {
        return this.carYear;
    }

    public final void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public final Option2 getBrandItem() {
        return this.brandItem;
    }

    public final void setBrandItem(Option2 brandItem) {
        this.brandItem = brandItem;
    }

    public final Option2 getModelItem() {
        return this.modelItem;
    }

    public final void setModelItem(Option2 modelItem) {
        this.modelItem = modelItem;
    }

    public final Option2 getColorItem() {
        return this.colorItem;
    }

    public final void setColorItem(Option2 colorItem) {
        this.colorItem = colorItem;
    }

    public final String getRegNumber() {
        return this.regNumber;
    }

    public final void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public final Option2 getBodyTypeItem() {
        return this.bodyTypeItem;
    }

    public final void setBodyTypeItem(Option2 bodyTypeItem) {
        this.bodyTypeItem = bodyTypeItem;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final String getBirthDate() {
        return this.birthDate;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final int getWheelPos() {
        return this.wheelPos;
    }

    // The argument is ignored; the wheel position is always reset to 0.
    public final void resetWheelPos(int value) {
        this.wheelPos = 0;
    }

    public final int getGender() {
        return this.gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }
}

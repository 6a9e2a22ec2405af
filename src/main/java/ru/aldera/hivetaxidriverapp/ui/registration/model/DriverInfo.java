/*
 * Gson model of a driver registration request: name parts, gender, birth date, phone and a nested
 * CarInfo under "car". The constructor takes every field except depId, which it copies from
 * AppConfig.projectId.
 */
package ru.aldera.hivetaxidriverapp.ui.registration.model;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.AppConfig;

public final class DriverInfo
{

    @SerializedName("lastName")
    public String lastName;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("middleName")
    public String middleName;
    @SerializedName("gender")
    public int gender;
    @SerializedName("birthDate")
    public String birthDate;
    @SerializedName("phone")
    public String phone;
    @SerializedName("car")
    public CarInfo car;
    /**
     * Boxed Long, so it can be null.
     */
    @SerializedName("depId")
    public Long depId;

    public DriverInfo(String lastName, String firstName, String middleName, int gender, String birthDate, String phone, CarInfo car)
    {
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.gender = gender;
        this.birthDate = birthDate;
        this.phone = phone;
        this.car = car;
        depId = AppConfig.projectId;
    }
}

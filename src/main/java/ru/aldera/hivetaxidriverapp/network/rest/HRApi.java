/*
 * Declares the driver app's REST endpoints as a Retrofit interface, where each method maps one
 * HTTP path and binds its arguments to query parameters, headers or the request body. Every method
 * returns void and gets its parsed response through the Callback, so callers receive results
 * asynchronously. The calls cover car dictionaries for the registration form, driver submission
 * and confirmation, phone-based device and profile registration with verification, and finding a
 * driver by callsign.
 */
package ru.aldera.hivetaxidriverapp.network.rest;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.aldera.hivetaxidriverapp.ui.registration.models.VehicleInfoResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CredentialsResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.IdResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.OptionalIdResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegionListResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.OptionListResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.models.WorkerResponse;
import ru.aldera.hivetaxidriverapp.ui.registration.model.DriverInfo;

/**
 * Java интерфейс с описанием HTTP запросов.
 */

public interface HRApi {
    /**
     * The Date and Authentication header values come from the caller on each call; this method and
     * initFindDriver are the only ones here that send them.
     */
    @GET("/api/driver-app/1.0/car")
    public void getCarInfo(@Header("Date") String stringDate, @Header("Authentication") String Authentication, Callback<VehicleInfoResponse> callback);

    @GET("/api/driver-app/1.0/dict/car/reg-num-masks")
    public void initRegNumMask(Callback<PlateRegionListResponse> callback);

    @GET("/api/driver-app/1.0/dict/car/brands")
    public void initBrands(Callback<OptionListResponse> callback);

    @GET("/api/driver-app/1.0/dict/car/body-types")
    public void initBodyTypes(Callback<OptionListResponse> callback);

    /**
     * brand is a primitive int, so the brand query parameter is always sent.
     */
    @GET("/api/driver-app/1.0/dict/car/models")
    public void initModels(@Query("brand") int brand, Callback<OptionListResponse> callback);

    @GET("/api/driver-app/1.0/dict/car/colors")
    public void initColors(Callback<OptionListResponse> callback);

    /**
     * driverInfo is serialized by the adapter's converter as the request body; this is the only
     * POST here.
     */
    @POST("/api/driver-app/1.0/driver/submit")
    public void initRegDriverInfo(@Body DriverInfo driverInfo, Callback<IdResponse> callback);

    @GET("/api/driver-app/1.0/driver/resubmit")
    public void initDriverReSubmit(@Query("id") int workerId, Callback<OptionalIdResponse> callback);

    @GET("/api/driver-app/1.0/driver/confirm")
    public void initDriverConfirm(@Query("id") int workerId, @Query("code") String code,  Callback<CredentialsResponse> callback);

    /**
     * The two initRegistration overloads hit the same path; this one adds the method query
     * parameter, while the next sends phone alone.
     */
    @GET("/api/1.0/device/register")
    public void initRegistration(@Query("phone") String Phone, @Query("method") String Method, Callback<HRLoginResult> callback);

    @GET("/api/1.0/device/register")
    public void initRegistration(@Query("phone") String Phone, Callback<HRLoginResult> callback);

    /**
     * Same overload pair as initRegistration, but on the profile path.
     */
    @GET("/api/driver-app/1.0/profile/register")
    public void directRegistration(@Query("phone") String Phone, @Query("method") String Method, Callback<HRLoginResult> callback);

    @GET("/api/driver-app/1.0/profile/register")
    public void directRegistration(@Query("phone") String Phone, Callback<HRLoginResult> callback);

    @GET("/api/driver-app/1.1/profile/register")
    public void verifyloginRequestcallClicker(@Query("phone") String phone, @Query("confirmationType") String confirmationType, Callback<HRCallLoginResult> callback);

    @GET("/api/driver/app/1.0/registration/verify")
    public void verifyCentralRegistration(@Query("phone") String phone, @Query("code") String code, @Query("profile") String profile, Callback<HRLoginCentralResult> callback);

    /**
     * This path also serves verifyDirectRegistration12 and initFindVerify; each response is parsed
     * into the type its Callback declares, so the same endpoint yields HRDirectLoginResult or
     * HRVerifyResult.
     */
    @GET("/api/driver-app/1.1/profile/verify")
    public void verifyDirectRegistration(@Query("phone") String phone, @Query("code") String code, @Query("profile") String profile, Callback<HRDirectLoginResult> callback);

    @GET("/api/driver-app/1.1/profile/verify")
    public void verifyDirectRegistration12(@Query("code") String code, Callback<HRDirectLoginResult> callback);

    @GET("/api/1.0/device/verify")
    public void verifyRegistration(@Query("phone") String phone, @Query("code") String code, @Query("profile") String profile, Callback<HRLoginResult> callback);

    /**
     * callsign goes out as an int query parameter, next to the same two headers as getCarInfo.
     */
    @GET("/api/driver-app/1.0/driver/find-driver")
    public void initFindDriver(@Header("Date") String stringDate, @Header("Authentication") String Authentication, @Query("callsign") int callsign, Callback<WorkerResponse> callback);

    @GET("/api/driver-app/1.1/profile/verify")
    public void initFindVerify(@Query("code") String code,  Callback<HRVerifyResult> callback);


    }

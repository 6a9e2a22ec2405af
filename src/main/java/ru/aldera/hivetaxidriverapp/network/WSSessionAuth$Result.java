/*
 * Gson target for the result of the first Session.auth reply: the driver's cars, departments,
 * shifts, employee record, contacts and organization.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.WS_Car;
import ru.aldera.hivetaxidriverapp.network.models.WS_Contact;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverDeparmentDto;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverShiftDto;
import ru.aldera.hivetaxidriverapp.network.models.WS_Worker;

public class WSSessionAuth$Result {

    /**
     * Gson sets only the keys it finds, so any key missing from the reply leaves its field null.
     */
    @SerializedName("cars")
    List<WS_Car> cars;

    @SerializedName("departments")
    List<WS_DriverDeparmentDto> departments;

    @SerializedName("shifts")
    List<WS_DriverShiftDto> shifts;

    @SerializedName("employee")
    WS_Worker employee;

    @SerializedName("contacts")
    List<WS_Contact> contacts;

    @SerializedName("organization")
    String organization;


}

/*
 * Holds the driver's profile, shift, departments, cars, orders, settings and latest GPS fix as
 * shared state. The constructor registers the instance on the app's Otto bus, and GPS fixes and
 * tariff arrivals then come in through the @Subscribe methods. Fixes that are accurate enough are
 * sent to the server and passed to the order cache. Arriving tariffs are attached to the matching
 * orders.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.location.Location;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusGPSGoodLocation;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusTariffCome;
import ru.aldera.hivetaxidriverapp.geofence.GeofenceIndex;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.network.WSSendLocation;
import ru.aldera.hivetaxidriverapp.network.models.WS_Car;
import ru.aldera.hivetaxidriverapp.network.models.WS_Contact;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverDeparmentDto;

public final class DriverState {
    public final ConcurrentHashMap<Long, WS_DriverDeparmentDto> departments = new ConcurrentHashMap<>();
    public String middleName;
    public String organization;
    public String driverName;
    public String firstName;
    public String lastName;
    public String parkName;
    /**
     * -1 means off shift; isOnShift tests for exactly this value.
     */
    public long shiftDepartmentId = -1;
    public long defaultDepartmentId = -1;
    public long callSign;
    public long driverId;
    public int shiftStatus;
    public float balance;
    public long selectedCarId;
    public List<WS_Contact> contacts;
    public OrderCache orders = new OrderCache();
    public ConcurrentHashMap<Long, WS_Car> cars = new ConcurrentHashMap<>();
    public ConfigClock config = new ConfigClock();
    public RadarSettingsStore radarSettingsStore = new RadarSettingsStore();
    public Location lastLocation;
    public GeofenceIndex geofences = new GeofenceIndex();
    public int onShiftCount = 0;
    public int onOrderCount = 0;
    public long gender;

    public DriverState() {
        App.bus.register(this);
        // Called only for its side effect, and the returned instance is discarded.
        TaximeterRegistry.getInstance();
    }

    public final List<WS_Car> getCars() {
        // Returns a copy, so callers can change the list without touching the map.
        List<WS_Car> result = new ArrayList<>(cars.size());
        result.addAll(cars.values());
        return result;
    }

    public final void putCar(WS_Car car) {
        // Keyed by car.id, so a car with an existing id replaces the earlier entry.
        cars.put(car.id, car);
    }

    public final WS_Car getSelectedCar() {
        // Null when no car has selectedCarId.
        return cars.get(selectedCarId);
    }

    public final boolean isOnShift() {
        return shiftDepartmentId != -1;
    }

    @Subscribe
    public final void onBusGPSLocation(BusGPSLocation busLocation) {
        // Stored even when the fix is too inaccurate to use, so lastLocation always holds the
        // latest fix from this event.
        this.lastLocation = busLocation.location;
        // Accuracy is in metres, and a latitude of exactly 0 is treated as no fix.
        if (this.lastLocation.getAccuracy() < 50 && this.lastLocation.getLatitude() != 0) {
            WSSendLocation.request(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
            orders.onLocationUpdated(lastLocation);
        }
    }

    @Subscribe
    public final void onBusGPSGoodLocation(BusGPSGoodLocation busLocation) {
        // Stricter than onBusGPSLocation: the fix must be under 30 metres, and it is neither sent
        // to the server nor stored in lastLocation.
        if (busLocation.location.getAccuracy() < 30 && busLocation.location.getLatitude() != 0) {
            orders.onLocationUpdated(busLocation.location);
        }
    }

    @Subscribe
    public final void on(BusTariffCome busEvnt) {
        for (OrderState order : orders.getIndicatedOrders()) {
            // Every indicated order with this requestId gets both tariffs, not just the first one
            // found.
            if (order.requestId == busEvnt.requestId) {
                order.tariff = busEvnt.tarif;
                order.contrTariff = busEvnt.contrTarif;
            }
        }
    }
}

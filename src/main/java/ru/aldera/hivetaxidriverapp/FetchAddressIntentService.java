/*
 * Background reverse geocoder. It takes 'lat' and 'lon' extras, asks the platform Geocoder for one
 * address, turns its street and house number into a short label, and posts the label on HiveBus.
 * The label starts as a default resource string, so subscribers always get a value even when
 * lookup fails or yields no street. Requests run one at a time on the IntentService worker thread,
 * so the blocking geocoder call stays off the main thread.
 */
package ru.aldera.hivetaxidriverapp;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FetchAddressIntentService extends IntentService {
    private final String logTag = "IntentServiceLogs";

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent after a restart; nothing is posted in that case.
        if (intent != null) {
            String address = null;
            // Default label, kept unless a street or house number is found.
            address = ServiceLocator.getAppContext().getString(R.string.WS_o_a_adress_point_default);
            // Missing extras default to 0, which is still geocoded as a point at 0,0.
            final double lat = intent.getDoubleExtra("lat", 0);
            final double lon = intent.getDoubleExtra("lon", 0);
            intent.getLongExtra("order_id", 0);
            Locale locale = Locale.getDefault();
            // Uses the device locale so street names come back in the user's language.
            Geocoder geocoder = new Geocoder(this, locale);
            List<Address> addressList = null;

            try {
                // Asks for at most one result, the closest match.
                addressList = geocoder.getFromLocation(lat, lon, 1);
                // An empty or null result leaves the default label in place.
                if (addressList != null  && addressList.size()!=0) {
                    Address returnedAddress = addressList.get(0);
                    StringBuilder strReturnedAddress = new StringBuilder("Адрес сформированный гуглом:\nreturnedAddress.getAddressLine(0)\n");
                    for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }
                    new StringBuilder("Адрес сформированный гуглом \nreturnedAddress.getAddressLine(0):\n")
                            .append(strReturnedAddress.toString())
                            .append("\n getAdminArea: ").append(returnedAddress.getAdminArea())
                            .append("\n getCountryCode: ").append(returnedAddress.getCountryCode())
                            .append("\n getCountryName: ").append(returnedAddress.getCountryName())
                            .append("\n getFeatureName: ").append(returnedAddress.getFeatureName())
                            .append("\n getLocality: ").append(returnedAddress.getLocality())
                            .append("\n getPhone: ").append(returnedAddress.getPhone())
                            .append("\n getPostalCode: ").append(returnedAddress.getPostalCode())
                            .append("\n getPremises: ").append(returnedAddress.getPremises())
                            .append("\n getSubAdminArea: ").append(returnedAddress.getSubAdminArea())
                            .append("\n getSubLocality: ").append(returnedAddress.getSubLocality())
                            .append("\n getThoroughfare: ").append(returnedAddress.getThoroughfare())
                            .append("\n getSubThoroughfare: ").append(returnedAddress.getSubThoroughfare())
                            .append("\n getLocale: ").append(returnedAddress.getLocale())
                            .append("\n");
                    // A label is built only if at least one of street or house number is present,
                    // e.g. street "Lenina" and number "12" give "Lenina, 12", and street alone
                    // gives "Lenina".
                    if (returnedAddress.getThoroughfare() != null || returnedAddress.getSubThoroughfare() != null) {
                        address = "" + (returnedAddress.getThoroughfare()==null?"":returnedAddress.getThoroughfare()) +
                                (returnedAddress.getSubThoroughfare()==null?"":", " + returnedAddress.getSubThoroughfare());
                    }
                }
            } catch (IOException e) {
                // A geocoder I/O failure, such as no network, falls through with the default
                // label.
                e.printStackTrace();
            }

            // Posted on every handled intent, so callers can rely on exactly one reply per
            // request.
            HiveBus.postBusAlias(address);
        }
    }
}

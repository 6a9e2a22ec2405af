/*
 * A map screen where the driver picks an address by moving the map. Each camera move stores the
 * new centre and restarts a one-second timer. When that timer finishes, it requests the nearest
 * address to the centre. Results arrive on the event bus: the first match is shown and sent to the
 * activity, and an empty or null result makes the activity fetch the address itself. An alias
 * event sets an address from the alias and the centre. The ready button opens the edit fragment
 * with the order id and the address chosen so far. The bus is registered in onCreateView and
 * unregistered in onDestroyView, and the timers are cancelled there too.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.otto.Subscribe;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusAddressFindNearest;
import ru.aldera.hivetaxidriverapp.bus.BusAlias;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;
import ru.aldera.hivetaxidriverapp.network.models.WS_AddressPoint;
import ru.aldera.hivetaxidriverapp.network.models.WS_AddressPoint$GjPoint;

public class FMapAddEditAdress extends Fragment implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback {
    // the fragment initialization parameters
    private static final String ARG_ORDER_ID = "orderId";
    /**
     * Stays null until onMapReady runs, so the map callbacks check it before use.
     */
    GoogleMap map;
    private long orderId;
    private CountDownTimer locationTimer;
    /**
     * The last address text shown; it is passed on by openAddEdit and stays null until a lookup or
     * alias sets it.
     */
    private String address;
    @InjectView(R.id.aa_adress_value)
    TextView aaAdressValue;
    /**
     * Map centre used for lookups, set by camera moves and by the first location fix; the lookup
     * and alias handlers read it directly.
     */
    LatLng lastCenter;
    /**
     * Debounce timer for the nearest-address request; a camera move replaces any pending one.
     */
    private CountDownTimer nearestTimer;
    /**
     * Created on the first location fix; later fixes only move it.
     */
    private Marker driverMarker;

    public static FMapAddEditAdress newInstance(long param1) {
        FMapAddEditAdress fragment = new FMapAddEditAdress();
        Bundle args = new Bundle();
        // Storing the id in the arguments lets it survive the fragment being recreated; onCreate
        // reads it back.
        args.putLong(ARG_ORDER_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public FMapAddEditAdress() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId keeps its default of 0.
        if (getArguments() != null) {
            orderId = getArguments().getLong(ARG_ORDER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.f_map_add_edit_adress, container, false);

        ButterKnife.inject(this, v);
        // Registering here pairs with the unregister in onDestroyView, so bus events reach only a
        // fragment with a live view.
        App.bus.register(this);

// Getting the underlying SupportMapFragment and adding the callback to be called when the map is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady; until then, map stays null.
        mapFragment.getMapAsync(this);

        return v;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        if (map != null) {
            lastCenter = cameraPosition.target;
                // The my-location button starts disabled, so the first move turns location on for
                // 10 s. LocationTimeoutTimer then disables it again, and the next move restarts
                // the cycle.
                if (!map.getUiSettings().isMyLocationButtonEnabled()) {
                    map.getUiSettings().setMyLocationButtonEnabled(true);
                    map.setMyLocationEnabled(true);

                    if (locationTimer != null)
                        locationTimer.cancel();

                    locationTimer = new LocationTimeoutTimer(this, 10000, 10);
                    locationTimer.start();

                }

                if (nearestTimer != null)
                    nearestTimer.cancel();

                if (nearestTimer != null)
                    nearestTimer.cancel();

                // Each move cancels the pending request and waits 1000 ms again. With moves at 0,
                // 0.4 and 0.9 s, only one request goes out, at about 1.9 s.
                nearestTimer = new NearestAddressTimer(this, 1000, 1);
                nearestTimer.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops a timer finishing after the view is gone and touching the map or
        // the lookup.
        if (nearestTimer != null)
            nearestTimer.cancel();

        if (locationTimer != null)
            locationTimer.cancel();
        App.bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Animating to the tapped point fires onCameraChange, so a tap also starts a new
        // nearest-address lookup.
        if (null != latLng && null != map)
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Starting with the button off is the state onCameraChange tests to switch location on.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setCompassEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        map.setPadding(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(0));

        // Listeners are attached only after the settings above, so no callback sees a
        // half-configured map.
        map.setOnMapClickListener(this);
        map.setOnMyLocationChangeListener(this);
        map.setOnCameraChangeListener(this);
        map.setBuildingsEnabled(true);
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onMyLocationChange(Location l) {
        LatLng position;

        // Only the first fix places the marker and centres the camera; later fixes move just the
        // marker, so the driver's panning is not undone.
        if (driverMarker == null) {

            final double lat = l.getLatitude();

            final double lng = l.getLongitude();
            lastCenter = new LatLng(lat, lng);
            String title = getString(R.string.driver_loc_title);

            double latF = lastCenter.latitude;
            double lngF = lastCenter.longitude;

            GoogleMap map = this.map;
            // If the map is not ready yet, driverMarker stays null and the next fix takes this
            // branch again.
            if (map != null) {
                BitmapDescriptor carLocation = BitmapDescriptorFactory.fromResource(R.drawable.car_location);
                driverMarker = map.addMarker(new MarkerOptions()
                        .icon(carLocation)
                        .position(new LatLng(latF, lngF))
                        .title(title));
            }

            position = new LatLng(l.getLatitude(), l.getLongitude());
            // Zoom 17, tilt 45 and bearing 0 give a close, angled street view around the driver.
            CameraPosition cameraPosition = new CameraPosition(position, 17, 45, 0);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } else {
            position = new LatLng(l.getLatitude(), l.getLongitude());
            driverMarker.setPosition(position);
        }
    }

    @Subscribe
    public void onBusAddressFindNearest(BusAddressFindNearest ev) {
        // Events are ignored while the fragment is not visible, for example while another fragment
        // replaces it.
        if (isVisible()) {
            final List<WS_Address> addresses = ev.result;

            // With no usable server result, the activity is asked to fetch an address for the same
            // centre coordinates.
            if (addresses == null) {
                ((AddAddrActivity) getActivity()).startAddressFetch(lastCenter.latitude, lastCenter.longitude);
            } else {

                if (addresses.size() == 0)
                    ((AddAddrActivity) getActivity()).startAddressFetch(lastCenter.latitude, lastCenter.longitude);
                else {
                    // Only the first match is used; its street-and-house text becomes the
                    // displayed and stored address.
                    final WS_Address address = addresses.get(0);
                    String addAddr = address.getStreetHomeString(false);
                    this.address = addAddr;
                    aaAdressValue.setText(addAddr);
                    // The city and region fields are cleared on this result before it is passed to
                    // the activity.
                    address.cityName = null;
                    address.regionShortName = null;
                    address.regionName = null;
                    address.cityShortName = null;
                    ((AddAddrActivity)getActivity()).setAddress(address);

                }
            }
        }
    }

    @OnClick(R.id.aa_button_ready_adress)
    public final void openAddEdit() {
        AddAddrActivity act = (AddAddrActivity) getActivity();
        // The address passed on may still be null if no lookup or alias has set it.
        act.showFragment(FAddEditAdress.newInstance(orderId, address));
    }

    @Subscribe
    public void onBusAlias(BusAlias ev) {
        if (isVisible()) {
            this.address = ev.alias;
            aaAdressValue.setText(this.address);
            AddAddrActivity act = (AddAddrActivity) getActivity();
            // an address made only of the alias and the map centre
            WS_Address aliasAddress = new WS_Address();
            aliasAddress.point = new WS_AddressPoint();
            aliasAddress.point.alias = this.address;
            // The point takes longitude first, then latitude, the reverse of LatLng's order.
            aliasAddress.point.point = new WS_AddressPoint$GjPoint(lastCenter.longitude, lastCenter.latitude);
            act.setAddress(aliasAddress);
        }
    }
}

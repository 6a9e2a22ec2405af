/*
 * launch reads the order's coordinates, formats them and builds a view intent according to the
 * stored navigator index. It then starts that intent and shows a toast when no app takes it.
 * chooseNavigator writes that same index through NaviChoiceListener, so the choice made in the
 * settings picks the branch launch follows.
 */
package ru.aldera.hivetaxidriverapp.ui.navi;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.util.Locale;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;

/**
 * Hands an order's first point to the navigator chosen in the settings (an index into
 * R.array.navilist: 0 Yandex.Navigator, 1 Google Maps, any other a geo: link for any map app).
 */
public final class NaviLauncher {

    private NaviLauncher() {
    }

    /**
     * A null order (already gone from the store) does nothing.
     */
    public static void launch(OrderState order, ActivityWork activity) {
        if (order == null) {
            return;
        }
        // [0] longitude, [1] latitude
        float[] coordinates = order.getCoordinates();
        // Locale.US keeps a dot as the decimal separator, because a comma locale would break the
        // number pairs in the URI. For example, 55.75f becomes "55.750000".
        String lat = String.format(Locale.US, "%.6f", coordinates[1]);
        String lon = String.format(Locale.US, "%.6f", coordinates[0]);
        Intent intent;
        // Cases 0 and 1 pin the target package, so only that app can receive the intent. If it is
        // not installed, startActivity throws and the catch below shows the toast.
        switch (App.appSettings.getDriversNavi()) {
            case 0:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("yandexnavi://build_route_on_map?lat_to=" + lat + "&lon_to=" + lon))
                        .setPackage("ru.yandex.yandexnavi");
                break;
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lon))
                        .setPackage("com.google.android.apps.maps");
                break;
            default:
                // No package is set here, so any app that handles geo: links may open it. The q
                // part repeats the point so the app marks it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon));
                break;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BaseFragment.showToast(activity.getString(R.string.navi_not_found));
        }
    }

    /**
     * Lets the driver pick a navigator; the choice is stored and shown in the settings row.
     */
    public static void chooseNavigator(ActivityWork activity, TextView value) {
        // The dialog lists the items in array order, so a picked position equals the index that
        // launch switches on. The current setting is preselected.
        String[] items = activity.getResources().getStringArray(R.array.navilist);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.navi_choose_title)
                .setSingleChoiceItems(items, App.appSettings.getDriversNavi(), new NaviChoiceListener(items, value))
                .show();
    }
}

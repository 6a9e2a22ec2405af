/*
 * Hosts the route-editing screens for one order. If the order id from the intent matches no order
 * in the data store, the activity closes; otherwise FAddEditAdress or FMapAddEditAdress fills the
 * work_container. The address under edit lives here, where the fragments read and set it, and it
 * is saved as JSON across recreation.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.FetchAddressIntentService;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

public class AddAddrActivity extends AppCompatActivity {
  /**
   * Address being added; it is null until set and is restored from the saved bundle after
   * recreation.
   */
  private WS_Address address;
  FrameLayout progressBar;
  private long orderId;
  OrderState order;

  /**
   * Starts the screen with the order id in the "id" extra; with CLEAR_TOP, any activities above an
   * existing instance in the task are closed.
   */
  public static void open(Activity activity, long id) {
    activity.startActivity(new Intent(activity, AddAddrActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("id", id));
  }

  public final WS_Address getAddress() {
    return address;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate so that the views inflated afterwards use it;
    // theme item 0 selects the light variant.
    setTheme(App.appSettings.getThemeScreenItem() == 0 ? R.style.AppTheme_Light_AA : R.style.AppTheme_Dark_AA);
    super.onCreate(savedInstanceState);

    // Only devices that are not tablets are locked to portrait.
    if (!getResources().getBoolean(R.bool.isPlanshet)) {
      this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    setContentView(R.layout.activity_add_addr);
    Toolbar toolbar = (Toolbar) findViewById(R.id.aa_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.title_aa_addr);

    toolbar.setNavigationOnClickListener(new BackClickListener(this));
    toolbar.setTitleTextColor(android.support.v4.content.ContextCompat.getColor(
        this, App.appSettings.getThemeScreenItem() == 0 ? R.color.text_main : R.color.night_text_main));

    progressBar = (FrameLayout) findViewById(R.id.aa_progressbar);
    orderId = getIntent().getLongExtra("id", 0L);
    new StringBuilder("savedInstanceState=").append(savedInstanceState);
    new StringBuilder("orderId=").append(orderId);
    order = ServiceLocator.getDataStore().orders.findOrder(orderId);
    new StringBuilder("order=").append(order);
    // Without an order there is nothing to edit, so the activity closes.
    if (order == null) {
      finish();
    } else {
      // On recreation the fragment manager restores the shown fragment itself, so only the address
      // is reloaded; on a fresh start the list fragment is shown.
      if (savedInstanceState != null) {
        address = new Gson().fromJson(savedInstanceState.getString("WS_Address"), WS_Address.class);
      } else {
        showFragment(FAddEditAdress.newInstance(orderId, null));
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A null address is written as the JSON text null, which reads back as null.
    outState.putString("WS_Address", new Gson().toJson(address));
  }

  @Override
  public void onBackPressed() {
    // From the map fragment, back returns to the list fragment instead of leaving; from anywhere
    // else the activity closes.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.work_container);
    if (fragment != null && fragment instanceof FMapAddEditAdress) {
      showFragment(FAddEditAdress.newInstance(orderId, null));
    } else {
      this.finish();
      super.onBackPressed();
    }
  }

  public final void showFragment(final Fragment fragment) {
    // Commits are skipped once the activity is finishing, so no transaction runs on a closing
    // activity.
    if (!isFinishing()) {
      getSupportFragmentManager().beginTransaction().replace(R.id.work_container, fragment).commit();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  protected final void startAddressFetch(double latitude, double longitude) {
    Intent intentService = new Intent(this, FetchAddressIntentService.class);
    intentService.putExtra("lat", latitude);
    intentService.putExtra("lon", longitude);
    intentService.putExtra("order_id", orderId);
    startService(intentService);
  }

  public final void setAddress(WS_Address address) {
    this.address = address;
  }
}

/*
 * Toolbar view that inflates the work_tabbar layout into itself, binds its child views by id, and
 * shows three indicators: a GPS problem banner, a connection banner and a menu alarm for a new app
 * version. setHeader is the entry point after construction: it sets the title and registers the
 * view on App.bus, so its @Subscribe handlers start receiving connection, GPS and new-version
 * events. It then refreshes all three indicators once. Each handler re-reads state held outside
 * the view (the ServiceLocator location and socket state, and AppVersion.newVersion) rather than
 * data carried by the event.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusNewVersionAvailable;
import ru.aldera.hivetaxidriverapp.bus.BusOnOptionButtonPressed;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSConnector;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public class ToolbarV1 extends FrameLayout
{
	@InjectView(R.id.order_info_navi)
	ImageView orderInfoNavi;

	@InjectView(R.id.work_header)
	TextView  workHeader;

	@InjectView(R.id.layot_gps_info)
	LinearLayout layotGpsInfo;

	@InjectView(R.id.i_gps_state_value)
	TextView iGpsStateValue;

	@InjectView(R.id.work_open_slide_menu_alarm)
	View menuAlarm;

	@InjectView(R.id.work_open_slide_menu)
	ImageView openMenuButton;

	@InjectView(R.id.work_lmenu_button)
	View workLMenuButton;

	@InjectView(R.id.work_open_options_button)
	View workRMenuButton;

	@InjectView(R.id.layot_connect_info)
	LinearLayout connectInfo;


	boolean needsRefresh;


	public ToolbarV1 ( Context context )
	{
		super( context );
		initView();
	}


	public ToolbarV1 ( final Context context, final AttributeSet attrs )
	{
		super( context, attrs );
		initView();
	}


	public ToolbarV1 ( final Context context, final AttributeSet attrs, final int defStyle )
	{
		super( context, attrs, defStyle );
		initView();
	}


	public final ImageView getOrderInfoNavi ()
	{
		return orderInfoNavi;
	}


	private void initView ()
	{
		View.inflate( getContext(), R.layout.work_tabbar, this );
		// Binding must follow inflation, because the @InjectView ids are looked up among the
		// children that the inflate call just added; until then every view field is null.
		ButterKnife.inject( this );
	}


	@Subscribe
	public void onBusConnectionStateChanged ( BusConnectionStateChanged event )
	{
		updateConnectionInfo();
	}


	@Subscribe
	public void onBusGPSLocation ( BusGPSLocation event )
	{
		updateGpsInfo();
	}


	@OnClick( R.id.work_open_options_button )
	public static void onOptionButtonClicked ()
	{
		App.bus.post( new BusOnOptionButtonPressed() );
	}


	@Subscribe
	public void onBusNewVersionAvailable ( BusNewVersionAvailable event )
	{
		updateMenuAlarm();
	}


	public final void setHeader ( String header )
	{
		workHeader.setText( header );
		// Registration happens here, not in the constructors, so bus events are handled only once
		// a header has been set. The connection banner is hidden first and then recomputed by
		// updateConnectionInfo.
		App.bus.register( this );
		connectInfo.setVisibility( GONE );
		updateGpsInfo();
		updateConnectionInfo();
		updateMenuAlarm();
		needsRefresh = false;
	}


	public final void setHeaderResource ( int tExt )
	{
		workHeader.setText( tExt );
	}


	private void updateGpsInfo ()
	{
		Location gps = ServiceLocator.getLocationHelper().lastLocation;
		// Нет координат или точность хуже 50 м
		boolean showGpsProblem = (
				gps == null ||
				gps.getLatitude() == 0 ||
				gps.getAccuracy() >= 50
		);

		// A latitude of exactly 0 also counts as a problem. For accuracy, 49.9 hides the banner,
		// while 50.0 shows it with the danger background and the no-satellites text.
		if ( showGpsProblem )
		{
			layotGpsInfo.setVisibility( VISIBLE );

			layotGpsInfo.setBackgroundResource( R.color.bg_danger );
			iGpsStateValue.setText( R.string.no_connection_with_satellites );
		}

		else
		{
			layotGpsInfo.setVisibility( GONE );
		}
	}


	private void updateConnectionInfo ()
	{
		// Any state other than signed in shows the connection banner and asks the bus to hide the
		// progress indicator.
		if ( ServiceLocator.getWebSocket().connectionState != WSConnector.STATE_SIGN_RESPONSE_RECEIVED )
		{
			HiveBus.postBusHideProgress();

			connectInfo.setVisibility( VISIBLE );
		}

		else connectInfo.setVisibility( GONE );
	}


	private void updateMenuAlarm ()
	{
		// The dot follows AppVersion.newVersion as it is at call time; it is recomputed only in
		// setHeader or on a BusNewVersionAvailable event.
		menuAlarm.setVisibility( AppVersion.newVersion != null ? VISIBLE : GONE );
	}

}

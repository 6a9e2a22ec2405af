/*
 * Binds ToolbarV1's view fields to views found by id in source through ButterKnife's Finder, and
 * clears them again. inject looks up each view with findRequiredView, whose text argument names
 * the field, and the method where there is one, that the view serves. The slide-menu and options
 * buttons also get click listeners built around the target. reset nulls every field that inject
 * set, so the toolbar keeps no view references afterwards.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ToolbarV1$$ViewInjector
{
	/**
	 * Each lookup is cast to the field's declared type, so an id that points at a different view
	 * class fails with ClassCastException here.
	 */
	public static void inject ( final Finder finder, final ToolbarV1 target, Object source )
	{
		target.orderInfoNavi = ( ImageView ) finder.findRequiredView( source, R.id.order_info_navi, "field 'orderInfoNavi'" );
		target.workHeader = ( TextView ) finder.findRequiredView( source, R.id.work_header, "field 'workHeader'" );
		target.layotGpsInfo = ( LinearLayout ) finder.findRequiredView( source, R.id.layot_gps_info, "field 'layotGpsInfo'" );
		target.iGpsStateValue = ( TextView ) finder.findRequiredView( source, R.id.i_gps_state_value, "field 'iGpsStateValue'" );
		target.menuAlarm = finder.findRequiredView( source, R.id.work_open_slide_menu_alarm, "field 'menuAlarm'" );

		View view;

		// One lookup serves both the field and the listener, so the stored button and the clicked
		// view are the same object.
		view = finder.findRequiredView( source, R.id.work_open_slide_menu, "field 'openMenuButton' and method 'onOpenSlideMenuClicked'" );
		target.openMenuButton = ( ImageView ) view;
		view.setOnClickListener( new ToolbarNavClickListener( target ) );

		target.workLMenuButton = finder.findRequiredView( source, R.id.work_lmenu_button, "field 'workLMenuButton'" );

		view = finder.findRequiredView( source, R.id.work_open_options_button, "field 'workRMenuButton' and method 'onOpenOptionsMenuClicked'" );
		target.workRMenuButton = view;
		view.setOnClickListener( new ToolbarSecondaryClickListener( target ) );

		target.connectInfo = ( LinearLayout ) finder.findRequiredView( source, R.id.layot_connect_info, "field 'connectInfo'" );
	}


	/**
	 * Must clear the same nine fields that inject assigns; a field added to one method has to be
	 * added to the other.
	 */
	public static void reset ( final ToolbarV1 target )
	{
		target.orderInfoNavi = null;
		target.workHeader = null;
		target.layotGpsInfo = null;
		target.iGpsStateValue = null;
		target.menuAlarm = null;
		target.openMenuButton = null;
		target.workLMenuButton = null;
		target.workRMenuButton = null;
		target.connectInfo = null;
	}
}

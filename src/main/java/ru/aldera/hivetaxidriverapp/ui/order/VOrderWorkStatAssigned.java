/*
 * A compound view that inflates the assigned-panel layout and keeps references to its address,
 * address type, distance, two time fields, note, fare short name and note icon. It has no logic of
 * its own, so other code writes to these package-private fields directly.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * The panel shown while driving to the client; FOrderWorkTaxi fills its views.
 */
public class VOrderWorkStatAssigned extends FrameLayout {
    /**
     * The fields are package-private so code in this package can set them without getters.
     */
    TextView owsAssignedAddress;
    TextView owsAssignedAddressType;
    TextView owsAssignedArriveDist;
    TextView owsAssignedArriveTime;
    TextView owsAssignedArriveLastTime;
    TextView owsAssignedCommentText;
    TextView owsAssignedFareShortName;
    /**
     * The icon is kept as a plain View, since only its visibility or state is needed, not any
     * text.
     */
    View owsAssignedCommentIcon;

    public VOrderWorkStatAssigned(Context context) {
        super(context);
        initView();
    }

    public VOrderWorkStatAssigned(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VOrderWorkStatAssigned(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Every constructor calls this, so the fields are set whether the panel is built in code or
     * from XML. An id missing from the layout leaves its field null.
     */
    private void initView() {
        inflate(getContext(), R.layout.v_order_work_stat_assigned, this);
        owsAssignedAddress = (TextView) findViewById(R.id.ows_assigned_address);
        owsAssignedAddressType = (TextView) findViewById(R.id.ows_assigned_address_type);
        owsAssignedArriveDist = (TextView) findViewById(R.id.ows_assigned_arrive_dist);
        owsAssignedArriveTime = (TextView) findViewById(R.id.ows_assigned_arrive_time);
        owsAssignedArriveLastTime = (TextView) findViewById(R.id.ows_assigned_arrive_last_time);
        owsAssignedCommentText = (TextView) findViewById(R.id.ows_assigned_comment_text);
        owsAssignedFareShortName = (TextView) findViewById(R.id.ows_assigned_fare_short_name);
        owsAssignedCommentIcon = findViewById(R.id.ows_assigned_comment_icon);
    }
}

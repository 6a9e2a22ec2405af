/*
 * A compound view that inflates the arrived-panel layout from any constructor and keeps its
 * address and note views. bindOrder copies the first route point and the driver note from an
 * OrderState into them and can be called again to refresh the panel.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * The panel shown while waiting for the client at the address: the address and the order's note.
 */
public class VOrderWorkStatArrived extends FrameLayout {
    TextView owsArrivedAddress;
    TextView owsArrivedCommentText;

    public VOrderWorkStatArrived(Context context) {
        super(context);
        initView();
    }

    public VOrderWorkStatArrived(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VOrderWorkStatArrived(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.v_order_work_stat_arrived, this);
        owsArrivedAddress = (TextView) findViewById(R.id.ows_arrived_address);
        owsArrivedCommentText = (TextView) findViewById(R.id.ows_arrived_comment_text);
    }

    /**
     * Like the assigned panel, a custom name replaces the street address.
     */
    public final void bindOrder(OrderState order) {
        // With no segments the address view keeps the text it had before, so a reused panel may
        // still show an earlier address.
        if (order.segments.size() > 0) {
            RoutePoint rp = order.segments.get(0);
            owsArrivedAddress.setText(rp.getDisplayName());
        }
        // A null or empty note hides the note view.
        boolean hasNote = order.driverNote != null && order.driverNote.length() != 0;
        owsArrivedCommentText.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        // A TextView shows a null text as empty, so passing a null note here is harmless.
        owsArrivedCommentText.setText(order.driverNote);
    }
}

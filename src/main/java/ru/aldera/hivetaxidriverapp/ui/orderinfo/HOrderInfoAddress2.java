/*
 * Builds one address row for the order info screen from a RoutePoint. The constructor inflates the
 * io_address layout unattached, binds its views, and fills title, subtitle, comment and icon;
 * callers add rootView to a parent themselves. A null point shows the no-finish-address text
 * instead, and the arrow depends only on hideArrow.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class HOrderInfoAddress2 {

    public View rootView;
    RoutePoint address;

    @InjectView(R.id.order_info_addr_icon)
    ImageView orderInfoAddrIcon;
    @InjectView(R.id.io_addr_title)
    TextView ioAddrTitle;
    @InjectView(R.id.io_addr_subtitle)
    TextView ioAddrSubtitle;
    @InjectView(R.id.io_addr_comment)
    TextView ioAddrComment;
    @InjectView(R.id.io_addr_arrow)
    View ioAddrArrow;

    @InjectView(R.id.io_addr_comment_icon)
    ImageView ioAddrCommentIcon;


    public HOrderInfoAddress2(ViewGroup parent, RoutePoint address, boolean hideArrow, boolean isStart) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.io_address, parent, false);
        // Must run before any field is touched: the annotated views stay null until inject fills
        // them from rootView.
        ButterKnife.inject(this, rootView);

        this.address = address;

        if (this.address != null) {
            String addressText = this.address.getAddress();
            String customName = this.address.getCustomName();
            // A custom name wins over the raw address, e.g. custom name Home shows Home, while a
            // null custom name shows the address text.
            ioAddrTitle.setText(customName == null   ?   addressText    :   customName);

            String typeName = this.address.getTypeName();
            // The type name is shown only on the start point; end points or a null type use GONE
            // so the subtitle takes no space.
            if(typeName != null && isStart) {
                ioAddrSubtitle.setVisibility(View.VISIBLE);
                ioAddrSubtitle.setText(typeName);
            } else {
                ioAddrSubtitle.setVisibility(View.GONE);
            }

            String comment = this.address.getComment();
            // The comment appears only on the start point and only when non-null and non-empty; an
            // empty string is treated like no comment.
            if (isStart && comment != null && !comment.isEmpty()) {
                ioAddrCommentIcon.setVisibility(View.VISIBLE);
                ioAddrComment.setText(comment);
                ioAddrComment.setVisibility(View.VISIBLE);
            }
            else {
                // The icon goes INVISIBLE and keeps its space, while the comment text goes GONE.
                ioAddrCommentIcon.setVisibility(View.INVISIBLE);
                ioAddrComment.setVisibility(View.GONE);
            }


            // kind 1 is a building
            switch (this.address.getKind()) {
                // Only kind 1 changes the icon; any other kind keeps the drawable the layout sets.
                case 1:
                    orderInfoAddrIcon.setImageResource(R.drawable.ic_building);
                    break;
                default:
                    break;
            }
        }
        else {
            // No point at all: only the title is filled, with the fixed text, and the subtitle and
            // comment rows are hidden.
            ioAddrTitle.setText(R.string.currentOrdersNoFinishAddr);
            ioAddrCommentIcon.setVisibility(View.INVISIBLE);
            ioAddrComment.setVisibility(View.GONE);
            ioAddrSubtitle.setVisibility(View.GONE);
        }
        // Runs for both branches, so hideArrow applies whether or not the point is null.
        ioAddrArrow.setVisibility(hideArrow ?   View.GONE   :   View.VISIBLE);
    }
}

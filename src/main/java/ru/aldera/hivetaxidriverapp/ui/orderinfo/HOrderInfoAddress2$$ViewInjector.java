/*
 * Butter Knife binding for HOrderInfoAddress2. inject looks up each annotated view by id in the
 * source and stores it in the holder's fields, and reset clears those fields. HOrderInfoAddress2
 * reaches inject through ButterKnife.inject right after inflating its row, so the views exist
 * before any text or visibility is set.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

// Generated code from Butter Knife. Do not modify!
public class HOrderInfoAddress2$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent, so all six
   * ids must exist in the inflated row; the arrow is kept as a plain View with no cast.
   */
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.orderinfo.HOrderInfoAddress2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_info_addr_icon, "field 'orderInfoAddrIcon'");
    target.orderInfoAddrIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.io_addr_title, "field 'ioAddrTitle'");
    target.ioAddrTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.io_addr_subtitle, "field 'ioAddrSubtitle'");
    target.ioAddrSubtitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.io_addr_comment, "field 'ioAddrComment'");
    target.ioAddrComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.io_addr_arrow, "field 'ioAddrArrow'");
    target.ioAddrArrow = view;
    view = finder.findRequiredView(source, R.id.io_addr_comment_icon, "field 'ioAddrCommentIcon'");
    target.ioAddrCommentIcon = (ImageView) view;
  }

  /**
   * Nulls each of the six injected fields so the holder no longer references the inflated views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.orderinfo.HOrderInfoAddress2 target) {
    target.orderInfoAddrIcon = null;
    target.ioAddrTitle = null;
    target.ioAddrSubtitle = null;
    target.ioAddrComment = null;
    target.ioAddrArrow = null;
    target.ioAddrCommentIcon = null;
  }
}

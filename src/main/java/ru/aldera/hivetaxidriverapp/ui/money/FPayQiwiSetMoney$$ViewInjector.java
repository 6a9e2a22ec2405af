/*
 * Binds the amount entry screen of FPayQiwiSetMoney. It stores the amount field, the percent label
 * and the toolbar on the target and attaches click listeners to a keypad. Ten keys, button1 to
 * button9 and button11, forward to onClickKey with the pressed view; button12 forwards to
 * onClickDel and amount_buttonOne to onClickSend. reset clears the three stored fields but leaves
 * the listeners on the views.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FPayQiwiSetMoney$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSetMoney target, Object source) {
    View view;
    // findRequiredView is given a description naming the field, which is used in the error if the
    // layout lacks that id.
    view = finder.findRequiredView(source, R.id.amount_edit_cost, "field 'amountEditCost'");
    target.amountEditCost = (EditText) view;
    view = finder.findRequiredView(source, R.id.amount_percent, "field 'amountPercent'");
    target.amountPercent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.qiwi_toolbar, "field 'toolbar'");
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) view;
    // Each key listener passes its own view p0 on, because onClickKey appends that view's tag to
    // the amount; the character a key types therefore comes from the layout tag, not from this
    // class.
    view = finder.findRequiredView(source, R.id.button1, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    // Every keypad button gets its own anonymous listener with the same body, so a change to the
    // handler's signature has to be made in each of these ten blocks.
    view = finder.findRequiredView(source, R.id.button2, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button3, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button4, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button5, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button6, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button7, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button8, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button9, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    // No button10 is bound; the key after button9 is button11, and it goes to onClickKey like the
    // others.
    view = finder.findRequiredView(source, R.id.button11, "method 'onClickKey'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickKey(p0);
        }
      });
    // button12 is the delete key: its listener ignores the clicked view and calls onClickDel,
    // which works from the fragment's stored amount.
    view = finder.findRequiredView(source, R.id.button12, "method 'onClickDel'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickDel();
        }
      });
    // The send button calls onClickSend, which checks the stored amount and starts the payment
    // request.
    view = finder.findRequiredView(source, R.id.amount_buttonOne, "method 'onClickSend'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickSend();
        }
      });
  }

  /**
   * Only the view fields are nulled; amount, phone and orgId on the fragment are kept.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSetMoney target) {
    target.amountEditCost = null;
    target.amountPercent = null;
    target.toolbar = null;
  }
}

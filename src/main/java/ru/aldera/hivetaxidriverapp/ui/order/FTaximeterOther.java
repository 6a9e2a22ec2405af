/*
 * Gives the taximeter's extra page four actions for one order, whose id is read from the "id"
 * argument in onCreate. Two actions post a pager index on HiveBus for FTaximeter to jump to. One
 * posts the order for navigation, and one opens the add-address activity.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.order.addaddress.AddAddrActivity;

public class FTaximeterOther extends LayoutFragment {

    private long orderId;
    @InjectView(R.id.t_o_add_adress) View emptyView;

    public static LayoutFragment newInstance(long orderId) {
        return new FTaximeterOther()
                .withLongArg("id", orderId)
                .withIntArg("viewId", R.layout.f_taximeter_other);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getLong("id");
    }

    @OnClick(R.id.t_o_show_taximeter)
    public static void onShowTaximeter() {
        // 300000 is the item FTaximeter starts on; 300001 below is the one right after it.
        HiveBus.postBusCurrentItem(300000);
    }

    @OnClick(R.id.t_o_show_order_info)
    public static void onShowOrderWorkInfo() {
        HiveBus.postBusCurrentItem(300001);
    }

    @OnClick(R.id.t_o_show_navi)
    public final void onShowNavi() {
        // The order is looked up when the button is clicked, not stored.
        HiveBus.postBusOrderForNavi(ServiceLocator.getDataStore().orders.findOrder(orderId));
    }

    @OnClick(R.id.t_o_add_adress)
    public final void onAddAdress() {
        AddAddrActivity.open((ActivityWork) getActivity(), orderId);
    }

}

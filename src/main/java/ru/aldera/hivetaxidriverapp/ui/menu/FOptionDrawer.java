/*
 * Drives the right-hand drawer's call buttons for the client and the dispatcher. updateButtons
 * derives each button's state from the time since lastCallTime, the config and the current orders,
 * and records clientOrderId for the click handlers. Each call from a handler, except a direct
 * client dial in mode 3, sets lastCallTime and starts an OptionDrawerTimer. The timer's bus event
 * re-runs updateButtons once the 60-second cooldown has passed. Bus handlers are active between
 * onActivityCreated and onDestroyView.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrdersListChanged;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOptionDrawer;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrderStatusResult;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSConnectWithClient;
import ru.aldera.hivetaxidriverapp.network.WSConnectWithDispatcher;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;

public class FOptionDrawer extends BaseFragment {

    @InjectView(R.id.option_call_client_icon)
    ImageView optionCallClientIcon;
    @InjectView(R.id.option_call_client)
    FrameLayout optionCallClient;
    @InjectView(R.id.option_call_disp_icon)
    ImageView optionCallDispIcon;
    @InjectView(R.id.option_call_disp_text)
    TextView optionCallDispText;
    @InjectView(R.id.option_call_disp)
    FrameLayout optionCallDisp;
    @InjectView(R.id.option_call_sos_icon)
    ImageView optionCallSosIcon;
    @InjectView(R.id.option_call_sos)
    FrameLayout optionCallSos;
    @InjectView(R.id.option_call_client_text)
    TextView optionCallClientText;

    /**
     * Id of the order the client button calls about; 0 means none, and only updateButtons sets it.
     */
    long clientOrderId=0;

    /**
     * 0 means no call yet, so the first updateButtons sees far more than 60000 ms elapsed and
     * enables the buttons.
     */
    long lastCallTime=0;
    CountDownTimer callTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_option_drawer, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateButtons();
        App.bus.register(this);
    }

    @Override
    public void onDestroyView() {
        App.bus.unregister(this);
        super.onDestroyView();
    }

    private void updateButtons() {
        // The cooldown uses a strict >: a call at time t leaves the buttons disabled until t+60001
        // ms. The 61000 ms timer refresh lands after that, so the buttons re-enable.
        boolean btnEnable = ((System.currentTimeMillis()-lastCallTime)>60000);
        // Only null disables the dispatcher button. An empty target still enables it, and
        // onCallDispClicked then falls back to the socket request.
        boolean dispEnable = (ServiceLocator.getDataStore().config.getDispatcherCallTarget() != null);

        optionCallDispIcon.setEnabled(btnEnable && dispEnable);
        optionCallDispText.setTextColor((btnEnable && dispEnable) ? 0xA0FFFFFF : 0x40FFFFFF);

        // Route status 1 disables client calls entirely. Otherwise the first non-null order with
        // status 2, 3 or 4 is picked.
        if(ServiceLocator.getDataStore().config.getClientCallMode()!=1) {
            // первый заказ, по которому можно позвонить клиенту
            for (OrderState order : ServiceLocator.getDataStore().orders.allOrders()) {
                // The first matching order in allOrders order wins. The return skips the disabling
                // block below, and the icon still respects the cooldown.
                if(order!=null && (order.status==2 || order.status==3 || order.status==4)){
                    optionCallClientIcon.setEnabled(btnEnable);
                    optionCallClientIcon.setImageResource(R.drawable.button_call_client);
                    optionCallClientText.setTextColor(0xA0FFFFFF);
                    clientOrderId=order.id;
                    return;
                }
            }
        }

        // Reached when calls are in mode 1 or no order qualifies. Resetting clientOrderId to 0
        // makes onCallClientClicked do nothing beyond closing the drawer.
        optionCallClientIcon.setEnabled(false);
        optionCallClientIcon.setImageResource(R.drawable.call_client_disabled);
        optionCallClientText.setTextColor(0x40FFFFFF);
        clientOrderId=0;
    }

    @OnClick(R.id.option_call_client_icon)
    public final void onCallClientClicked() {
        // The mode is re-read at click time. Mode 1 returns before the drawer closes. Mode 3 dials
        // the contact's number with a tel: URI and does not start the cooldown. Any other mode
        // sends a socket request and starts it.
        int clientCallMode=ServiceLocator.getDataStore().config.getClientCallMode();

        if(clientCallMode==1) return;
        ((ActivityWork) getActivity()).closeRMenu();

        if(0==clientOrderId) {
            // нет выделенного заказа
        } else
        if(clientCallMode==3)
        {
            // просто вызываем через телефон...
            OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(clientOrderId);
            // A missing order or contact yields a toast instead of a dial.
            if(orderState==null || orderState.contact==null){
                HiveBus.postBusShowToast(getActivity().getString(R.string.menu_no_client_number));
            }else {
                try{
                    String uri = "tel:" + orderState.contact.value;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }catch(Exception e)
                {
                    // If startActivity throws, for example when no app handles tel: URIs, a dialog
                    // shows the number instead.
                    new AlertDialog.Builder(getActivity())
                            .setMessage(String.format(getActivity().getString(R.string.menu_client_number),orderState.contact.value))
                            .setPositiveButton(R.string.ok, null)
                            .create()
                            .show();
                }
            }
        }else {
            lastCallTime = System.currentTimeMillis();
            WSConnectWithClient.request(clientOrderId);
            updateButtons();
            startCallTimer();
        }
    }

    private void startCallTimer(){
        // Each call replaces the callTimer reference; onFinish fires once after 61 s and posts
        // BusUpdateOptionDrawer.
        callTimer=new OptionDrawerTimer(this, 61000, 61000);
        callTimer.start();
    }

    @OnClick(R.id.option_call_disp_icon)
    public final void onCallDispClicked() {

        ((ActivityWork) getActivity()).closeRMenu();
        // The cooldown starts before dialing or requesting. A null or empty target sends a socket
        // request with clientOrderId, which may be 0 when no order qualifies.
        lastCallTime=System.currentTimeMillis();

        String disp=ServiceLocator.getDataStore().config.getDispatcherCallTarget();
        if(disp==null || disp.isEmpty())
            WSConnectWithDispatcher.request(clientOrderId);
        else {
            try{
                String uri = "tel:" + disp;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }catch(Exception e)
            {
                new AlertDialog.Builder(getActivity())
                        .setMessage(String.format(getActivity().getString(R.string.menu_dispatcher_number), disp))
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();
            }
        }

        updateButtons();
        startCallTimer();
    }


    // наблюдение за изменением списков заказов
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusOrdersListChanged(BusOrdersListChanged bus) {
        // A changed order list can change which order, if any, is callable.
        updateButtons();
    }

    // наблюдение за статусом водителя
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusUpdateOrderStatusResult(BusUpdateOrderStatusResult bus) {
        // A status update can move an order into or out of statuses 2 to 4.
        updateButtons();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusUpdateOptionDrawer(BusUpdateOptionDrawer bus) {
        // Posted by OptionDrawerTimer when the cooldown ends.
        updateButtons();
    }
}

/*
 * Shows an order's route addresses in a drag-and-drop list so the stops can be reordered or
 * removed, with an extra new address when a name is passed. It then sends the resulting route with
 * WSOrderEditRoute and closes the host activity. onActivityCreated reads the arguments, looks up
 * the order and wraps a RouteAdapter over AddressAdapter with the drag manager. Bus events switch
 * to the map fragment or remove a row, and onDestroyView releases what setup created.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusRemoveItemAddList;
import ru.aldera.hivetaxidriverapp.bus.BusShowFMapAddEditAdress;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSOrderEditRoute;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;

public class FAddEditAdress extends Fragment {
  @InjectView(R.id.aa_list) RecyclerView recyclerView;
  private RouteAdapter adapter;
  private RecyclerViewDragDropManager dragDropManager;
  private RecyclerViewTouchActionGuardManager touchGuardManager;
  private long orderId;
  private String addressName;
  private WS_Address address;
  private OrderState order;
  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView.Adapter wrappedAdapter;

  /**
   * A null addressname means only the existing route is reordered; a non-null one makes onReady
   * expect a new address from the activity.
   */
  public static FAddEditAdress newInstance(long orderId, String addressname) {
    FAddEditAdress fragment = new FAddEditAdress();
    Bundle args = new Bundle();
    args.putLong("orderId", orderId);
    args.putString("nameAdress", addressname);
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.aa_button_ready_adress)
  public final void onReady() {
    // Each item's itemId indexes the order's current route, so the new route follows the list
    // order; for example, ids 2, 0, 1 yield route[2], route[0], route[1].
    List<WS_Address> route = order.route.route;
    List<WS_Address> newRoute = new ArrayList<>();
    List<AddressItem> ads = ((AddressAdapter) adapter.provider).items;
    if (addressName == null) {
      for (AddressItem i : ads) {
        newRoute.add(route.get((int) i.itemId));
      }

      WSOrderEditRoute.request(orderId, newRoute);
      getActivity().finish();
    } else if (address == null) {
      HiveBus.postBusShowToast(getString(R.string.error_time_out_add_adress));
    } else {
      for (AddressItem i : ads) {
        int itemId = (int) i.itemId;
        // 1000 marks the newly added address
        if (itemId == 1000 && address.getStreetHomeString(false) == null) {
          address.point.alias = i.text == null ? getString(R.string.WS_o_a_adress_point_default) : i.text;
        }
        // Other ids still index the original route, so a removed row simply drops its stop.
        newRoute.add(itemId != 1000 ? route.get(itemId) : address);
      }
      WSOrderEditRoute.request(orderId, newRoute);
      getActivity().finish();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.f_add_edit_adress, container, false);
    ButterKnife.inject(this, view);
    // Registered here and unregistered in onDestroyView, so bus events arrive only while the view
    // exists.
    App.bus.register(this);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      orderId = getArguments().getLong("orderId");
      addressName = getArguments().getString("nameAdress");
    } else {
      getActivity().finish();
    }

    order = ServiceLocator.getDataStore().orders.findOrder(orderId);
    if (order == null) {
      getActivity().finish();
    }

    // A vertical (orientation 1), non-reversed list.
    layoutManager = new LinearLayoutManager(((AddAddrActivity) getActivity()), 1, false);
    dragDropManager = new RecyclerViewDragDropManager();
    touchGuardManager = new RecyclerViewTouchActionGuardManager();
    // While item animations run, vertical scroll touches are intercepted.
    touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
    touchGuardManager.setEnabled(true);
    RefactoredDefaultItemAnimator animator = new RefactoredDefaultItemAnimator();

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(animator);
    // The address is read from the activity, so it survives recreation through the activity's
    // saved state.
    address = ((AddAddrActivity) getActivity()).getAddress();
    adapter = new RouteAdapter(new AddressAdapter(order, addressName));
    // The RecyclerView shows the drag wrapper, not the adapter itself, so row changes are later
    // reported to both.
    wrappedAdapter = dragDropManager.createWrappedAdapter(adapter);
    recyclerView.setAdapter(wrappedAdapter);
    touchGuardManager.attachRecyclerView(recyclerView);
    dragDropManager.attachRecyclerView(recyclerView);
  }

  @Subscribe
  public void onBusShowFMapAddEditAdress(BusShowFMapAddEditAdress p) {
    ((AddAddrActivity) getActivity()).showFragment(FMapAddEditAdress.newInstance(orderId));
  }

  @Subscribe
  public void onBusRemoveItemAddList(BusRemoveItemAddList p) {
    // Only a visible fragment acts, so a hidden instance still on the bus leaves its list alone.
    if (isVisible()) {
      ((AddressAdapter) adapter.provider).items.remove(p.position);
      adapter.notifyItemRemoved(p.position);
      wrappedAdapter.notifyItemRemoved(p.position);
      adapter.notifyDataSetChanged();
      wrappedAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPause() {
    // Ends any drag in progress so it does not carry on while paused.
    dragDropManager.cancelDrag();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    ButterKnife.reset(this);
    App.bus.unregister(this);
    // Each manager is released and then nulled, and the null checks let this run even if setup
    // never created them.
    if (dragDropManager != null) {
      dragDropManager.release();
      dragDropManager = null;
    }
    if (touchGuardManager != null) {
      touchGuardManager.release();
      touchGuardManager = null;
    }
    if (recyclerView != null) {
      recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
      recyclerView.setAdapter((RecyclerView.Adapter) null);
      recyclerView = null;
    }
    // releaseAll frees every wrapper layer down to the inner adapter.
    if (wrappedAdapter != null) {
      WrapperAdapterUtils.releaseAll(wrappedAdapter);
      wrappedAdapter = null;
    }
    adapter = null;
    layoutManager = null;
    super.onDestroyView();
  }
}

/*
 * Fragment for the final transfer screen that inflates its layout and has ButterKnife fill the
 * toolbar. It titles the toolbar once the activity exists, and on view teardown takes the toolbar
 * off the app bus before the injected references are cleared.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

/**
 * Last transfer step: the transfer is confirmed; cancel goes back to the balance screen.
 */
public class TransferMoneyFinish extends BaseFragment{

    @InjectView(R.id.transfer_toolbar) ToolbarV1 toolbar;

    public static Fragment newInstance(){
        return new TransferMoneyFinish();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.f_transfer_money_finish, container, false);
        // Injection has to run on the inflated view before onActivityCreated, which reads toolbar.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so toolbar is already injected here.
        this.toolbar.setHeader(getString(R.string.menu_transfer));
    }

    @Override public void onDestroyView(){
        // This has to come before ButterKnife.reset, because reset sets toolbar to null and
        // unregistering would then have no toolbar object to pass.
        App.bus.unregister(this.toolbar);
        super.onDestroyView();
        // After this, toolbar is null until the next onCreateView, so later lifecycle code must
        // not use it.
        ButterKnife.reset(this);
    }
}

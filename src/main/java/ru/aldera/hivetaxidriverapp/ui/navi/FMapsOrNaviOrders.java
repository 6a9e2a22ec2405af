/*
 * newInstance returns a bare instance with no arguments. Without an onCreateView override, the
 * fragment contributes no view to the layout.
 */
package ru.aldera.hivetaxidriverapp.ui.navi;

import android.support.v4.app.Fragment;

/**
 * The landscape map layer beside the work screens. No map is drawn in this build, so the layer
 * stays an empty fragment.
 */
public class FMapsOrNaviOrders extends Fragment {

    public static Fragment newInstance() {
        return new FMapsOrNaviOrders();
    }
}

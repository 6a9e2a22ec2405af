/*
 * Base for the registration step fragments: by default submitStep does nothing and canGoBack
 * refuses, and onDestroyView drops view bindings and the event-bus registration.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.App;

public class BaseRegistrationFragment extends Fragment {
    public void submitStep() {
    }

    public boolean canGoBack() {
        return false;
    }

    public void onDestroyView() {
        // Bindings and the bus subscription are released before the superclass tears the view
        // down, so no bound field or bus event reaches a destroyed view.
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
}

/*
 * Click handler that forwards a view click to the registration activity's onBackPressed, so an
 * on-screen button behaves like the system Back key.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class BackButtonListener
    implements android.view.View.OnClickListener
{

    final ActivityRegistration activity;

    BackButtonListener(ActivityRegistration activityregistration)
    {
        activity = activityregistration;
    }

    public final void onClick(View view)
    {
        activity.onBackPressed();
    }
}

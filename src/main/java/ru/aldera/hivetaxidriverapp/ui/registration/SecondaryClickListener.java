/*
 * Click handler that asks the start-registration activity to switch its screen to the input
 * buttons.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class SecondaryClickListener
    implements android.view.View.OnClickListener
{

    final ActivityStartRegistration activity;

    SecondaryClickListener(ActivityStartRegistration activitystartregistration)
    {
        activity = activitystartregistration;
    }

    public final void onClick(View view)
    {
        activity.showInputButtons();
    }
}

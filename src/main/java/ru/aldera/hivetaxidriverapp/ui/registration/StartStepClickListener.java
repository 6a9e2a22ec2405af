/*
 * Click handler that forwards a click to the start-registration activity's onPreparingClick
 * method.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class StartStepClickListener
    implements android.view.View.OnClickListener
{

    final ActivityStartRegistration activity;

    StartStepClickListener(ActivityStartRegistration activitystartregistration)
    {
        activity = activitystartregistration;
    }

    public final void onClick(View view)
    {
        activity.onPreparingClick();
    }
}

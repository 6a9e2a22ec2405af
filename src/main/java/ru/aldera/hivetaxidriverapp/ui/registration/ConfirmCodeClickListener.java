/*
 * Click handler that calls startLogin(true) on the start-registration activity;
 * ResendCodeClickListener makes the same call with false.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ConfirmCodeClickListener
    implements android.view.View.OnClickListener
{

    final ActivityStartRegistration activity;

    ConfirmCodeClickListener(ActivityStartRegistration activitystartregistration)
    {
        activity = activitystartregistration;
    }

    public final void onClick(View view)
    {
        activity.startLogin(true);
    }
}

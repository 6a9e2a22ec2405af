/*
 * Click handler that calls startLogin(false) on the start-registration activity;
 * ConfirmCodeClickListener makes the same call with true.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class ResendCodeClickListener
    implements android.view.View.OnClickListener
{

    final ActivityStartRegistration activity;

    ResendCodeClickListener(ActivityStartRegistration activitystartregistration)
    {
        activity = activitystartregistration;
    }

    public final void onClick(View view)
    {
        activity.startLogin(false);
    }
}

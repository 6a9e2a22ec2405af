/*
 * Click handler that starts ActivityRegistration for a result with request code 0, so the result
 * is delivered back to the start-registration activity.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Intent;
import android.view.View;

final class OpenRegistrationClickListener
    implements android.view.View.OnClickListener
{

    final ActivityStartRegistration activity;

    OpenRegistrationClickListener(ActivityStartRegistration activitystartregistration)
    {
        activity = activitystartregistration;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ActivityRegistration.class);
        activity.startActivityForResult(intent, 0);
    }
}

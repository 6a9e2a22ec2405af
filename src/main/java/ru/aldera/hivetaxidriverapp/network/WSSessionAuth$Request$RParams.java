/*
 * Holds the profile, locale and version parameters of the first Session.auth request, which Gson
 * writes under those keys.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public  class WSSessionAuth$Request$RParams extends WSRequest.Params {
    @SerializedName("profile")
    public String profile;
    @SerializedName("locale")
    public String locale;
    @SerializedName("version")
    public String version;
    /**
     * Each field is read once here, so a params object keeps the settings as they were when the
     * request was built.
     */
    public WSSessionAuth$Request$RParams()
    {
        profile = ServiceLocator.getSettings().getDeviceProfile();
        locale = ServiceLocator.getLocale().toString();
        version = AppVersion.getVersionName();

    }
}

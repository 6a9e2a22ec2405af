/*
 * Parameters of the version 2.0 Session.auth request: owner, on-behalf worker id, locale, app
 * version and a MacHive signature block. All of them are read from settings at construction.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;

public class WSSessionAuth2$Request$AParams extends WSRequest.Params {
    @SerializedName("owner")
    public String owner = "driver";
    @SerializedName("onBehalfWorkerId")
    public Long onBehalfWorkerId;
    @SerializedName("locale")
    public String locale;
    @SerializedName("version")
    public String version;
    @SerializedName("mac")
    public WSSessionAuth2$Request$MacHive mac;

    public WSSessionAuth2$Request$AParams()
    {
        // The "driver" initializer is always replaced here by the stored value, and the check
        // below compares that stored value.
        owner = ServiceLocator.getSettings().getOther();
        // driver-owned sessions start without a stored pin
        if ("driver".equals(owner))
            ServiceLocator.getSettings().setDriverPin("");
        onBehalfWorkerId = ServiceLocator.getSettings().getOnBehalfWorkerId();
        locale = ServiceLocator.getLocale().toString();
        version = AppVersion.getVersionName();
        // Built last, so the signature reads the pin after the clearing above.
        mac = new WSSessionAuth2$Request$MacHive();
    }
}

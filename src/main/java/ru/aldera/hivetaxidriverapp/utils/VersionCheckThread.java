/*
 * Background job that asks the version API for the latest version of this package and compares it
 * with the installed version name. When the server version is newer, it stores it in AppVersion
 * and posts a new-version event. Any exception from the call, the package lookup or the parsing is
 * logged and the thread ends.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.rest.VersionResult;

final class VersionCheckThread extends Thread {
    @Override
    public final void run() {
        try {
            Context context = ServiceLocator.getAppContext();
            VersionResult res = ServiceLocator.getVersionApi().
                    getCurrentVersion(context.getPackageName());
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Only the third dot-separated part is compared. For example, server 1.2.10 against
            // installed 1.3.4 gives 10 > 4, so an update is reported. A version with fewer than
            // three parts throws and lands in the catch.
            final String[] newVerStr = res.version.split("\\.");
            final String[] currVerStr = pInfo.versionName.split("\\.");
            final int newVer = Integer.parseInt(newVerStr[2]);
            final int currVersion = Integer.parseInt(currVerStr[2]);
            if (newVer > currVersion) {
                AppVersion.newVersion = res.version;
                // This path always records the update as not forced.
                AppVersion.forceUpdate = false;
                HiveBus.postBusNewVersionAvailable(res.version, false);
            }
        } catch (Exception ex) {
            Log.e("test", "", ex);
        }
    }

}

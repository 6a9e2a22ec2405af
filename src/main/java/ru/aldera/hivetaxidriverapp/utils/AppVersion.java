/*
 * Holds app version state. checkVersion starts a VersionCheckThread, which can fill newVersion and
 * forceUpdate and post an event. getVersionName reads the version name of the installed package.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public final class AppVersion {
    /**
     * VersionCheckThread writes the server's version string here when that version is newer.
     */
    public static String newVersion;
    public static boolean forceUpdate;

    public static void checkVersion() {
        // Runs on a background thread, which writes newVersion and forceUpdate with no
        // synchronization.
        new VersionCheckThread().start();
    }

    public static String getVersionName() {
        // Returned unchanged if getting the context or querying the package manager throws.
        String version = "0.0.0";
        try {
            Context context = ServiceLocator.getAppContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception ignored) {

        }
        return version;
    }


}

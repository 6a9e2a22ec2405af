/*
 * Version-notice event carrying the new version string and whether the driver may skip it.
 */
package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: a newer app version is out; skipAvailable when the driver may go on with this one.
 */
public class BusNewVersionAvailable {
    public String appVer;
    /**
     * False means the driver can't continue without updating.
     */
    public boolean skipAvailable;

    public BusNewVersionAvailable(String appVer, boolean skipAvailable) {
        this.appVer = appVer;
        this.skipAvailable = skipAvailable;
    }
}

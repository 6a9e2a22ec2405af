/*
 * Build-time constants that steer server discovery. ServerListManager checks localServers first
 * and then centralServerUrls, and getHttpUrl falls back to fixedServerUrl while no list is loaded.
 */
package ru.aldera.hivetaxidriverapp;

public final class AppConfig {
    public static final Long projectId = 40000000000201L;
    public static final String fixedServerUrl = null;
    public static final String[] centralServerUrls = { "https://driver-central.example:8283" };
    public static final String[] countries = { "ru" };
    public static final String secondaryUrl = null;
    public static final String tertiaryUrl = null;
    public static final String certificatePin = null;
    public static final String[] localServers = null;
}

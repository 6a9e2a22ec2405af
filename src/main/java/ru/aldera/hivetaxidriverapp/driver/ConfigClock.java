/*
 * Holds server-sent settings in a concurrent map and keeps the server's clock and time zone. Typed
 * getters read a setting by key and turn known string values into codes or a CostChangeMode,
 * falling back when the key is missing or holds another type. syncServerTime stores the gap
 * between the device clock and the server clock. Every server-time method after it works from
 * getMillisSinceSync plus the stored zone. Before any sync the offset is 0 and the zone is the
 * device default, so these methods then report device time.
 */
package ru.aldera.hivetaxidriverapp.driver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class ConfigClock {
    public static int ordersSortMode = 0;
    DateTimeZone zone = new DateTime().getZone();
    long timeOffset = 0;
    /**
     * Values may be of any type, and each getter checks for the type it expects. A value of the
     * wrong type is treated like a missing key.
     */
    private ConcurrentHashMap<String, Object> settings = new ConcurrentHashMap<>();
    private DateTimeFormatter isoParser = ISODateTimeFormat.dateTimeParser();

    public static String formatMinutes(int minutes) {
        // For example, 125 gives "02:05".
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    public final void setSetting(String name, Object value) {
        // ConcurrentHashMap rejects null values, so a null is skipped and any earlier value for
        // the name stays.
        if (value != null)
            settings.put(name, value);
    }

    private float getFloat(String s, float defaultValue) {
        Object v = settings.get(s);
        if (v != null && v instanceof Number)
            return ((Number) v).floatValue();
        return 0;
    }

    private boolean getBoolean(String s, boolean defaultValue) {
        Object value = settings.get(s);
        return value != null && value instanceof Boolean && (Boolean) value;
    }

    private String getString(String s, String defaultValue) {
        Object value = settings.get(s);
        return value != null && value instanceof String ? value.toString() : defaultValue;
    }

    public final boolean isUnbookAllowed() {
        return getBoolean("config.name.driver_allow_unbook_order", false);
    }

    public final int getRejectWaitSeconds() {
        float value = getFloat("config.name.driver_waiting_before_reject_from_order", 0.0f);
        // The setting is in minutes: 1.5 becomes 90 seconds, and any fraction of a second is
        // truncated.
        return (int) (value * 60.0f);
    }

    // 1 - calls disabled (also for unknown values), 2 - from server, 3 - from driver
    public final int getClientCallMode() {
        int result = 1;
        String intValue = getString("config.name.allow_driver_client_call", "disabled");
        switch (intValue) {
            case "disabled":
                result = 1;
                break;
            case "enabled_from_server":
                result = 2;
                break;
            case "enabled_from_driver":
                result = 3;
                break;
        }
        return result;
    }

    // 0 - disabled, 1 - enabled, 2 - left to the driver's settings
    public final int getOrderNotificationMode() {
        // A missing or unrecognized value keeps 2.
        int result = 2;
        String intValue = getString("config.name.driver.order_notification", "driver_config");
        switch (intValue) {
            case "disabled":
                result = 0;
                break;
            case "enabled":
                result = 1;
                break;
            case "driver_config":
                result = 2;
                break;
        }
        return result;
    }

    public final String getDispatcherCallTarget() {
        String intValue = getString("config.name.allow_driver_call_to_dispatcher", "disabled");
        // any other value is returned unchanged
        String result = intValue;
        switch (intValue) {
            case "disabled":
                result = null;
                break;
            case "enabled_request":
                result = "";
                break;
        }
        return result;
    }

    public final CostChangeMode getCostChangeMode() {
        // A missing key reads as "disabled" and gives NO, while an unrecognized string leaves YES.
        CostChangeMode result = CostChangeMode.YES;
        String intValue = getString("config.name.allow_change_order_cost_by_taximeter", "disabled");
        switch (intValue) {
            case "disabled":
                result = CostChangeMode.NO;
                break;
            case "enabled":
                result = CostChangeMode.YES;
                break;
            case "enabled_to_less":
                result = CostChangeMode.ONLY_LESS;
                break;
            case "enabled_to_more":
                result = CostChangeMode.ONLY_MORE;
                break;
        }
        return result;
    }

    public final float getMaxWaitingDistance() {
        return getFloat("config.name.max_distance_for_set_state_waiting", 0);
    }

    public final long getMillisSinceSync() {
        // timeOffset is device time minus server time at the last sync. Device 1000 and server 400
        // give 600, so a later device time of 1500 reports 900.
        return System.currentTimeMillis() - timeOffset;
    }

    public final void syncServerTime(String serverIsoDate) {
        // withOffsetParsed keeps the offset written in the string as the zone, instead of
        // converting to the default zone.
        DateTime dt = isoParser.withOffsetParsed().parseDateTime(serverIsoDate);
        zone = dt.getZone();
        timeOffset = System.currentTimeMillis() - dt.getMillis();
    }

    public final String getRfc822ServerTime() {
        DateFormat df = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        if (zone != null)
            df.setTimeZone(zone.toTimeZone());
        String sz = df.format(getMillisSinceSync());
        // The string ends with the zone offset, and its last two digits are replaced, so "+0330"
        // becomes "+0300".
        return sz.substring(0, sz.length() - 2) + "00";
    }

    public final String getIso8601ServerTime() {
        DateFormat isDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ");
        if (zone != null)
            isDf.setTimeZone(zone.toTimeZone());
        String sz = isDf.format(getMillisSinceSync());
        // Z yields an offset such as "+0300", and replacing its last two characters gives
        // "+03:00".
        return sz.substring(0, sz.length() - 2) + ":00";
    }

    /**
     * The server time ttl seconds from now, in the server's zone.
     */
    public final DateTime getTimeAfter(int ttl) {
        // ttl is widened to long by 1000L before the multiply, so large ttl values do not overflow
        // int.
        return new DateTime(getMillisSinceSync() + ttl * 1000L, zone);
    }

    public final DateTime parseServerDate(String serverIsoDate) {
        return isoParser.withOffsetParsed().parseDateTime(serverIsoDate);
    }

    public final String formatOrderTime(DateTime dt) {
        final GregorianCalendar cal = new GregorianCalendar();
        if (zone != null)
            cal.setTimeZone(dt.getZone().toTimeZone());
        cal.setTimeInMillis(dt.getMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        Date dtMonth = new Date();
        dtMonth.setTime(dt.getMillis());
        String sMonth = sdf.format(dtMonth);
        // Gives the day without padding, the month abbreviation in the default locale, then hour
        // and minute, for example "5 Mar 09:07" in English.
        return String.format("%d %s %02d:%02d", cal.get(GregorianCalendar.DAY_OF_MONTH), sMonth, cal.get(GregorianCalendar.HOUR_OF_DAY), cal.get(GregorianCalendar.MINUTE));
    }

    public final TimeZone getTimeZone() {
        return zone.toTimeZone();
    }

    public final boolean isQiwiWalletAllowed() {
        return getBoolean("config.name.allow_qiwi_wallet_person", false);
    }
}

/*
 * Estimates today's sunrise and sunset and stores them as day and night start times in app
 * settings. updateSunTimes takes the position from the last location, or from per-time-zone
 * resource tables when no fix is known. It fills the cached date and radian fields, then calls
 * get_sun_time_hours once for sunrise and once for sunset, converting each result to an HHMM
 * integer. The two branches of get_sun_time_hours share the same closed-form steps. They differ
 * only in the day fraction used and in which side of the hour angle they take.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.location.Location;

import java.util.Calendar;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public final class SunTimeCalculator {    // this class does the Sunrise/Sunset calculation

    // Some mnemonic constants for better code reading:
    private final double HALF_PI = 1.5708;
    private final double PI = 3.14159;
    private final double THREE_HALF_PI = 4.71239;
    private final double TWO_PI = 6.28319;
    private final double DEGREE_RAD = 0.0174533;    // one degree in radians
    private final double HOUR_RAD = 0.261799;       // one hour (15 degrees) in radians
    private final double SUN_ALTITUDE_SIN = -0.0145439;    // sine of the sun altitude at sunrise/sunset (-0.833 degrees)
    /**
     * Created once with the object, so the date fields reflect the moment this calculator was
     * built, not each call.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Read by get_sun_time_hours, which runs only from updateSunTimes after these are set.
     */
    private double latitude, longitude, latitudeRad, longitudeRad, timeZoneOffsetRad;
    private int timeZoneHours, dayOfYear, month, dayOfMonth, year;

    public final void updateSunTimes() {
        // ZONE_OFFSET is in milliseconds; dividing by 3,600,000 truncates to whole hours, e.g.
        // 10,800,000 gives 3 and 19,800,000 gives 5.
        this.timeZoneHours = (int) (this.calendar.get(Calendar.ZONE_OFFSET) / 100000D / 36);

        Location lastLocation = ServiceLocator.getLocationHelper().lastLocation;
        // A latitude of exactly 0 counts as no fix.
        if (lastLocation != null && lastLocation.getLatitude() != 0) {
            this.latitude = lastLocation.getLatitude();
            this.longitude = lastLocation.getLongitude();
        } else if (this.timeZoneHours >= 0 && this.timeZoneHours <= 13) {
            // Tables hold millionths of a degree indexed by the hour offset, so a stored 55750000
            // gives 55.75.
            this.latitude = ServiceLocator.getAppContext().getResources().getIntArray(R.array.arrLatTimeZone)[this.timeZoneHours] / 1000000.0;
            this.longitude = ServiceLocator.getAppContext().getResources().getIntArray(R.array.arrLonTimeZone)[this.timeZoneHours] / 1000000.0;
        } else if (this.timeZoneHours >= -11) {
            // Negative offsets use the _neg tables indexed by magnitude; for example, -5 reads
            // index 5.
            this.latitude = ServiceLocator.getAppContext().getResources().getIntArray(R.array.arrLatTimeZone_neg)[-this.timeZoneHours] / 1000000.0;
            this.longitude = ServiceLocator.getAppContext().getResources().getIntArray(R.array.arrLonTimeZone_neg)[-this.timeZoneHours] / 1000000.0;
        } else {
            // Reached for offsets below -11.
            this.latitude = 0;
            this.longitude = 0;
        }

        // MONTH is zero-based, hence +1.
        this.dayOfYear = this.calendar.get(Calendar.DAY_OF_YEAR);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        this.latitudeRad = DEGREE_RAD * this.latitude;
        this.longitudeRad = DEGREE_RAD * this.longitude;
        // One hour of offset is 15 degrees, so +3 gives about 0.785 rad.
        this.timeZoneOffsetRad = HOUR_RAD * this.timeZoneHours;
        // day start
        App.appSettings.setDayStart((int) (HoursAndMinutesToTime_int(get_sun_time_hours(true))));

        // night start
        App.appSettings.setNightStart((int) (HoursAndMinutesToTime_int(get_sun_time_hours(false))));
    }

    /**
     * Returns the local clock time in fractional hours, wrapped into [0, 24): sunrise when
     * is_sunrise is true, otherwise sunset.
     */
    private double get_sun_time_hours(boolean is_sunrise) {
        double Jstar;
        double tj;
        double M;
        double L;
        double tan_al_la;
        double Jtr;
        double d;
        double RA;
        double sin_de;
        double DEC;
        if (is_sunrise) {
            // HALF_PI / TWO_PI adds a quarter day, shifted by longitude; at longitude 0 this is
            // dayOfYear + 0.25.
            Jstar = dayOfYear + (HALF_PI - longitudeRad) / TWO_PI;
            M = 0.017202 * Jstar - 0.0574039;
            L = 0.0334405 * sin(M) + M;
            L = sin(2.0 * M) * 0.000349066 + 4.93289 + L;
            while (L < 0) L += TWO_PI;
            while (L >= TWO_PI) L -= TWO_PI;

            // avoid an exact multiple of HALF_PI, where the tangent is undefined
            tj = L / HALF_PI;
            if (tj - (int) tj == 0) L += 4.84814e-06;
            tan_al_la = (sin(L) / cos(L)) * 0.91746;
            // atan2 with x = 1 returns a value between -π/2 and π/2. Adding π or 2π puts RA in the
            // same quadrant as L.
            RA = atan2(tan_al_la, 1.0);
            if (L > THREE_HALF_PI) RA += TWO_PI;
            else if (L > HALF_PI) RA += PI;

            sin_de = sin(L) * 0.39782;
            // Equivalent to the arcsine of sin_de.
            DEC = atan2(sin_de / sqrt(1.0 - sin_de * sin_de), 1.0);

            // When this ratio's magnitude exceeds 1, the square roots below give NaN. NaN passes
            // the wrap loops untouched and becomes 0 hours 0 minutes after the int casts.
            tan_al_la = (SUN_ALTITUDE_SIN - sin(DEC) * sin(latitudeRad)) / (cos(DEC) * cos(latitudeRad));
            // HALF_PI minus the arcsine gives the arccosine. Sunrise takes the morning-side hour
            // angle, TWO_PI minus it.
            tj = HALF_PI - atan2(tan_al_la / sqrt(1 - tan_al_la * tan_al_la), 1.0);
            Jtr = TWO_PI - tj;

            // Shifts by longitude and the zone offset, then wraps into one day.
            d = Jtr + RA - 0.0172028 * Jstar - 1.73364 - longitudeRad + timeZoneOffsetRad;
            while (d < 0) d += TWO_PI;
            while (d >= TWO_PI) d -= TWO_PI;
            return d * 3.81972; // 24.0/TWO_PI;
        } else {
            // Sunset uses THREE_HALF_PI, three quarters of a day, giving dayOfYear + 0.75 at
            // longitude 0.
            Jstar = dayOfYear + (THREE_HALF_PI - longitudeRad) / TWO_PI;
            M = 0.017202 * Jstar - 0.0574039;
            L = 0.0334405 * sin(M) + M;
            L = sin(2.0 * M) * 0.000349066 + 4.93289 + L;
            while (L < 0) L += TWO_PI;
            while (L >= TWO_PI) L -= TWO_PI;

            tj = L / HALF_PI;
            if (tj - (int) tj == 0) L += 4.84814e-06;
            tan_al_la = 0.91746 * (sin(L) / cos(L));
            RA = atan2(tan_al_la, 1);
            if (L > THREE_HALF_PI) RA += TWO_PI;
            else if (L > HALF_PI) RA += PI;

            sin_de = 0.39782 * sin(L);
            DEC = atan2(sin_de / sqrt(1.0 - sin_de * sin_de), 1.0);

            tan_al_la = (SUN_ALTITUDE_SIN - sin(DEC) * sin(latitudeRad)) / (cos(DEC) * cos(latitudeRad));
            tj = atan2(tan_al_la / sqrt(1.0 - tan_al_la * tan_al_la), 1.0);
            // Here HALF_PI minus the arcsine is the arccosine itself, the evening-side hour angle.
            Jtr = HALF_PI - tj;

            d = Jtr + RA - 0.0172028 * Jstar - 1.73364 - longitudeRad + timeZoneOffsetRad;
            while (d < 0) d += TWO_PI;
            while (d >= TWO_PI) d -= TWO_PI;
            return 3.81972 * d;
        }
    }

    // converts fractional hours to an HHMM number
    private int HoursAndMinutesToTime_int(double hours) {

        // Minutes are rounded by adding 0.5 before truncating. For example, 6.75 gives 6 hours and
        // 45.5 truncated to 45, so the result is 645.
        int hrs = 0;
        int mins = 0;
        hrs = (int) hours;
        mins = (int) ((hours - hrs) * 60 + 0.5);
        return (hrs * 100 + mins);
    }
}

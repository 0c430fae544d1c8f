/*
 * Turns millisecond values into text: an epoch time becomes a date-time string, and a duration
 * becomes hours, minutes, seconds and milliseconds.
 */
package com.elrenor.winback.utils.lang;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {
    /**
     * No time zone or locale is set, so the device defaults apply.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    public static String formatDate(long time) {
        return dateFormat.format(new Date(time));
    }

    public static String formatDuration(long duration) {
        // Each unit is taken from what remains after the larger ones are removed: 3723456 ms gives
        // 1 h, 2 min, 3 s and 456 ms, printed as 01:02:03.456. Hours do not wrap at 24, so
        // 90000000 ms prints as 25:00:00.000.
        long duration_hours  = TimeUnit.MILLISECONDS.toHours(duration);
        long duration_mins   = TimeUnit.MILLISECONDS.toMinutes(duration-TimeUnit.HOURS.toMillis(duration_hours));
        long duration_secs   = TimeUnit.MILLISECONDS.toSeconds(duration-TimeUnit.HOURS.toMillis(duration_hours)-TimeUnit.MINUTES.toMillis(duration_mins));
        long duration_millis = TimeUnit.MILLISECONDS.toMillis(duration-TimeUnit.HOURS.toMillis(duration_hours)-TimeUnit.MINUTES.toMillis(duration_mins)-TimeUnit.SECONDS.toMillis(duration_secs));
        return String.format("%02d:%02d:%02d.%03d", duration_hours, duration_mins, duration_secs, duration_millis);
    }
    
}

package callerex.sparta.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts shown by the app and sent to the server. A null date gives null.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** For example 7. 3. 2015. */
    public static String getSimpleDate(Date date) {
        return date == null ? null : new SimpleDateFormat("d. M. yyyy", Locale.getDefault()).format(date);
    }

    /** Day and time, for example 7. 3. 2015 18:30. */
    public static String getDate(Date date) {
        return date == null ? null : new SimpleDateFormat("d. M. yyyy HH:mm", Locale.getDefault()).format(date);
    }

    /** UTC, for example 2015-03-07T17:30:00Z; no + sign, so it can go into a query string as is. */
    public static String getIsoDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return date == null ? null : format.format(date);
    }

    /** Facebook's created_time, for example 2015-03-07T17:30:00+0000; null when it does not parse. */
    public static Date getDateFromFbString(String text) {
        try {
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The start of the date's day in local time. */
    public static Date getMidnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}

package cn.draritro.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as text and back; a null pattern means DEFAULT_PATTERN.
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern);
    }

    public static String getDateTimeByStr(Date date, String pattern) {
        return getFormat(pattern).format(date);
    }

    /**
     * The text back to a Date; null when it doesn't match the pattern.
     */
    public static Date getStrByDataTime(String time, String pattern) {
        try {
            return getFormat(pattern).parse(time);
        } catch (ParseException e) {
            LogUtils.e(e);
            return null;
        }
    }

    public static Date parseDate(String time) {
        return getStrByDataTime(time, null);
    }

    public static String getDate(String pattern) {
        return getDateTimeByStr(new Date(), pattern);
    }
}

package com.quarevik.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Format {
    /**
     * The date and time as the device's zone has them, with that zone's UTC offset on that date:
     * 10:00:00 on a summer date in Berlin gives "...T10:00:00+0200", in India "+0530".
     */
    public static String asTimeStamp(String date, String time) throws ParseException {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        return format.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date + "T" + time));
    }

    /**
     * A server timestamp in UTC, e.g. "2026-12-18T01:20:20.821Z", in local time as the scheduled
     * range is shown: "yyyy-MM-dd HH:mm". Text that does not parse is returned as it is.
     */
    public static String asLocalTime(String timestamp) {
        DateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(utc.parse(timestamp));
        } catch (ParseException e) {
            return timestamp;
        }
    }
}

package com.quarevik.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Format {
    /**
     * Appends the device's current whole-hour UTC offset: +2h gives "+0200" and zero gives
     * "-0000". Offset minutes are dropped.
     */
    public static String asTimeStamp(String date, String time) throws ParseException {

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        TimeZone tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        int offsetMs = tz.getOffset(new Date().getTime());
        int offsetHours = offsetMs / 1000 / 60 / 60;

        return format.format(format.parse(date + "T" + time + (offsetHours > 0 ? "+" : "-") + ((offsetHours > 9 || offsetHours < -9) ? Math.abs(offsetHours) : "0" + Math.abs(offsetHours)) + "00"));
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

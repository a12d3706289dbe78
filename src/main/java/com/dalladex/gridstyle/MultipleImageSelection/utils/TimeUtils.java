/*
 * Formats timestamps as date strings, from either a millisecond value or a file's last-modified
 * time, using the device's default time zone.
 */
package com.dalladex.gridstyle.MultipleImageSelection.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        // A missing file gets this fixed date string instead of a timestamp.
        return "1970-01-01";
    }

    public static String timeFormat(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(time));
    }
}

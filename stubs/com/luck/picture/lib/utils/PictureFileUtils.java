// Stand-in for PictureSelector v3 (not served here): file size as text.
package com.luck.picture.lib.utils;

import java.util.Locale;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** e.g. 512B, 1.5KB, 2.25MB, 1.01GB */
    public static String formatAccurateUnitFileSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.ROOT, "%.2f", value);
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }
}

package com.github.mikephil.charting.utils;

import java.util.Locale;

/** Stand-in for MPAndroidChart's Utils (not served): number formatting for marker texts. */
public final class Utils {
    private Utils() {
    }

    /** E.g. (1234.5f, 2, true) gives "1,234.50". */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format(Locale.US, "%" + (separateThousands ? "," : "") + "." + digitCount + "f",
                number);
    }
}

/*
 * Provides the default locale's short weekday names ordered from Monday to Sunday, and their
 * upper-cased first letters.
 */
package com.base.consult.module.util;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DateUtils {

    public static String[] getDayNames() {
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] weekdays = symbols.getShortWeekdays();

        // getShortWeekdays has an unused slot 0, so its 8 entries give 7 days: slots 2 to 7
        // (Monday to Saturday) go to positions 0 to 5, and slot 1 (Sunday) goes to position 6.
        final String[] result = new String[weekdays.length - 1];
        /*
        * 1 = Sunday
        * 7 = Saturday
        * */

        System.arraycopy(weekdays, Calendar.MONDAY, result, 0, 6);
        System.arraycopy(weekdays, Calendar.SUNDAY, result, 6, 1);

        return result;
    }

    public static String[] getDayNamesFirstLetter() {
        String[] dayNames = getDayNames();
        String[] result = new String[dayNames.length];
        for (int i = 0; i < dayNames.length; i++) {
            // Each name is cut to its first character and upper-cased with the default locale.
            result[i] = Character.toString(dayNames[i].charAt(0)).toUpperCase();
        }
        return result;
    }
}

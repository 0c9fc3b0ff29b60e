/*
 * Formats the current moment in the default time zone as yyyy-MM-dd HH:mm:ss, using a new
 * formatter for each call.
 */
package com.fenvoza.framework.utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private DateUtil() {
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

package com.fenvoza.framework.utility;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * Whitespace is content here: " " is not empty, though isNull counts it.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Null, blank, or the text "null" (as JSON and string concatenation give it).
     */
    public static boolean isNull(String s) {
        // Compared trimmed and ignoring case, so " NULL " counts as null too.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }
}

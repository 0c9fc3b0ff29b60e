package com.fenvoza.framework.data;

import java.util.Map;
import java.util.TreeMap;

/**
 * One row of a DataTable: values by column name (names compare without case, as in SQL).
 */
public class DataRow {
    /**
     * Keys compare without case, so "Name" and "NAME" are one column. A later put replaces the
     * value but keeps the first key's spelling.
     */
    private final Map<String, String> values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    void put(String column, String value) {
        values.put(column, value);
    }

    /**
     * The column's value, or null when the column is missing or holds NULL.
     */
    public String getString(String column) {
        return values.get(column);
    }

    public Object get(String column) {
        return values.get(column);
    }
}

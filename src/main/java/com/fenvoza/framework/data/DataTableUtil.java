package com.fenvoza.framework.data;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataTableUtil {

    private DataTableUtil() {
    }

    /**
     * One row per object of the array, one column per key; JSON null becomes a NULL value.
     */
    public static DataTable jsonToDataTable(JSONArray array) throws JSONException {
        // An empty array gives a table with no rows.
        DataTable dt = new DataTable();
        for (int i = 0; i < array.length(); i++) {
            // Throws JSONException when an element is not an object. No partial table is returned.
            JSONObject obj = array.getJSONObject(i);
            DataRow row = new DataRow();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as text: 5 becomes "5", and nested objects become their
                // JSON text. Keys that differ only in case collapse into one column.
                row.put(key, obj.isNull(key) ? null : obj.get(key).toString());
            }
            dt.addRow(row);
        }
        return dt;
    }
}

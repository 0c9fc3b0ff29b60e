package com.fenvoza.framework.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows of named columns, as read from the database or from a JSON array.
 */
public class DataTable implements Iterable<DataRow> {
    private final List<DataRow> rows = new ArrayList<DataRow>();

    /**
     * Package-private, so only code in this package fills tables.
     */
    void addRow(DataRow row) {
        rows.add(row);
    }

    /**
     * Same as getDataRow. An index outside 0 to getRowCount() - 1 throws
     * IndexOutOfBoundsException.
     */
    public DataRow get(int index) {
        return rows.get(index);
    }

    public DataRow getDataRow(int index) {
        return rows.get(index);
    }

    public int getRowCount() {
        return rows.size();
    }

    @Override
    public Iterator<DataRow> iterator() {
        return rows.iterator();
    }
}

// Stand-in for Realm's Table (not served here): typed, named columns and rows of values, kept in
// memory. Lookups scan the rows.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Table {

    public static final long NO_MATCH = -1;

    private final String mName;
    private final List<String> mColumnNames = new ArrayList<>();
    private final List<ColumnType> mColumnTypes = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private long mPrimaryKey = NO_MATCH;

    Table(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * @return the new column's index; rows that exist get its default value
     */
    public long addColumn(ColumnType type, String name) {
        mColumnNames.add(name);
        mColumnTypes.add(type);
        for (Row row : mRows) {
            row.values().add(type.defaultValue());
        }
        return mColumnNames.size() - 1;
    }

    public long getColumnCount() {
        return mColumnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return mColumnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return mColumnTypes.get((int) columnIndex);
    }

    /**
     * @return the column's index, or NO_MATCH
     */
    public long getColumnIndex(String name) {
        return mColumnNames.indexOf(name);
    }

    /**
     * Kept for the proxies' initTable; the stand-in scans rows instead of keeping a search index.
     */
    public void setIndex(long columnIndex) {
    }

    /**
     * Records the column's index without checks: an unknown name leaves NO_MATCH, and neither the
     * column's type nor the uniqueness of its values is checked, where the library throws on
     * those.
     */
    public void setPrimaryKey(String columnName) {
        mPrimaryKey = getColumnIndex(columnName);
    }

    /**
     * @return the primary key's column index, or NO_MATCH when there is none
     */
    public long getPrimaryKey() {
        return mPrimaryKey;
    }

    /**
     * @return the index of the first row whose column holds value, or NO_MATCH
     */
    public long findFirstString(long columnIndex, String value) {
        // A null value finds nothing here; the library throws IllegalArgumentException for null.
        for (int i = 0; i < mRows.size(); i++) {
            if (value != null && value.equals(mRows.get(i).getString(columnIndex))) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long size() {
        return mRows.size();
    }

    public Row getRow(long rowIndex) {
        return mRows.get((int) rowIndex);
    }

    /**
     * @return the index of a new row holding each column's default value
     */
    public long addEmptyRow() {
        List<Object> values = new ArrayList<>();
        for (ColumnType type : mColumnTypes) {
            values.add(type.defaultValue());
        }
        mRows.add(new Row(this, values));
        return mRows.size() - 1;
    }

    public void removeRow(Row row) {
        mRows.remove(row);
    }

    long indexOf(Row row) {
        return mRows.indexOf(row);
    }
}

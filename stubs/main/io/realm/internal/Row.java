// Stand-in for Realm's Row (not served here): one row's values in its table.
package io.realm.internal;

import java.util.Date;
import java.util.List;

public class Row {

    private final Table mTable;
    private final List<Object> mValues;

    Row(Table table, List<Object> values) {
        mTable = table;
        mValues = values;
    }

    List<Object> values() {
        return mValues;
    }

    public Table getTable() {
        return mTable;
    }

    /**
     * @return the row's position in its table, or -1 once it is removed
     */
    public long getIndex() {
        return mTable.indexOf(this);
    }

    public boolean isAttached() {
        return getIndex() >= 0;
    }

    public String getString(long columnIndex) {
        return (String) mValues.get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        mValues.set((int) columnIndex, value);
    }

    public Date getDate(long columnIndex) {
        Date date = (Date) mValues.get((int) columnIndex);
        return date == null ? null : new Date(date.getTime());
    }

    public void setDate(long columnIndex, Date value) {
        mValues.set((int) columnIndex, value == null ? null : new Date(value.getTime()));
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) mValues.get((int) columnIndex);
    }

    public void setBoolean(long columnIndex, boolean value) {
        mValues.set((int) columnIndex, value);
    }
}

// Stand-in for Realm's ColumnType (not served here): the column types the model classes use.
package io.realm.internal;

import java.util.Date;

public enum ColumnType {
    STRING,
    DATE,
    BOOLEAN;

    /**
     * The value of a new row's cell.
     */
    Object defaultValue() {
        switch (this) {
            case STRING:
                return "";
            case DATE:
                return new Date(0);
            default:
                return false;
        }
    }
}

// Stand-in for Realm's RealmQuery (not served here): conditions over one model class's table.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import io.realm.internal.Row;
import io.realm.internal.Table;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClazz;
    private final Table mTable;
    private final List<Predicate<Row>> mConditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClazz = clazz;
        mTable = realm.getTable(clazz);
    }

    /**
     * The column's type is not checked: on a non-string column the test fails with a
     * ClassCastException when find runs, where the library throws IllegalArgumentException here.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = mTable.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        mConditions.add(row -> Objects.equals(row.getString(column), value));
        return this;
    }

    /**
     * @return the first matching object, or null
     */
    public E findFirst() {
        List<E> found = find(1);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(find(Integer.MAX_VALUE));
    }

    private List<E> find(int limit) {
        mRealm.checkIfValid();
        List<E> found = new ArrayList<>();
        for (long i = 0; i < mTable.size() && found.size() < limit; i++) {
            Row row = mTable.getRow(i);
            if (mConditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(mRealm.newProxy(mClazz, row));
            }
        }
        return found;
    }
}

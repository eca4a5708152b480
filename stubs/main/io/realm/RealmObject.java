// Stand-in for Realm's RealmObject (not served here): the base of model classes. An object that
// the store hands out is a proxy whose row and realm are set.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    /**
     * Needs no write transaction, unlike the library, which throws outside one.
     */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
        realm.checkIfValid();
        row.getTable().removeRow(row);
    }

    public boolean isValid() {
        return realm != null && !realm.isClosed() && row.isAttached();
    }
}

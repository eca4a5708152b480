// Stand-in for Realm's RealmResults (not served here): the objects a query found, in table order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> mObjects;

    /**
     * A fixed snapshot, where the library's results update as the table changes.
     */
    RealmResults(List<E> objects) {
        mObjects = objects;
    }

    @Override
    public E get(int location) {
        return mObjects.get(location);
    }

    @Override
    public int size() {
        return mObjects.size();
    }
}

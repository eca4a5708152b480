// Stand-in for Realm's ImplicitTransaction (not served here): the tables of one store, by name.
package io.realm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImplicitTransaction {

    private final Map<String, Table> mTables = new LinkedHashMap<>();

    public boolean hasTable(String name) {
        return mTables.containsKey(name);
    }

    /**
     * @return the named table, made empty when there is none yet
     */
    public Table getTable(String name) {
        return mTables.computeIfAbsent(name, Table::new);
    }

    public List<String> getTableNames() {
        return new ArrayList<>(mTables.keySet());
    }
}

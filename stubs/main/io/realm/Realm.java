// Stand-in for Realm (not served here): a small object store kept in memory, one per Realm file
// path, for the process's lifetime. Model classes are reached through their generated proxies
// (io.realm.<Model>RealmProxy): initTable builds a class's table, validateTable checks a stored
// one, copyOrUpdate writes an object. Transactions are not isolated: changes apply at once.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

public final class Realm implements Closeable {

    private static final String TABLE_PREFIX = "class_";
    private static final Map<String, ImplicitTransaction> STORES = new HashMap<>();

    /**
     * Column index of each field, per model class name; the proxies' accessors read it.
     */
    static final Map<String, Map<String, Long>> columnIndices = new HashMap<>();

    private final String mPath;
    private final ImplicitTransaction mTransaction;
    private boolean mClosed;

    private Realm(String path, ImplicitTransaction transaction) {
        mPath = path;
        mTransaction = transaction;
    }

    /**
     * Opens the store of the file in the context's files directory.
     *
     * @throws RealmMigrationNeededException when a stored table no longer matches its model class
     */
    public static synchronized Realm getInstance(Context context, String fileName) {
        String path = path(context, fileName);
        ImplicitTransaction transaction = STORES.computeIfAbsent(path, p -> new ImplicitTransaction());
        for (String tableName : transaction.getTableNames()) {
            try {
                callProxy(tableName.substring(TABLE_PREFIX.length()), "validateTable",
                        new Class<?>[]{ImplicitTransaction.class}, transaction);
            } catch (IllegalStateException e) {
                throw new RealmMigrationNeededException(path, e.getMessage());
            }
        }
        return new Realm(path, transaction);
    }

    public static synchronized boolean deleteRealmFile(Context context, String fileName) {
        return STORES.remove(path(context, fileName)) != null;
    }

    private static String path(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    public String getPath() {
        return mPath;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the block directly: no write transaction is begun or committed, and a throw keeps the
     * changes made so far, where the library cancels the transaction and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        transaction.execute(this);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        Class<?> modelClass = modelClass(object.getClass());
        return (E) callProxy(modelClass.getSimpleName(), "copyOrUpdate",
                new Class<?>[]{Realm.class, modelClass, boolean.class, Map.class},
                this, object, true, new HashMap<RealmObject, RealmObject>());
    }

    /**
     * Works outside a write transaction, as copyToRealmOrUpdate does; the library throws
     * IllegalStateException for changes made outside one.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        Table table = getTable(clazz);
        return newProxy(clazz, table.getRow(table.addEmptyRow()));
    }

    /**
     * Marks only this object closed; each getInstance call gives a fresh object, where the library
     * hands back one reference-counted instance per thread and file.
     */
    @Override
    public void close() {
        mClosed = true;
    }

    boolean isClosed() {
        return mClosed;
    }

    void checkIfValid() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    /**
     * The model class's table, made by its proxy's initTable when the store has none yet.
     */
    @SuppressWarnings("unchecked")
    Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        String name = modelClass(clazz).getSimpleName();
        Table table = (Table) callProxy(name, "initTable", new Class<?>[]{ImplicitTransaction.class}, mTransaction);
        // initTable adds the columns in one order, so a class's indices are the same in every store.
        columnIndices.computeIfAbsent(name, n -> {
            Map<String, Long> indices = new HashMap<>();
            for (String field : (List<String>) callProxy(n, "getFieldNames", new Class<?>[0])) {
                indices.put(field, table.getColumnIndex(field));
            }
            return indices;
        });
        return table;
    }

    <E extends RealmObject> E newProxy(Class<E> clazz, Row row) {
        try {
            E object = clazz.cast(proxyClass(modelClass(clazz).getSimpleName()).getDeclaredConstructor().newInstance());
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy of " + clazz.getName(), e);
        }
    }

    private static Class<?> modelClass(Class<?> clazz) {
        return clazz.getName().endsWith("RealmProxy") ? clazz.getSuperclass() : clazz;
    }

    private static Class<?> proxyClass(String modelName) throws ClassNotFoundException {
        return Class.forName(Realm.class.getPackage().getName() + "." + modelName + "RealmProxy");
    }

    private static Object callProxy(String modelName, String methodName, Class<?>[] types, Object... args) {
        try {
            Method method = proxyClass(modelName).getMethod(methodName, types);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RealmException(methodName + " failed for " + modelName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find the generated proxy class for " + modelName, e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

// Stand-in for Realm's RealmMigrationNeededException (not served here): a stored table no longer
// matches its model class.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    /**
     * Puts the path into the message; the library keeps it apart, returned by getPath.
     */
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath + ": " + detailMessage);
    }
}

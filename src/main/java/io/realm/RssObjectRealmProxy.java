/*
 * Backs RssObject fields with a row in the table "class_RssObject". Each accessor checks the realm
 * and then reads or writes the row column whose index Realm.columnIndices maps from the field
 * name. Static helpers create or validate that table's five-column schema and fill an object from
 * a JSON tree or stream. Other static helpers copy an object into a Realm or update the row that
 * has the same link, since link is the primary key. A proxy's accessors need its realm and row set
 * first, as copyOrUpdate does before handing one out.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gardara.githubtrends.model.realm.entity.RssObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclassing RssObject lets a stored row stand in wherever an RssObject is expected; the realm
 * and row fields it uses come from its superclass chain.
 */
public class RssObjectRealmProxy extends me.gardara.githubtrends.model.realm.entity.RssObject {

    /**
     * Every accessor below follows this pattern: validate the realm, then look up the column index
     * under the "RssObject" key by field name and act on the row.
     */
    @Override
    public String getLink() {
            realm.checkIfValid();

        return row.getString(Realm.columnIndices.get("RssObject").get("link"));
    }

    @Override
    public void setLink(String value) {
            realm.checkIfValid();

        row.setString(Realm.columnIndices.get("RssObject").get("link"), value);
    }

    @Override
    public String getTitle() {
            realm.checkIfValid();

        return row.getString(Realm.columnIndices.get("RssObject").get("title"));
    }

    @Override
    public void setTitle(String value) {
            realm.checkIfValid();

        row.setString(Realm.columnIndices.get("RssObject").get("title"), value);
    }

    @Override
    public String getDescription() {
            realm.checkIfValid();

        return row.getString(Realm.columnIndices.get("RssObject").get("description"));
    }

    @Override
    public void setDescription(String value) {
            realm.checkIfValid();

        row.setString(Realm.columnIndices.get("RssObject").get("description"), value);
    }

    @Override
    public java.util.Date getUpdatedAt() {
            realm.checkIfValid();

        return row.getDate(Realm.columnIndices.get("RssObject").get("updatedAt"));
    }

    @Override
    public void setUpdatedAt(java.util.Date value) {
            realm.checkIfValid();

        row.setDate(Realm.columnIndices.get("RssObject").get("updatedAt"), value);
    }

    @Override
    public boolean isFavorite() {
            realm.checkIfValid();

        return row.getBoolean(Realm.columnIndices.get("RssObject").get("favorite"));
    }

    @Override
    public void setFavorite(boolean value) {
            realm.checkIfValid();

        row.setBoolean(Realm.columnIndices.get("RssObject").get("favorite"), value);
    }

    /**
     * When the table is absent, the getTable result receives the columns in the fixed order link,
     * title, description, updatedAt, favorite. An existing table is returned as is; its schema is
     * checked only by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Create the table if one does not exist, and return it
        Table table;
        if(!transaction.hasTable("class_RssObject")) {
            table = transaction.getTable("class_RssObject");
            table.addColumn(ColumnType.STRING, "link");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.DATE, "updatedAt");
            table.addColumn(ColumnType.BOOLEAN, "favorite");
            
                // copyOrUpdate finds existing rows with findFirstString on the primary key column,
                // so link must be that key.
                table.setIndex(table.getColumnIndex("link"));
                table.setPrimaryKey("link");
        } else {
            table = transaction.getTable("class_RssObject");
        }
        return table;
    }

    /**
     * Does nothing when the table is missing. Otherwise it requires exactly five columns, each
     * with the expected name and type. For example, a table holding the five columns plus one more
     * fails the count check before any name is looked at.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if(transaction.hasTable("class_RssObject")){
            Table table = transaction.getTable("class_RssObject");
            if(table.getColumnCount() != 5) {
                throw new IllegalStateException("Column count does not match");
            }
            // Check types of each column
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Columns are gathered by name so the checks below do not depend on column order;
            // looping to 5 is valid only because the count was just verified.
            for(long i = 0; i < 5; i++) {
               columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            
            if (!columnTypes.containsKey("link")) {
                throw new IllegalStateException("Missing column 'link'");
            }
            if (columnTypes.get("link") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'link'");
            }
            
            if (!columnTypes.containsKey("title")) {
                throw new IllegalStateException("Missing column 'title'");
            }
            if (columnTypes.get("title") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'title'");
            }
            
            if (!columnTypes.containsKey("description")) {
                throw new IllegalStateException("Missing column 'description'");
            }
            if (columnTypes.get("description") != ColumnType.STRING) {
                throw new IllegalStateException("Invalid type 'String' for column 'description'");
            }
            
            if (!columnTypes.containsKey("updatedAt")) {
                throw new IllegalStateException("Missing column 'updatedAt'");
            }
            if (columnTypes.get("updatedAt") != ColumnType.DATE) {
                throw new IllegalStateException("Invalid type 'Date' for column 'updatedAt'");
            }
            
            if (!columnTypes.containsKey("favorite")) {
                throw new IllegalStateException("Missing column 'favorite'");
            }
            if (columnTypes.get("favorite") != ColumnType.BOOLEAN) {
                throw new IllegalStateException("Invalid type 'boolean' for column 'favorite'");
            }
            
        }
    }

    /**
     * Same names and order as the columns created in initTable.
     */
    public static List<String> getFieldNames() {
        return Arrays.asList("link", "title", "description", "updatedAt", "favorite");
    }

    /**
     * Because org.json's isNull is true for both missing and null keys, such fields are left
     * unchanged, except updatedAt, which falls back to Date(0). The values go through obj's own
     * setters, so a proxy writes its row directly.
     */
    public static void populateUsingJsonObject(me.gardara.githubtrends.model.realm.entity.RssObject obj, JSONObject json) throws JSONException {
        if (obj.realm == null) {
            
        }
        
        if (!json.isNull("link")) {
            obj.setLink(json.getString("link"));
        }
        
        if (!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }
        
        if (!json.isNull("description")) {
            obj.setDescription(json.getString("description"));
        }
        
        if (!json.isNull("updatedAt")) {
            // A string value is parsed by JsonUtils.stringToDate; any other value is read with
            // getLong as epoch milliseconds, so 1000 gives one second past the epoch.
            Object updatedAt = json.get("updatedAt");
            if(updatedAt instanceof String) {
                obj.setUpdatedAt(JsonUtils.stringToDate((String) updatedAt));
            } else {
                obj.setUpdatedAt(new Date(json.getLong("updatedAt")));
            }
        } else {
            obj.setUpdatedAt(new Date(0));
        }
        
        if (!json.isNull("favorite")) {
            obj.setFavorite(json.getBoolean("favorite"));
        }
        
    }

    /**
     * Consumes one whole JSON object. Unlike the tree variant, a missing or null updatedAt leaves
     * the date untouched, and a negative numeric timestamp is read but ignored: -5 changes
     * nothing, while 0 sets Date(0).
     */
    public static void populateUsingJsonStream(me.gardara.githubtrends.model.realm.entity.RssObject obj, JsonReader reader) throws IOException {
        if (obj.realm == null) {
            
        }
        
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A known field holding null fails its condition and drops to the final else, whose
            // skipValue consumes the null so the reader stays positioned on the next name.
            if (name.equals("link") && reader.peek() != JsonToken.NULL) {
                obj.setLink(reader.nextString());
            }
            
            else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle(reader.nextString());
            }
            
            else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription(reader.nextString());
            }
            
            else if (name.equals("updatedAt") && reader.peek() != JsonToken.NULL) {
                // Numbers are taken as epoch milliseconds; any other non-null token is read as a
                // string and parsed as a date.
                if(reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if(timestamp > -1) {
                        obj.setUpdatedAt(new Date(timestamp));
                    }
                } else {
                    obj.setUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            }
            
            else if (name.equals("favorite") && reader.peek() != JsonToken.NULL) {
                obj.setFavorite(reader.nextBoolean());
            }
            
            else { 
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * With update set, looks for the row whose primary key equals the object's link. A hit wraps
     * that row in a new proxy, records source-to-proxy in cache, and overwrites the non-key
     * fields. A miss (-1), or update false, creates a new row through copy.
     */
    public static RssObject copyOrUpdate(Realm realm, RssObject object, boolean update, Map<RealmObject,RealmObject> cache) {
		RssObject realmObject = null;
		if (update) {
	        Table table = realm.getTable(RssObject.class);
	        long pkColumnIndex = table.getPrimaryKey();
			long rowIndex = table.findFirstString(pkColumnIndex, object.getLink());
            if (rowIndex != -1) {
                realmObject = new RssObjectRealmProxy();
                realmObject.realm = realm;
				realmObject.row = table.getRow(rowIndex);
				cache.put(object, realmObject);
            } else {
                // Clearing the flag sends control to copy below instead of update.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and records the source-to-managed mapping in cache. Null strings are
     * stored as "" and a null date as Date(0); favorite is copied as is.
     */
    public static RssObject copy(Realm realm, RssObject newObject, boolean update, Map<RealmObject,RealmObject> cache) {
        RssObject realmObject = realm.createObject(RssObject.class);
        cache.put(newObject, realmObject);
                realmObject.setLink(newObject.getLink() != null ? newObject.getLink() : "");
                realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
                realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
                // Date(0) matches the fallback the JSON tree populator uses for a missing
                // updatedAt.
                realmObject.setUpdatedAt(newObject.getUpdatedAt() != null ? newObject.getUpdatedAt() : new Date(0));
                realmObject.setFavorite(newObject.isFavorite());
        return realmObject;
    }

    /**
     * Leaves link untouched because it is the key the row was found by; the other fields get the
     * same null defaults as copy.
     */
    static RssObject update(Realm realm, RssObject realmObject, RssObject newObject, Map<RealmObject, RealmObject> cache) {
                realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
                realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
                realmObject.setUpdatedAt(newObject.getUpdatedAt() != null ? newObject.getUpdatedAt() : new Date(0));
                realmObject.setFavorite(newObject.isFavorite());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so the getters, which validate the realm, are not reached on an invalid
        // object.
        if (!isValid()) { return "Invalid object"; }
        return "RssObject = [" +
                "{link:" + getLink() + "}" +
                ",{title:" + getTitle() + "}" +
                ",{description:" + getDescription() + "}" +
                ",{updatedAt:" + getUpdatedAt() + "}" +
                ",{favorite:" + isFavorite() + "}" +
                "]";
    }

    /**
     * Identity comes from storage position, not field values: realm path, table name and row
     * index. For example, two proxies on row 3 of the same table and file hash alike. The XOR with
     * the high 32 bits folds the long index into an int.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Agrees with hashCode: equal only for proxies of the same class on the same realm path, table
     * and row index. Field contents are never compared, and a plain RssObject never equals a proxy
     * because of the getClass check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RssObjectRealmProxy rssObject = (RssObjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = rssObject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = rssObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != rssObject.row.getIndex()) return false;

        return true;
    }

}

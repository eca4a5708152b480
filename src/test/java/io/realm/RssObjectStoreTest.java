/*
 * Checks how RssObject is filled from JSON and how RssModel stores it. It covers populating from a
 * JSONObject or a JsonReader, updating by link, deleting an unknown link, and recovering from a
 * stored schema that no longer matches. Sitting in package io.realm makes that package's
 * package-private members visible to it.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.JsonReader;

import java.io.StringReader;
import java.time.Instant;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.internal.ColumnType;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.RssModel;
import me.gardara.githubtrends.model.realm.entity.RssObject;

@RunWith(RobolectricTestRunner.class)
public class RssObjectStoreTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final RealmJsonImpl json = new RealmJsonImpl();

    @Test
    public void jsonObjectFillsFieldsAndResetsAMissingDate() throws Exception {
        RssObject object = new RssObject();
        // A numeric updatedAt is read as epoch milliseconds: 1000 gives new Date(1000).
        json.populateUsingJsonObject(object, new JSONObject(
                "{\"link\":\"l\",\"title\":\"t\",\"description\":\"d\",\"updatedAt\":1000,\"favorite\":true}"));
        assertEquals("l t d true", object.getLink() + " " + object.getTitle() + " " + object.getDescription() + " " + object.isFavorite());
        assertEquals(new Date(1000), object.getUpdatedAt());

        // An ISO-8601 string is accepted as well.
        json.populateUsingJsonObject(object, new JSONObject("{\"updatedAt\":\"2015-03-01T12:00:00Z\"}"));
        assertEquals(Date.from(Instant.parse("2015-03-01T12:00:00Z")), object.getUpdatedAt());

        // A JSON null leaves the title at t. A JSONObject with no updatedAt key resets the date to
        // new Date(0), unlike the stream form below.
        json.populateUsingJsonObject(object, new JSONObject("{\"title\":null}"));
        assertEquals("t", object.getTitle());
        assertEquals(new Date(0), object.getUpdatedAt());

        Realm realm = Realm.getInstance(app, "json.realm");
        RssObject managed = realm.createObject(RssObject.class);
        // On a managed object the write reaches the store, and the numeric string 2000 becomes new
        // Date(2000).
        json.populateUsingJsonObject(managed, new JSONObject("{\"link\":\"m\",\"updatedAt\":\"2000\"}"));
        assertEquals("m", realm.where(RssObject.class).findFirst().getLink());
        assertEquals(new Date(2000), managed.getUpdatedAt());
    }

    @Test
    public void jsonStreamKeepsTheDateOnNullOrNegative() throws Exception {
        RssObject object = new RssObject();
        object.setUpdatedAt(new Date(5000));
        // The unknown key is skipped together with its array value, and a null updatedAt keeps the
        // earlier 5000.
        json.populateUsingJsonStream(object, new JsonReader(new StringReader(
                "{\"link\":\"l\",\"updatedAt\":null,\"unknown\":[1],\"favorite\":true}")));
        assertEquals("l", object.getLink());
        assertTrue(object.isFavorite());
        assertEquals(new Date(5000), object.getUpdatedAt());

        // A negative number is ignored too, while the numeric string 7000 is read as milliseconds.
        json.populateUsingJsonStream(object, new JsonReader(new StringReader("{\"updatedAt\":-1}")));
        assertEquals(new Date(5000), object.getUpdatedAt());
        json.populateUsingJsonStream(object, new JsonReader(new StringReader("{\"updatedAt\":\"7000\"}")));
        assertEquals(new Date(7000), object.getUpdatedAt());
    }

    @Test
    public void storingAStoredLinkUpdatesItAndDeletingAnUnknownOneDoesNothing() {
        RssModel store = new RssModel();
        // Trace: l is stored with old, then overwritten with new, and m is added. Deleting unknown
        // changes nothing, which leaves two rows.
        store.updateRssObject(item("l", "old"));
        store.updateRssObject(item("l", "new"));
        store.updateRssObject(item("m", "other"));
        store.deleteRssObject("unknown");
        assertEquals(2, store.listRssItems().size());
        assertEquals("new", store.getRssItem("l").getTitle());
    }

    @Test
    public void storedSchemaThatNoLongerMatchesIsDeleted() {
        RssModel store = new RssModel();
        store.updateRssObject(item("l", "t"));
        // Opens the file RssModel writes and adds a column RssObject lacks, so the stored schema
        // no longer matches the class.
        Realm realm = Realm.getInstance(app, "realm.rss");
        realm.getTable(RssObject.class).addColumn(ColumnType.STRING, "extra");
        realm.close();

        // The mismatched file is dropped, so the list comes back empty, and storing again works on
        // the fresh file.
        assertTrue(store.listRssItems().isEmpty());
        store.updateRssObject(item("l", "t"));
        assertEquals(1, store.listRssItems().size());
    }

    private static RssItem item(String link, String title) {
        RssItem item = new RssItem();
        item.setLink(link);
        item.setTitle(title);
        return item;
    }
}

/*
 * Routes JSON population requests to the static populators of the generated proxy by matching the
 * model class name. Both methods resolve that name the same way, and RssObject is the only class
 * they match. Any other class ends in a RealmException.
 */
package io.realm;

import org.json.JSONException;
import org.json.JSONObject;

class RealmJsonImpl implements io.realm.internal.RealmJson {
    @Override public <E extends io.realm.RealmObject> void populateUsingJsonObject(E obj, JSONObject json) throws JSONException {
        String classQualifiedName;

        // An object attached to a Realm is a proxy subclass, so its superclass gives the model
        // class name; an unattached object is already the model class.
        if (obj.realm != null) {
            classQualifiedName = obj.getClass().getSuperclass().getName();
        } else {
            classQualifiedName = obj.getClass().getName();
        }

        if (classQualifiedName.equals(me.gardara.githubtrends.model.realm.entity.RssObject.class.getName())) {
            io.realm.RssObjectRealmProxy.populateUsingJsonObject((me.gardara.githubtrends.model.realm.entity.RssObject) obj, json); return;
        }
        throw new io.realm.exceptions.RealmException("Could not find the generated proxy class for " + classQualifiedName);
    }

    @Override public <E extends io.realm.RealmObject> void populateUsingJsonStream(E obj, android.util.JsonReader reader) throws java.io.IOException {
        String classQualifiedName;

        // Same name resolution as the tree variant, so proxy and plain instances reach the same
        // populator.
        if (obj.realm != null) {
            classQualifiedName = obj.getClass().getSuperclass().getName();
        } else {
            classQualifiedName = obj.getClass().getName();
        }

        if (classQualifiedName.equals(me.gardara.githubtrends.model.realm.entity.RssObject.class.getName())) {
            io.realm.RssObjectRealmProxy.populateUsingJsonStream((me.gardara.githubtrends.model.realm.entity.RssObject) obj, reader); return;
        }
        throw new io.realm.exceptions.RealmException("Could not find the generated proxy class for " + classQualifiedName);
    }
}

/*
 * Realm-stored form of a feed item with the same five fields as RssItem, whose RssItem(RssObject)
 * constructor reads them out. Because link keys the table, storing an already stored link updates
 * that row rather than adding a second one, as RssObjectStoreTest checks.
 */
package me.gardara.githubtrends.model.realm.entity;

import java.util.Date;

import io.realm.RealmObject;

/**
 * A stored feed item; link is the primary key (see RssObjectRealmProxy.initTable).
 */
public class RssObject extends RealmObject {

    private String link;
    private String title;
    private String description;
    private Date updatedAt;
    private boolean favorite;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

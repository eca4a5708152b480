/*
 * Holds one feed item's link, title, description, update time and favorite flag as plain fields.
 * RssRequest fills a new instance through the setters while parsing, and the second constructor
 * builds one from a stored RssObject.
 */
package me.gardara.githubtrends.dto;

import java.util.Date;

import me.gardara.githubtrends.model.realm.entity.RssObject;

/**
 * A feed item as the lists show it; unlike RssObject it stays usable after the store is closed.
 */
public class RssItem {

    private String link;
    private String title;
    private String description;
    private Date updatedAt;
    private boolean favorite;

    public RssItem() {
    }

    /**
     * Reads each of the five values from the RssObject once, so later setter calls on that object
     * leave this item's fields as they were.
     */
    public RssItem(RssObject rssObject) {
        link = rssObject.getLink();
        title = rssObject.getTitle();
        description = rssObject.getDescription();
        updatedAt = rssObject.getUpdatedAt();
        favorite = rssObject.isFavorite();
    }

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

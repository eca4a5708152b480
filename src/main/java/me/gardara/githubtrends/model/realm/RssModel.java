/*
 * Stores RSS items in the "realm.rss" Realm file and converts between RssItem and the stored
 * RssObject, looking records up by link. Each public method opens the Realm through getInstance
 * and runs its query or write transaction. It then closes the Realm in a finally block, so no
 * Realm stays open between calls. Results are handed back as RssItem objects built before that
 * close.
 */
package me.gardara.githubtrends.model.realm;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.entity.RssObject;

/**
 * Realm使って保存するRSS情報。
 */
public class RssModel extends AbstractModel {
	private static final String REALM_RSS = "realm.rss";

	@Override
	String getRealmFile() {
		return REALM_RSS;
	}

	/**
	 * 任意のLinkを保持しているRssItemを返す。
	 *
	 * @param link リンク
	 * @return 見つかった場合はrssItem。見つからない場合、null
	 */
	public RssItem getRssItem(String link) {
		try {
			RssObject rssObject = getRssObject(link);
			if (rssObject == null) {
				return null;
			} else {
				// The conversion happens while the Realm is still open, because the managed
				// RssObject can't be read after close runs in finally.
				return new RssItem(rssObject);
			}
		} finally {
			close();
		}
	}

	/**
	 * 任意のLinkを保持しているRssObjectを返す。
	 *
	 * @param link リンク
	 * @return 見つかった場合はrssObject。見つからない場合、null
	 */
	private RssObject getRssObject(String link) {
		return getInstance().where(RssObject.class).equalTo("link", link).findFirst();
	}

	/**
	 * 全RSSを列挙する
	 *
	 * @return RSSのList、または空のリスト
	 */
	public List<RssItem> listRssItems() {
		try {
			List<RssObject> rssObjects = getInstance().where(RssObject.class).findAll();
			if (rssObjects == null || rssObjects.isEmpty()) {
				// When nothing is stored, the caller gets an empty list, never null.
				return new ArrayList<>();
			} else {
				List<RssItem> rssItems = new ArrayList<>();
				for (RssObject rssObject : rssObjects) {
					rssItems.add(new RssItem(rssObject));
				}
				return rssItems;
			}
		} finally {
			close();
		}
	}

	/**
	 * 新規RSSの登録、存在するRSSの情報更新
	 * Linkから存在するRssItemかどうか判断している
	 */
	public void updateRssObject(RssItem rssItem) {
		try {
			copyToRealmOrUpdate(rssItem);
		} finally {
			close();
		}
	}

	/**
	 * linkをキーにRssItemを削除する。
	 */
	public void deleteRssObject(String link) {
		try {
			getInstance().executeTransaction(realm -> {
				RssObject rssObject = realm.where(RssObject.class).equalTo("link", link).findFirst();
				if (rssObject != null) {
					// Deleting a link that isn't stored does nothing and raises no error.
					rssObject.removeFromRealm();
				}
			});
		} finally {
			close();
		}
	}

	/**
	 * 実質RssObjectの新規登録か更新をする。
	 *
	 * @param rssItem 保存したいRssItem
	 */
	private void copyToRealmOrUpdate(@NonNull RssItem rssItem) {
		getInstance().executeTransaction(realm -> {
			// Every save overwrites link, title and description from rssItem. It always sets
			// favorite to true and updatedAt to the current time, whatever values the item
			// carried.
			RssObject rssO = new RssObject();
			rssO.setLink(rssItem.getLink());
			rssO.setTitle(rssItem.getTitle());
			rssO.setDescription(rssItem.getDescription());
			rssO.setUpdatedAt(Calendar.getInstance().getTime());
			rssO.setFavorite(true);
			realm.copyToRealmOrUpdate(rssO);
		});
	}
}

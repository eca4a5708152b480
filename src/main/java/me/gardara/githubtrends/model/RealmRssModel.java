package me.gardara.githubtrends.model;

/**
 * Realm使って保存するRSS情報。
 */
public class RealmRssModel {
}

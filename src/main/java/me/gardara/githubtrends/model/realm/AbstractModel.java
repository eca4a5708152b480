/*
 * Base class for Realm-backed models. getInstance lazily opens one Realm for the file the subclass
 * names and caches it. close releases that Realm, so the next getInstance call opens a fresh one.
 * If opening fails because a migration is needed, the file is deleted and opened again, so the
 * stored data is dropped rather than migrated.
 */
package me.gardara.githubtrends.model.realm;

import io.realm.Realm;
import io.realm.exceptions.RealmMigrationNeededException;

import me.gardara.githubtrends.MainApplication;

/**
 * Modelのスーパークラス
 */
public abstract class AbstractModel {
	private Realm mRealm;

	abstract String getRealmFile();

	/**
	 * Realmをインスタンス化する。
	 * 変数に入っている場合はそれを使う
	 *
	 * @return RealmのInstance
	 */
	protected Realm getInstance() {
		if(mRealm != null) {
			return mRealm;
		}
		try {
			mRealm = Realm.getInstance(MainApplication.getInstance(), getRealmFile());
		} catch (RealmMigrationNeededException e) {
			// マイグレーションが必要な場合はRealmのファイルを削除しておく
			Realm.deleteRealmFile(MainApplication.getInstance(), getRealmFile());
			// 改めてインスタンス生成を試みる
			mRealm = Realm.getInstance(MainApplication.getInstance(), getRealmFile());
		}
		return mRealm;
	}

	/**
	 * mRealmのクローズと破棄処理
	 */
	protected void close() {
		if(mRealm != null) {
			mRealm.close();
			mRealm = null;
		}
	}
}

/*
 * Groups three string-valued enums of tracking labels: categories for the daily, weekly, monthly
 * and favorites views, a tap action, and screen names. Each constant stores its label in the
 * constructor and returns it unchanged from getValue.
 */
package me.gardara.githubtrends.constant;

public class TrackingData {

    public static enum TrackingCategory {
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly"),
        FAVORITES("favorites");

        private String mValue;

        TrackingCategory(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    public static enum TrackingAction {
        TAP("tap");

        private String mValue;

        TrackingAction(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    public static enum ScreenName {
        REPOSITORY_LIST("RepositoryList"),
        WEBVIEW("WebView");

        private String mValue;

        ScreenName(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

}

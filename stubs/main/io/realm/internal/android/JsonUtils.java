// Stand-in for Realm's JsonUtils (not served here): reads the date strings of JSON input.
package io.realm.internal.android;

import java.time.OffsetDateTime;
import java.util.Date;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Reads milliseconds since the epoch written as digits, or an ISO 8601 date-time with its
     * offset, such as "2015-03-01T12:00:00Z".
     *
     * @return the date, or null for a null or empty string
     */
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        if (date.matches("-?\\d+")) {
            return new Date(Long.parseLong(date));
        }
        // Bad input throws DateTimeParseException here, not the library's RealmException.
        return Date.from(OffsetDateTime.parse(date).toInstant());
    }
}

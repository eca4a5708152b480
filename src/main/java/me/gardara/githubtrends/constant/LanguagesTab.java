/*
 * Maps each tab position to its language by ordinal, so positions 0 to PAGE_SIZE minus one each
 * resolve to exactly one constant.
 */
package me.gardara.githubtrends.constant;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguagesTab {

    public static final int PAGE_SIZE = TrendsLanguage.values().length;
    public static Map<Integer, TrendsLanguage> positionMap;

    static {
        positionMap = new LinkedHashMap<>();
        for (TrendsLanguage language : TrendsLanguage.values()) {
            positionMap.put(language.getPosition(), language);
        }
    }
}

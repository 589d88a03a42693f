// Stand-in for the maker's URL helpers.
package com.calnobex.commons.util;

public final class UnicodeURLUtil {
    private UnicodeURLUtil() {
    }

    public static boolean isEmpty(UnicodeURL url) {
        return url == null || url.getUnicodeHost().isEmpty();
    }

    public static String getHostWithoutWWW(UnicodeURL url) {
        return StringURLUtil.removeWWW(url.getUnicodeHost());
    }
}

// Stand-in for the maker's URL string helpers.
package com.calnobex.commons.util;

public final class StringURLUtil {
    private StringURLUtil() {
    }

    public static String removeWWW(String host) {
        return host.regionMatches(true, 0, "www.", 0, 4) ? host.substring(4) : host;
    }

    public static String removeProtocolAndSlash(String url) {
        int protocolEnd = url.indexOf("://");
        String result = protocolEnd < 0 ? url : url.substring(protocolEnd + 3);
        return result.endsWith("/") ? result.substring(0, result.length() - 1) : result;
    }
}

// Stand-in for the maker's string helpers.
package com.calnobex.commons.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringUtil {
    private static final char TAGS_SEPARATOR = ',';

    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Splits at each separator; empty parts are kept only when keepEmpty is set. */
    public static List<String> split(String value, char separator, boolean keepEmpty) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            int end = value.indexOf(separator, start);
            String part = value.substring(start, end < 0 ? value.length() : end);
            if (keepEmpty || !part.isEmpty()) {
                parts.add(part);
            }
            if (end < 0) {
                return parts;
            }
            start = end + 1;
        }
    }

    public static String[] stringCollectionToArray(Collection<String> strings) {
        return strings.toArray(new String[0]);
    }

    public static String mergeTagsLine(List<String> tags) {
        return String.join(TAGS_SEPARATOR + " ", tags);
    }

    /** The tags of a line, trimmed, without empty ones, in a new modifiable list. */
    public static List<String> splitTagsLine(String line) {
        List<String> tags = new ArrayList<>();
        for (String tag : split(line == null ? "" : line, TAGS_SEPARATOR, false)) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        return tags;
    }

    public static final class NameUtil {
        private NameUtil() {
        }

        public static String getFirstName(String name) {
            String trimmed = name.trim();
            int space = trimmed.indexOf(' ');
            return space < 0 ? trimmed : trimmed.substring(0, space);
        }

        public static String getLastName(String name) {
            String trimmed = name.trim();
            int space = trimmed.lastIndexOf(' ');
            return space < 0 ? "" : trimmed.substring(space + 1);
        }
    }
}

// Stand-in for the maker's general helpers.
package com.calnobex.commons.util;

import java.util.Collection;

public final class Util {
    private Util() {
    }

    public static boolean contains(Collection<?> collection, Object element) {
        return collection != null && collection.contains(element);
    }
}

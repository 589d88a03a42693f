// Stand-in for the maker's search engine framework: the built-in engines.
package com.calnobex.commons.searchengine.api;

import java.util.ArrayList;
import java.util.List;

public final class SearchEngineList {
    public static final List<SearchEngineType> MAJOR = List.of(
            new SearchEngineType("Google", false), new SearchEngineType("Bing", false), new SearchEngineType("Yahoo!", false));
    public static final List<SearchEngineType> ALL;

    static {
        List<SearchEngineType> all = new ArrayList<>(MAJOR);
        all.add(new SearchEngineType("Yandex", false));
        all.add(new SearchEngineType("Baidu", false));
        all.add(new SearchEngineType("DuckDuckGo", false));
        ALL = List.copyOf(all);
    }

    private SearchEngineList() {
    }
}

// Stand-in for the maker's factor framework: the known ranking factors, found by name.
package com.calnobex.factors;

import java.util.List;

public final class SearchEngineFactorsList {
    private static final SearchEngineFactorsList INSTANCE = new SearchEngineFactorsList();

    private final List<SearchEngineFactorType<?>> types = List.of(
            new SearchEngineFactorType<>("Backlinks", Long.class),
            new SearchEngineFactorType<>("Referring Domains", Long.class),
            new SearchEngineFactorType<>("Indexed Pages", Long.class),
            new SearchEngineFactorType<>("Domain Age", Integer.class),
            new SearchEngineFactorType<>("Domain Strength", Double.class));

    private SearchEngineFactorsList() {
    }

    public static SearchEngineFactorsList getInstance() {
        return INSTANCE;
    }

    public SearchEngineFactorType getPopularityAnalyzerType(String name) {
        return types.stream().filter(type -> type.getName().equals(name)).findFirst().orElse(null);
    }
}

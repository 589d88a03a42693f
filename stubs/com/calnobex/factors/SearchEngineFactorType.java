// Stand-in for the maker's factor framework: a ranking factor taken from search engines.
package com.calnobex.factors;

public class SearchEngineFactorType<T extends Comparable> extends FactorType<T> {
    public SearchEngineFactorType(String name, Class<T> valueClass) {
        super(name, valueClass);
    }
}

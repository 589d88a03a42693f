// Stand-in for the maker's search engine module: the value of a ranking factor.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;

public class SearchEngineFactor<T extends Comparable> implements ISearchEngineFactor {
    private final T factorValue;

    public SearchEngineFactor(T factorValue) {
        this.factorValue = factorValue;
    }

    @Override
    public T getFactorValue() {
        return factorValue;
    }
}

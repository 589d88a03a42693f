// Stand-in for the maker's search engine module: a factor value.
package com.calnobex.commons.application.modules.io.searchengine.data.api;

public interface ISearchEngineFactor {
    Object getFactorValue();
}

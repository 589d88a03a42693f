// Stand-in for the maker's search engine module: the search engines in use.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.searchengine.api.SearchEngineList;
import com.calnobex.commons.searchengine.api.SearchEngineType;

import java.util.List;

public class UseSearchEngineList extends RecordList<UseSearchEngineList, SearchEngineType> {
    private static final RecordBeanField ELEMENT = new ModifiableField("engine", UseSearchEngineList.class, SearchEngineType.class);

    public UseSearchEngineList(Database database, long id, int options) {
        super(database, id, ELEMENT, options);
    }

    public UseSearchEngineList(Record parent, DefaultEngines defaultEngines) {
        super(parent, ELEMENT);
        addAll(defaultEngines.engines);
    }

    public enum DefaultEngines {
        ALL_ENGINES(SearchEngineList.ALL);

        private final List<SearchEngineType> engines;

        DefaultEngines(List<SearchEngineType> engines) {
            this.engines = engines;
        }
    }
}

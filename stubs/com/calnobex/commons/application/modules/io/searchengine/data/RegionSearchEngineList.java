// Stand-in for the maker's search engine module: the region search engines of a project.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.searchengine.api.SearchEngineType;

public class RegionSearchEngineList extends RecordList<RegionSearchEngineList, SearchEngineType> {
    private static final RecordBeanField ELEMENT = new ModifiableField("engine", RegionSearchEngineList.class, SearchEngineType.class);

    public RegionSearchEngineList(Database database, long id, int options) {
        super(database, id, ELEMENT, options);
    }

    public RegionSearchEngineList(Record parent) {
        super(parent, ELEMENT);
    }
}

// Stand-in for the maker's search engine module: the ranking factors in use.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.factors.SearchEngineFactorType;

import java.util.Collection;

public class UseSearchEngineFactorList extends RecordList<UseSearchEngineFactorList, SearchEngineFactorType> {
    private static final RecordBeanField ELEMENT = new ModifiableField("factor", UseSearchEngineFactorList.class, SearchEngineFactorType.class);

    public UseSearchEngineFactorList(Database database, long id, int options) {
        super(database, id, ELEMENT, options);
    }

    public UseSearchEngineFactorList(Record parent, Collection<? extends SearchEngineFactorType> factors) {
        super(parent, ELEMENT);
        addAll(factors);
    }
}

// Stand-in for the maker's framework: the history of a domain's popularity.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class PopularityHistoryMap extends RecordBean {
    public PopularityHistoryMap(Database database, long id, int options) {
        super(database, id, options);
    }

    public PopularityHistoryMap(Record parent) {
        super(parent);
    }
}

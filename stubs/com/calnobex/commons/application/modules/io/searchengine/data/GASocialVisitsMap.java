// Stand-in for the maker's framework: the social visits read from analytics.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class GASocialVisitsMap extends RecordBean {
    public GASocialVisitsMap(Database database, long id, int options) {
        super(database, id, options);
    }

    public GASocialVisitsMap(Record parent) {
        super(parent);
    }
}

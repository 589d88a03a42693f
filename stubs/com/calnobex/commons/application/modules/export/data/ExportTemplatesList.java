// Stand-in for the maker's framework: the export templates of a project (kept to read older projects).
package com.calnobex.commons.application.modules.export.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class ExportTemplatesList extends RecordBean {
    public ExportTemplatesList(Database database, long id, int options) {
        super(database, id, options);
    }

    public ExportTemplatesList(Record parent) {
        super(parent);
    }
}

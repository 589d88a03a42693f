// Stand-in for the maker's framework: the report data of a project.
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class ReportProjectData extends RecordBean {
    public ReportProjectData(Database database, long id, int options) {
        super(database, id, options);
    }

    public ReportProjectData(Record parent) {
        super(parent);
    }
}

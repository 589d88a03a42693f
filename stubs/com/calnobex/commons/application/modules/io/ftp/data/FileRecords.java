// Stand-in for the maker's framework: the records of uploaded files.
package com.calnobex.commons.application.modules.io.ftp.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class FileRecords extends RecordBean {
    public FileRecords(Database database, long id, int options) {
        super(database, id, options);
    }

    public FileRecords(Record parent) {
        super(parent);
    }
}

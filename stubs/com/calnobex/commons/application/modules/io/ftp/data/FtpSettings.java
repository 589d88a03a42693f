// Stand-in for the maker's framework: the FTP settings of an upload.
package com.calnobex.commons.application.modules.io.ftp.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class FtpSettings extends RecordBean {
    public FtpSettings(Database database, long id, int options) {
        super(database, id, options);
    }

    public FtpSettings(Record parent) {
        super(parent);
    }
}

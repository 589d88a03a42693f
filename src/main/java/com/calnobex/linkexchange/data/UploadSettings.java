/*
 * Record holding the project's upload data in two fields, the FTP settings and the FTP file
 * records. It has no accessors of its own: the public field constants are what other code passes
 * to the record's get and set. One constructor loads a stored record, and the other makes one
 * under a parent.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.modules.io.ftp.data.FileRecords;
import com.calnobex.commons.application.modules.io.ftp.data.FtpSettings;
import com.calnobex.commons.application.modules.io.ftp.data.fields.FileRecordsField;
import com.calnobex.commons.application.modules.io.ftp.data.fields.FtpSettingsField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/** Where and how the project's pages are uploaded. */
public class UploadSettings extends RecordBean {
    public static final ModifiableField<UploadSettings, FtpSettings> PROPERTY_FTP_SETTINGS = new FtpSettingsField<>(UploadSettings.class);
    public static final ModifiableField<UploadSettings, FileRecords> PROPERTY_FTP_FILE_RECORDS = new FileRecordsField<>(UploadSettings.class);

    public UploadSettings(Database database, long id, int options) {
        super(database, id, options);
    }

    public UploadSettings(Record parent) {
        super(parent);
    }
}

// Stand-in for the maker's framework: the field that holds a FileRecords.
package com.calnobex.commons.application.modules.io.ftp.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.io.ftp.data.FileRecords;

public class FileRecordsField<B> extends ModifiableField<B, FileRecords> {
    public FileRecordsField(Class beanClass) {
        super("fileRecords", beanClass, FileRecords.class);
    }
}

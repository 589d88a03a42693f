// Stand-in for the maker's record framework: a record list of strings.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;

public class StringRecordList<L> extends RecordList<L, String> {
    public StringRecordList(Database database, long id, RecordBeanField elementField, int options) {
        super(database, id, elementField, options);
    }

    public StringRecordList(Record parent, RecordBeanField elementField) {
        super(parent, elementField);
    }
}

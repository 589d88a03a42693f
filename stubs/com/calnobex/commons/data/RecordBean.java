// Stand-in for the maker's record framework: a record made of fields.
package com.calnobex.commons.data;

public class RecordBean extends Record {
    public RecordBean(Database database, long id, int options) {
        super(database, id);
    }

    public RecordBean(Record parent) {
        super(parent);
    }
}

// Stand-in for the maker's record framework: a record list whose elements have a key.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;

import java.util.function.Function;

public class IndexRecordList<L, T, K> extends RecordList<L, T> {
    public IndexRecordList(Database database, long id, RecordBeanField elementField, Function<T, K> key, int options) {
        super(database, id, elementField, options);
    }

    public IndexRecordList(Record parent, RecordBeanField elementField, Function<T, K> key) {
        super(parent, elementField);
    }
}

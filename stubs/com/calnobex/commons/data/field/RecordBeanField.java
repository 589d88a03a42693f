// Stand-in for the maker's record framework: a field; a record's get and set go through it.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public abstract class RecordBeanField<B, V> {
    public abstract V getValue(Record record);

    public abstract void setValue(Record record, V value);
}

// Stand-in for the maker's record framework: reads the inner field on the record that the outer field gives.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public class CompositTypeField<B, M, V> extends RecordBeanField<B, V> {
    private final RecordBeanField<B, M> outer;
    private final RecordBeanField<M, V> inner;

    public CompositTypeField(RecordBeanField<B, M> outer, RecordBeanField<M, V> inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public V getValue(Record record) {
        Record middle = (Record) record.get(outer);
        return middle == null ? null : middle.get(inner);
    }

    @Override
    public void setValue(Record record, V value) {
        ((Record) record.get(outer)).set(inner, value);
    }
}

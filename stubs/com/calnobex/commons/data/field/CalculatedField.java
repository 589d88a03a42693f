// Stand-in for the maker's record framework: a field whose value is computed from the bean, not stored.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public abstract class CalculatedField<B, V> extends RecordBeanField<B, V> {
    public CalculatedField(String name, Class valueClass) {
    }

    public abstract V getObject(B bean);

    @Override
    @SuppressWarnings("unchecked")
    public V getValue(Record record) {
        return getObject((B) record);
    }

    @Override
    public void setValue(Record record, V value) {
        throw new UnsupportedOperationException("calculated field");
    }
}

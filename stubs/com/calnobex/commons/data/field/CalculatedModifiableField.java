// Stand-in for the maker's record framework: a calculated field that can be set through setObject.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public abstract class CalculatedModifiableField<B, V> extends CalculatedField<B, V> {
    public CalculatedModifiableField(String name, Class valueClass) {
        super(name, valueClass);
    }

    public void setObject(B bean, V value) {
        throw new UnsupportedOperationException("read-only calculated field");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Record record, V value) {
        setObject((B) record, value);
    }
}

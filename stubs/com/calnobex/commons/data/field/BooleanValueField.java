// Stand-in for the maker's record framework: a stored Boolean value with a default.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

public class BooleanValueField<B> extends ModifiableField<B, Boolean> {
    private final Boolean defaultValue;

    public BooleanValueField(String name, Class beanClass) {
        this(name, beanClass, Boolean.FALSE);
    }

    public BooleanValueField(String name, Class beanClass, Boolean defaultValue) {
        super(name, beanClass, Boolean.class);
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean getValue(Record record) {
        Boolean value = super.getValue(record);
        return value != null ? value : defaultValue;
    }
}

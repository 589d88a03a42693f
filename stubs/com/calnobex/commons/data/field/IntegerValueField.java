// Stand-in for the maker's record framework: a stored Integer value.
package com.calnobex.commons.data.field;

public class IntegerValueField<B> extends ModifiableField<B, Integer> {
    public IntegerValueField(String name, Class beanClass) {
        super(name, beanClass, Integer.class);
    }
}

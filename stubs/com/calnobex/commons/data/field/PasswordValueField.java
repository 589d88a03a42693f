// Stand-in for the maker's record framework: a stored String value.
package com.calnobex.commons.data.field;

public class PasswordValueField<B> extends ModifiableField<B, String> {
    public PasswordValueField(String name, Class beanClass) {
        super(name, beanClass, String.class);
    }
}

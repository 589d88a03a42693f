// Stand-in for the maker's record framework: a stored Date value.
package com.calnobex.commons.data.field;

public class DateValueField<B> extends ModifiableField<B, java.util.Date> {
    public DateValueField(String name, Class beanClass) {
        super(name, beanClass, java.util.Date.class);
    }
}

/*
 * String field named description, on the bean class the caller passes.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.StringValueField;

public class StatusDescriptionValueField<B> extends StringValueField<B> {
    public StatusDescriptionValueField(Class beanClass) {
        super("description", beanClass);
    }
}

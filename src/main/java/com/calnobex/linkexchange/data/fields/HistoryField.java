/*
 * String field stored under the name history, on the bean class the caller passes.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;

public class HistoryField<B> extends ModifiableField<B, String> {
    public HistoryField(Class beanClass) {
        super("history", beanClass, String.class);
    }
}

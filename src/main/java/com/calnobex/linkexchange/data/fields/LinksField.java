/*
 * Field holding a Partners list under a name the caller chooses, on the given bean class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.Partners;

public class LinksField<B> extends ModifiableField<B, Partners> {
    public LinksField(String name, Class beanClass) {
        super(name, beanClass, Partners.class);
    }
}

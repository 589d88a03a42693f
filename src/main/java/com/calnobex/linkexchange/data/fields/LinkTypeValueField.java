/*
 * Field holding a LinkType value under a name the caller chooses, on the given bean class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.util.LinkType;

public class LinkTypeValueField<B> extends ModifiableField<B, LinkType> {
    public LinkTypeValueField(String name, Class beanClass) {
        super(name, beanClass, LinkType.class);
    }
}

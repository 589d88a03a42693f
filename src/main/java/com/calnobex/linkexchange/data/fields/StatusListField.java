/*
 * Field storing a StatusList under the name statuses, on the given bean class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.StatusList;

public class StatusListField<B> extends ModifiableField<B, StatusList> {
    public StatusListField(Class beanClass) {
        super("statuses", beanClass, StatusList.class);
    }
}

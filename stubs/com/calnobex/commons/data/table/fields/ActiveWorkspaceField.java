// Stand-in for the maker's framework: the field that holds a String.
package com.calnobex.commons.data.table.fields;

import com.calnobex.commons.data.field.ModifiableField;

public class ActiveWorkspaceField<B> extends ModifiableField<B, String> {
    public ActiveWorkspaceField(Class beanClass) {
        super("activeWorkspace", beanClass, String.class);
    }
}

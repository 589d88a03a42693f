// Stand-in for the maker's framework: the field that holds the workspaces of a table.
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.table.model.Workspaces;

public class WorkspacesField<B> extends ModifiableField<B, Workspaces> {
    public WorkspacesField(String name, Class beanClass) {
        super(name, beanClass, Workspaces.class);
    }
}

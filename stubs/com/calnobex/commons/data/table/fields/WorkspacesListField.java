// Stand-in for the maker's framework: the field that holds a WorkspacesList.
package com.calnobex.commons.data.table.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.table.model.WorkspacesList;

public class WorkspacesListField<B> extends ModifiableField<B, WorkspacesList> {
    public WorkspacesListField(Class beanClass) {
        super("workspacesList", beanClass, WorkspacesList.class);
    }
}

// Stand-in for the maker's table framework: the workspaces of a table, kept in the list the function gives.
package com.calnobex.commons.data.table.model;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.util.function.Function;

public class Workspaces extends RecordBean {
    private static final ModifiableField<Workspaces, WorkspacesList> listField = new ModifiableField<>("list", Workspaces.class, WorkspacesList.class);

    public Workspaces(Database database, long id, int options) {
        super(database, id, options);
    }

    public Workspaces(Record parent, Function<Workspaces, WorkspacesList> list) {
        super(parent);
        set(listField, list.apply(this));
    }
}

// Stand-in for the maker's table framework: the names of a table's workspaces, as older projects kept them.
package com.calnobex.commons.data.table.model;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.StringRecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;

public class WorkspacesList extends StringRecordList<WorkspacesList> {
    private static final RecordBeanField NAME = new StringValueField("name", WorkspacesList.class);

    public WorkspacesList(Database database, long id, int options) {
        super(database, id, NAME, options);
    }

    public WorkspacesList(Record parent) {
        super(parent, NAME);
    }
}

// Stand-in for the maker's link info module: a project's own links.
package com.calnobex.commons.application.modules.linkinfo.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class LinkInfoList extends RecordList<LinkInfoList, LinkInfo> {
    private static final RecordBeanField ELEMENT = new ModifiableField("linkInfo", LinkInfoList.class, LinkInfo.class);

    public LinkInfoList(Database database, long id, int options) {
        super(database, id, ELEMENT, options);
    }

    public LinkInfoList(Record parent) {
        super(parent, ELEMENT);
    }
}

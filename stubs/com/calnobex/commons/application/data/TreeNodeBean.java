// Stand-in for the maker's application framework: a record that is a node of a tree.
package com.calnobex.commons.application.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class TreeNodeBean<T> extends RecordBean {
    public TreeNodeBean(Database database, long id, int options) {
        super(database, id, options);
    }

    public TreeNodeBean(Record parent) {
        super(parent);
    }
}

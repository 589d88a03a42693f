// Stand-in for the maker's framework: the mail settings of a project.
package com.calnobex.commons.application.modules.io.email.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class Mail extends RecordBean {
    public Mail(Database database, long id, int options) {
        super(database, id, options);
    }

    public Mail(Record parent) {
        super(parent);
    }
}

/*
 * A page template record holding one string, the file, through fileField. A new one is made under
 * a parent record such as the project and then added to that project's page templates list, as the
 * project test does.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

public class TemplateSettings extends RecordBean {
    private static final StringValueField<TemplateSettings> fileField = new StringValueField<>("file", TemplateSettings.class);

    public TemplateSettings(Database database, long id, int options) {
        super(database, id, options);
    }

    public TemplateSettings(Record parent) {
        super(parent);
    }

    public String getFile() {
        return get(fileField);
    }

    public void setFile(String file) {
        set(fileField, file);
    }
}

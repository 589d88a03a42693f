/*
 * Ordered list of TemplateSettings records, held through a TemplateSettingsField. One constructor
 * loads a stored list by id and options; the other makes one under a parent record, and for a new
 * project that list starts empty.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.linkexchange.data.fields.TemplateSettingsField;

public class PageTemplatesList extends RecordList<PageTemplatesList, TemplateSettings> {
    private static final RecordBeanField PROPERTY_PAGE_TEMPLATES = new TemplateSettingsField<>(PageTemplatesList.class);

    public PageTemplatesList(Database database, long id, int options) {
        super(database, id, PROPERTY_PAGE_TEMPLATES, options);
    }

    public PageTemplatesList(Record parent) {
        super(parent, PROPERTY_PAGE_TEMPLATES);
    }
}

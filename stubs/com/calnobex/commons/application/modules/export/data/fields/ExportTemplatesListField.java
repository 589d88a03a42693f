// Stand-in for the maker's framework: the field that holds a ExportTemplatesList.
package com.calnobex.commons.application.modules.export.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;

public class ExportTemplatesListField<B> extends ModifiableField<B, ExportTemplatesList> {
    public ExportTemplatesListField(Class beanClass) {
        super("exportTemplates", beanClass, ExportTemplatesList.class);
    }
}

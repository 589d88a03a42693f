/*
 * Field storing a PageTemplatesList under the name pageTemplates, on the bean class the caller
 * passes.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.PageTemplatesList;

public class PageTemplatesListField<B> extends ModifiableField<B, PageTemplatesList> {
    public PageTemplatesListField(Class beanClass) {
        super("pageTemplates", beanClass, PageTemplatesList.class);
    }
}

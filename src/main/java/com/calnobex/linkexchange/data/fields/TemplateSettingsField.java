/*
 * Field storing one TemplateSettings record under the name defaultPageTemplate, on the given bean
 * class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.TemplateSettings;

public class TemplateSettingsField<B> extends ModifiableField<B, TemplateSettings> {
    public TemplateSettingsField(Class beanClass) {
        super("defaultPageTemplate", beanClass, TemplateSettings.class);
    }
}

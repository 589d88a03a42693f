/*
 * Field storing an AutoCompleteSettings record under the name autoCompleteSettings, on the bean
 * class the caller passes.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.AutoCompleteSettings;

public class AutoCompleteSettingsField<B> extends ModifiableField<B, AutoCompleteSettings> {
    public AutoCompleteSettingsField(Class beanClass) {
        super("autoCompleteSettings", beanClass, AutoCompleteSettings.class);
    }
}

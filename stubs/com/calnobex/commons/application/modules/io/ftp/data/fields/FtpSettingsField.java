// Stand-in for the maker's framework: the field that holds a FtpSettings.
package com.calnobex.commons.application.modules.io.ftp.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.io.ftp.data.FtpSettings;

public class FtpSettingsField<B> extends ModifiableField<B, FtpSettings> {
    public FtpSettingsField(Class beanClass) {
        super("ftpSettings", beanClass, FtpSettings.class);
    }
}

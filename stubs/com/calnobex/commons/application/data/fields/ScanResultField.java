// Stand-in for the maker's framework: the field that holds a ScanResult.
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.data.ScanResult;

public class ScanResultField<B> extends ModifiableField<B, ScanResult> {
    public ScanResultField(Class beanClass) {
        super("scanResult", beanClass, ScanResult.class);
    }
}

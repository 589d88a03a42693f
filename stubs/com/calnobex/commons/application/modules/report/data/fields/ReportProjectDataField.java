// Stand-in for the maker's framework: the field that holds a ReportProjectData.
package com.calnobex.commons.application.modules.report.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;

public class ReportProjectDataField<B> extends ModifiableField<B, ReportProjectData> {
    public ReportProjectDataField(Class beanClass) {
        super("reportProjectData", beanClass, ReportProjectData.class);
    }
}

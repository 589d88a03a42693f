// Stand-in for the maker's framework: the field that holds a LinkInfo.
package com.calnobex.commons.application.modules.linkinfo.data.fields;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.field.ModifiableField;

public class LinkInfoField<B> extends ModifiableField<B, LinkInfo> {
    public LinkInfoField(String name, Class beanClass) {
        super(name, beanClass, LinkInfo.class);
    }
}

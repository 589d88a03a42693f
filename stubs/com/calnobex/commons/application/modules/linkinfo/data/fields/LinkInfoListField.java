// Stand-in for the maker's framework: the field that holds a LinkInfoList.
package com.calnobex.commons.application.modules.linkinfo.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfoList;

public class LinkInfoListField<B> extends ModifiableField<B, LinkInfoList> {
    public LinkInfoListField(Class beanClass) {
        super("linkInfoList", beanClass, LinkInfoList.class);
    }
}

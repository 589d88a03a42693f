// Stand-in for the maker's record framework: a stored URL.
package com.calnobex.commons.storage.bean.commons.field;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.UnicodeURL;

public class URLValueField<B> extends ModifiableField<B, UnicodeURL> {
    public URLValueField(String name, Class beanClass) {
        super(name, beanClass, UnicodeURL.class);
    }
}

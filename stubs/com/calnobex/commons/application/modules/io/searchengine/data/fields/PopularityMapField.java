// Stand-in for the maker's framework: the field that holds a PopularityMap.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.data.field.ModifiableField;

public class PopularityMapField<B> extends ModifiableField<B, PopularityMap> {
    public PopularityMapField(String name, Class beanClass) {
        super(name, beanClass, PopularityMap.class);
    }
}

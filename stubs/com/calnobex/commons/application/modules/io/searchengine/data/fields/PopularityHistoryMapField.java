// Stand-in for the maker's framework: the field that holds a PopularityHistoryMap.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;

public class PopularityHistoryMapField<B> extends ModifiableField<B, PopularityHistoryMap> {
    public PopularityHistoryMapField(Class beanClass) {
        super("popularityHistory", beanClass, PopularityHistoryMap.class);
    }
}

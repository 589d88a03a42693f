// Stand-in for the maker's framework: the field that holds a RegionSearchEngineList.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.RegionSearchEngineList;

public class RegionSearchEngineListField<B> extends ModifiableField<B, RegionSearchEngineList> {
    public RegionSearchEngineListField(Class beanClass) {
        super("regionSearchEngines", beanClass, RegionSearchEngineList.class);
    }
}

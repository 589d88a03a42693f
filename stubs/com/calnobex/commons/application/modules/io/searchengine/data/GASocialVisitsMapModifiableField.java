// Stand-in for the maker's framework: the field that holds a GASocialVisitsMap.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMap;

public class GASocialVisitsMapModifiableField<B> extends ModifiableField<B, GASocialVisitsMap> {
    public GASocialVisitsMapModifiableField(Class beanClass) {
        super("gaSocialVisits", beanClass, GASocialVisitsMap.class);
    }
}

// Stand-in for the maker's application framework: the base of a project about a web site.
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.io.Serializable;
import java.util.function.Function;

public class WebProject extends RecordBean {
    private static final ModifiableField<WebProject, UseSearchEngineList> useSearchEngineListField =
            new ModifiableField<>("useSearchEngines", WebProject.class, UseSearchEngineList.class);

    public WebProject(Database database, long id, int options) {
        super(database, id, options);
    }

    public WebProject(UseSearchEngineList.DefaultEngines defaultEngines) {
        super(null);
        set(useSearchEngineListField, new UseSearchEngineList(this, defaultEngines));
    }

    public UseSearchEngineList getUseSearchEngineList() {
        return get(useSearchEngineListField);
    }

    /** Adds the factory's predefined settings for each group that the map lacks. */
    protected <G extends Enum<G>> void initDataGroupSettings(DataGroupSettingsMap map, Function<G, ? extends Serializable> factory, G[] groups) {
        for (G group : groups) {
            if (!map.containsKey(group)) {
                map.put(group, factory.apply(group));
            }
        }
    }
}

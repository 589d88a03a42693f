// Stand-in for the maker's application framework: the settings of each data group.
package com.calnobex.commons.application.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.io.Serializable;
import java.util.HashMap;

public class DataGroupSettingsMap extends RecordBean {
    private static final ModifiableField<DataGroupSettingsMap, HashMap<Enum<?>, Serializable>> settingsField =
            new ModifiableField<>("settings", DataGroupSettingsMap.class, HashMap.class);

    public DataGroupSettingsMap(Database database, long id, int options) {
        super(database, id, options);
    }

    public DataGroupSettingsMap(Record parent) {
        super(parent);
        set(settingsField, new HashMap<>());
    }

    public boolean containsKey(Enum<?> group) {
        return get(settingsField).containsKey(group);
    }

    public void put(Enum<?> group, Serializable settings) {
        get(settingsField).put(group, settings);
    }
}

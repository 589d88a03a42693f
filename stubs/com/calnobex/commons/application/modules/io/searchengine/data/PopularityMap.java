// Stand-in for the maker's search engine module: ranking factor values by factor type, and a link value.
// The fetchers that fill it are not part of this library: setFactor and setLinkValue are for its callers.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.factors.FactorType;

import java.util.HashMap;

public class PopularityMap extends RecordBean {
    private static final ModifiableField<PopularityMap, HashMap<String, Comparable>> factorsField =
            new ModifiableField<>("factors", PopularityMap.class, HashMap.class);
    private static final ModifiableField<PopularityMap, Double> linkValueField = new ModifiableField<>("linkValue", PopularityMap.class, Double.class);

    public PopularityMap(Database database, long id, int options) {
        super(database, id, options);
    }

    public PopularityMap(Record parent) {
        super(parent);
        set(factorsField, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable> SearchEngineFactor<T> getFactor(FactorType<T> type) {
        Comparable value = get(factorsField).get(type.getName());
        return value == null ? null : new SearchEngineFactor<>((T) value);
    }

    public <T extends Comparable> void setFactor(FactorType<T> type, T value) {
        get(factorsField).put(type.getName(), value);
    }

    public Double getLinkValue() {
        return get(linkValueField);
    }

    public void setLinkValue(Double linkValue) {
        set(linkValueField, linkValue);
    }
}

// Stand-in for the maker's record framework: a field whose value, a plain value or a record, is stored in the record.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifiableField<B, V> extends RecordBeanField<B, V> {
    private static final Map<Class<?>, List<ModifiableField<?, ?>>> FIELDS = new HashMap<>();

    /** Bean class and place among its fields: stable for the same code, whatever the field's name. */
    private final String key;

    public ModifiableField(String name, Class beanClass, Class valueClass) {
        synchronized (FIELDS) {
            List<ModifiableField<?, ?>> fields = FIELDS.computeIfAbsent(beanClass, type -> new ArrayList<>());
            key = beanClass.getName() + '#' + fields.size();
            fields.add(this);
        }
    }

    public String getKey() {
        return key;
    }

    public static ModifiableField<?, ?> forKey(String key) throws ClassNotFoundException {
        int separator = key.lastIndexOf('#');
        Class<?> beanClass = Class.forName(key.substring(0, separator));
        synchronized (FIELDS) {
            return FIELDS.get(beanClass).get(Integer.parseInt(key.substring(separator + 1)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V getValue(Record record) {
        return (V) record.getStoredValue(this);
    }

    @Override
    public void setValue(Record record, V value) {
        record.storeValue(this, value);
    }
}

// Stand-in for the maker's record framework: a record keeps its values per field object and knows who holds it.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Record {
    private final Database database;
    private final long recordId;
    final Map<ModifiableField<?, ?>, Object> values = new LinkedHashMap<>();
    private final List<Record> holders = new ArrayList<>();

    protected Record(Record parent) {
        this.database = parent != null ? parent.getDatabase() : new Database(this);
        this.recordId = database.newId();
    }

    protected Record(Database database, long recordId) {
        this.database = database;
        this.recordId = recordId;
        database.idLoaded(recordId);
    }

    public Database getDatabase() {
        return database;
    }

    public long getRecordId() {
        return recordId;
    }

    public <V> V get(RecordBeanField<?, V> field) {
        return field.getValue(this);
    }

    public <V> void set(RecordBeanField<?, V> field, V value) {
        field.setValue(this, value);
    }

    public Object getStoredValue(ModifiableField<?, ?> field) {
        return values.get(field);
    }

    public void storeValue(ModifiableField<?, ?> field, Object value) {
        Object old = value == null ? values.remove(field) : values.put(field, value);
        release(old);
        hold(value);
    }

    void hold(Object value) {
        if (value instanceof Record) {
            ((Record) value).holders.add(this);
        }
    }

    void release(Object value) {
        if (value instanceof Record) {
            ((Record) value).holders.remove(this);
        }
    }

    /** The record of that class that now holds this one in one of its fields or lists, the latest first. */
    public <T> T getBackReferencedRecord(Class<T> type) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (type.isInstance(holders.get(i))) {
                return type.cast(holders.get(i));
            }
        }
        return null;
    }

    /** Called on every record of a database that was opened, once all values are back. */
    public void recordLoaded() {
    }
}

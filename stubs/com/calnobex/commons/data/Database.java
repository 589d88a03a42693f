// Stand-in for the maker's record store: gives record ids, holds the root record, saves and opens a file.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.ModifiableField;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Database {
    private Record root;
    private long nextId = 1;

    Database(Record root) {
        this.root = root;
    }

    long newId() {
        return nextId++;
    }

    void idLoaded(long id) {
        nextId = Math.max(nextId, id + 1);
    }

    public <T> T getRootRecord(Class<T> type) {
        return type.cast(root);
    }

    /** A reference to a record in a saved file. */
    private record Ref(long id) implements Serializable {
    }

    /** Writes every record reachable from the root: its class, id, values keyed by field and list elements. */
    public void save(File file) throws IOException {
        List<Object[]> entries = new ArrayList<>();
        Set<Record> seen = new HashSet<>();
        Deque<Record> queue = new ArrayDeque<>();
        queue.add(root);
        seen.add(root);
        while (!queue.isEmpty()) {
            Record record = queue.poll();
            LinkedHashMap<String, Object> values = new LinkedHashMap<>();
            record.values.forEach((field, value) -> values.put(field.getKey(), ref(value, seen, queue)));
            ArrayList<Object> elements = new ArrayList<>();
            if (record instanceof RecordList) {
                for (Object element : ((RecordList<?, ?>) record).elements) {
                    elements.add(ref(element, seen, queue));
                }
            }
            entries.add(new Object[]{record.getClass().getName(), record.getRecordId(), values, elements});
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeLong(root.getRecordId());
            out.writeObject(entries);
        }
    }

    private static Object ref(Object value, Set<Record> seen, Deque<Record> queue) {
        if (!(value instanceof Record)) {
            return value;
        }
        Record record = (Record) value;
        if (seen.add(record)) {
            queue.add(record);
        }
        return new Ref(record.getRecordId());
    }

    /** Creates every record through its (Database, long, int) constructor, gives back its values, then calls recordLoaded(). */
    @SuppressWarnings("unchecked")
    public static Database open(File file) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            long rootId = in.readLong();
            List<Object[]> entries = (List<Object[]>) in.readObject();
            Database database = new Database(null);
            Map<Long, Record> records = new LinkedHashMap<>();
            for (Object[] entry : entries) {
                Class<?> type = Class.forName((String) entry[0]);
                records.put((Long) entry[1], (Record) type.getConstructor(Database.class, long.class, int.class)
                        .newInstance(database, entry[1], 0));
            }
            for (Object[] entry : entries) {
                Record record = records.get((Long) entry[1]);
                for (Map.Entry<String, Object> value : ((Map<String, Object>) entry[2]).entrySet()) {
                    record.storeValue(ModifiableField.forKey(value.getKey()), resolve(value.getValue(), records));
                }
                for (Object element : (List<Object>) entry[3]) {
                    ((RecordList<?, Object>) record).add(resolve(element, records));
                }
            }
            database.root = records.get(rootId);
            for (Record record : records.values()) {
                record.recordLoaded();
            }
            return database;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private static Object resolve(Object value, Map<Long, Record> records) {
        return value instanceof Ref ? records.get(((Ref) value).id()) : value;
    }
}

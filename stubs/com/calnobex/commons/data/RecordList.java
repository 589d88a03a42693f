// Stand-in for the maker's record framework: a record that is a list of records or plain values.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RecordList<L, T> extends Record implements Iterable<T> {
    final List<T> elements = new ArrayList<>();

    public RecordList(Database database, long id, RecordBeanField elementField, int options) {
        super(database, id);
    }

    public RecordList(Record parent, RecordBeanField elementField) {
        super(parent);
    }

    public List<T> getList() {
        return Collections.unmodifiableList(elements);
    }

    public boolean add(T element) {
        hold(element);
        return elements.add(element);
    }

    public void add(int index, T element) {
        elements.add(index, element);
        hold(element);
    }

    public boolean addAll(Collection<? extends T> collection) {
        for (T element : collection) {
            add(element);
        }
        return !collection.isEmpty();
    }

    public boolean remove(Object element) {
        boolean removed = elements.remove(element);
        if (removed) {
            release(element);
        }
        return removed;
    }

    public boolean removeAll(Collection<?> collection) {
        boolean removed = false;
        for (Object element : new ArrayList<>(collection)) {
            while (remove(element)) {
                removed = true;
            }
        }
        return removed;
    }

    public T get(int index) {
        return elements.get(index);
    }

    public int indexOf(Object element) {
        return elements.indexOf(element);
    }

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return getList().iterator();
    }
}

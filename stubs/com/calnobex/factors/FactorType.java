// Stand-in for the maker's factor framework: a kind of ranking factor, known by its name.
package com.calnobex.factors;

import java.io.Serializable;

public class FactorType<T> implements Serializable {
    private final String name;
    private final Class<T> valueClass;

    public FactorType(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FactorType && name.equals(((FactorType<?>) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

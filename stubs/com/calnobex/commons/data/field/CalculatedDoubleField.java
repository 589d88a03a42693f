// Stand-in for the maker's record framework: a calculated Double.
package com.calnobex.commons.data.field;

public abstract class CalculatedDoubleField<B> extends CalculatedField<B, Double> {
    public CalculatedDoubleField(String name) {
        super(name, Double.class);
    }
}

// Stand-in for the maker's record framework: a calculated String.
package com.calnobex.commons.data.field;

public abstract class CalculatedStringField<B> extends CalculatedModifiableField<B, String> {
    public CalculatedStringField(String name) {
        super(name, String.class);
    }
}

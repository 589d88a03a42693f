// Stand-in for the maker's search engine framework: a search engine, built in or made by the user (custom).
package com.calnobex.commons.searchengine.api;

import java.io.Serializable;
import java.util.Objects;

public class SearchEngineType implements Serializable {
    private final String name;
    private final boolean custom;

    public SearchEngineType(String name, boolean custom) {
        this.name = name;
        this.custom = custom;
    }

    public boolean isCustom() {
        return custom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SearchEngineType && name.equals(((SearchEngineType) other).name)
                && custom == ((SearchEngineType) other).custom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, custom);
    }

    @Override
    public String toString() {
        return name;
    }
}

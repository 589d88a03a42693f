// Stand-in for the maker's URL class: a URL whose host is shown in Unicode.
package com.calnobex.commons.util;

import java.io.Serializable;
import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;

public class UnicodeURL implements Serializable {
    private final URL url;

    public UnicodeURL(String spec) throws MalformedURLException {
        this(spec == null || spec.isEmpty() ? null : new URL(spec));
    }

    public UnicodeURL(UnicodeURL base, String relative) throws MalformedURLException {
        this(relative == null ? null : new URL(base.url, relative));
    }

    private UnicodeURL(URL url) throws MalformedURLException {
        if (url == null || url.getHost().isEmpty()) {
            throw new MalformedURLException("no host in URL: " + url);
        }
        this.url = url;
    }

    public String getUnicodeHost() {
        return IDN.toUnicode(url.getHost());
    }

    public String toUnicodeString() {
        String text = url.toString();
        int start = text.indexOf(url.getHost());
        return text.substring(0, start) + getUnicodeHost() + text.substring(start + url.getHost().length());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnicodeURL && toUnicodeString().equals(((UnicodeURL) other).toUnicodeString());
    }

    @Override
    public int hashCode() {
        return toUnicodeString().hashCode();
    }

    @Override
    public String toString() {
        return toUnicodeString();
    }
}

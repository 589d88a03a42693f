// Stand-in for the maker's contact collector: the addresses it never takes as contacts.
package com.calnobex.commons.io.utils;

import java.util.List;

public final class ContactInfoCollector {
    /** Placeholder addresses that pages show as samples. */
    public static final List<String> DEFAULT_EXCLUDED_EMAILS = List.of("you@example.com", "name@example.com", "email@example.com");

    private ContactInfoCollector() {
    }
}

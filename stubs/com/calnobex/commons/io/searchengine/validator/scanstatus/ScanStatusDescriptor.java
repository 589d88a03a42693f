// Stand-in for the maker's link validator: the text of each check status.
package com.calnobex.commons.io.searchengine.validator.scanstatus;

public final class ScanStatusDescriptor {
    private ScanStatusDescriptor() {
    }

    public static String getDescription(ScanStatus status) {
        return status == null ? "Not checked" : status.description;
    }
}

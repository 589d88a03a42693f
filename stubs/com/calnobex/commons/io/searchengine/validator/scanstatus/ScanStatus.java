// Stand-in for the maker's link validator: the statuses a link check can end in.
package com.calnobex.commons.io.searchengine.validator.scanstatus;

public enum ScanStatus {
    LINK_FOUND(true, "Link found"),
    NOFOLLOW_LINK_FOUND(false, "Nofollow link found"),
    LINK_NOT_FOUND(false, "Link not found"),
    PAGE_NOT_FOUND(false, "Page not found");

    private final boolean dofollow;
    final String description;

    ScanStatus(boolean dofollow, String description) {
        this.dofollow = dofollow;
        this.description = description;
    }

    public boolean isDofollowStatus() {
        return dofollow;
    }
}

// Stand-in for the maker's link validator: what a check of a partner's page hands over.
package com.calnobex.commons.io.searchengine.validator;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;

public class PartnerValidatorScanResult {
    private final ScanStatus scanStatus;
    private final UnicodeURL locationPage;
    private final String anchorText;
    private final UnicodeURL anchorURL;

    public PartnerValidatorScanResult(ScanStatus scanStatus, UnicodeURL locationPage, String anchorText, UnicodeURL anchorURL) {
        this.scanStatus = scanStatus;
        this.locationPage = locationPage;
        this.anchorText = anchorText;
        this.anchorURL = anchorURL;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public UnicodeURL getLocationPage() {
        return locationPage;
    }

    public String getAnchorText() {
        return anchorText;
    }

    public UnicodeURL getAnchorURL() {
        return anchorURL;
    }
}

// Stand-in for the maker's application framework: the result of a link check, kept with the partner.
package com.calnobex.commons.application.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class ScanResult extends RecordBean {
    public static final StringValueField<ScanResult> LINK_INFO_ANCHOR_TEXT = new StringValueField<>("anchorText", ScanResult.class);
    public static final URLValueField<ScanResult> LINK_INFO_ANCHOR_URL = new URLValueField<>("anchorURL", ScanResult.class);
    public static final ModifiableField<ScanResult, ScanStatus> PROPERTY_SCAN_STATUS = new ModifiableField<>("scanStatus", ScanResult.class, ScanStatus.class);
    public static final DateValueField<ScanResult> PROPERTY_SCAN_DATE = new DateValueField<>("scanDate", ScanResult.class);

    public ScanResult(Database database, long id, int options) {
        super(database, id, options);
    }

    /** Not checked yet. */
    public ScanResult(Record parent) {
        super(parent);
    }

    public ScanResult(Record parent, PartnerValidatorScanResult result) {
        super(parent);
        set(PROPERTY_SCAN_STATUS, result.getScanStatus());
        set(PROPERTY_SCAN_DATE, new Date());
        set(LINK_INFO_ANCHOR_TEXT, result.getAnchorText());
        set(LINK_INFO_ANCHOR_URL, result.getAnchorURL());
    }

    public ScanStatus getScanStatus() {
        return get(PROPERTY_SCAN_STATUS);
    }

    public Date getScanDate() {
        return get(PROPERTY_SCAN_DATE);
    }

    /** The anchor found, or null where none was. */
    public ILinkInfo getLinkInfo() {
        String anchorText = get(LINK_INFO_ANCHOR_TEXT);
        UnicodeURL anchorURL = get(LINK_INFO_ANCHOR_URL);
        return anchorText == null && anchorURL == null ? null : () -> anchorText;
    }
}

// Stand-in for the maker's link info module: a link, with its anchor name, description, URL and banner.
package com.calnobex.commons.application.modules.linkinfo.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

public class LinkInfo extends RecordBean implements ILinkInfo {
    public static final StringValueField<LinkInfo> PROPERTY_KEY_NAME = new StringValueField<>("name", LinkInfo.class);
    public static final StringValueField<LinkInfo> PROPERTY_KEY_DESCRIPTION = new StringValueField<>("description", LinkInfo.class);
    public static final URLValueField<LinkInfo> PROPERTY_KEY_DOMAIN = new URLValueField<>("domain", LinkInfo.class);
    public static final URLValueField<LinkInfo> PROPERTY_KEY_BANNER = new URLValueField<>("banner", LinkInfo.class);
    private static final IntegerValueField<LinkInfo> anchorTypeField = new IntegerValueField<>("anchorType", LinkInfo.class);

    public LinkInfo(Database database, long id, int options) {
        super(database, id, options);
    }

    public LinkInfo(Record parent) {
        super(parent);
    }

    @Override
    public String getName() {
        return get(PROPERTY_KEY_NAME);
    }

    public void setName(String name) {
        set(PROPERTY_KEY_NAME, name);
    }

    public String getDescription() {
        return get(PROPERTY_KEY_DESCRIPTION);
    }

    public void setDescription(String description) {
        set(PROPERTY_KEY_DESCRIPTION, description);
    }

    public UnicodeURL getDomain() {
        return get(PROPERTY_KEY_DOMAIN);
    }

    public void setDomain(UnicodeURL domain) {
        set(PROPERTY_KEY_DOMAIN, domain);
    }

    public Integer getAnchorType() {
        return get(anchorTypeField);
    }

    public void setAnchorType(Integer anchorType) {
        set(anchorTypeField, anchorType);
    }
}

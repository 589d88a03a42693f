package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.StringRecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;

/** The trash: hosts of removed partners, in lower case and without www. */
public class ExcludedPartnersDomains extends StringRecordList<ExcludedPartnersDomains> {
    private static final RecordBeanField PROPERTY_DOMAIN = new StringValueField("domain", ExcludedPartnersDomains.class);

    public ExcludedPartnersDomains(Database database, long id, int options) {
        super(database, id, PROPERTY_DOMAIN, options);
    }

    public ExcludedPartnersDomains(Record parent) {
        super(parent, PROPERTY_DOMAIN);
    }

    public void add(Partner partner) {
        UnicodeURL domain = partner.getLinkInfo().getDomain();
        // A partner with an empty domain adds nothing.
        if (!UnicodeURLUtil.isEmpty(domain)) {
            String host = host(domain);
            // The contains check keeps each host only once, so two trashed partners of one site
            // give one entry.
            if (!contains(host)) {
                add(host);
            }
        }
    }

    public void remove(UnicodeURL url) {
        remove(host(url));
    }

    private static String host(UnicodeURL url) {
        return UnicodeURLUtil.getHostWithoutWWW(url).toLowerCase();
    }
}

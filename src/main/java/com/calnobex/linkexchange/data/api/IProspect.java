/*
 * Read-only view of a prospect: its identity, contact data, entry date, category and status, link
 * info for the partner's site and for the backlink page, the scan result and status, and ranking
 * factors. Category and status are reached through their own interfaces. The two generic methods
 * return the factor of the given type, one for the partner's site and one for the backlink page.
 */
package com.calnobex.linkexchange.data.api;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.FactorType;

import java.util.Date;

public interface IProspect {
    long getId();

    String getEmail();

    Date getEnterDate();

    boolean isEnabled();

    boolean isBacklinkPageLocked();

    String getContactName();

    String getFullPathPlacedOn();

    ICategory getCategory();

    IStatus getStatus();

    LinkInfo getLinkInfo();

    LinkInfo getBacklinkInfo();

    UnicodeURL getBacklinkPage();

    ScanResult getScanResult();

    ScanStatus getScanStatus();

    String getFoundAnchorText();

    Double getUnsafeLinkValue();

    <T extends Comparable> SearchEngineFactor<T> getPartnerRankingFactor(FactorType<T> factorType);

    <T extends Comparable> SearchEngineFactor<T> getBacklinkRankingFactor(FactorType<T> factorType);
}

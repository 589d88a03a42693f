/*
 * Holds one link-exchange partner as a database record: the partner's own link info, the backlink
 * info that should point back, contact data, status, link type, tags, category, scan result and
 * two popularity maps of ranking factors. Every value is stored through the RecordBean get/set
 * mechanism under the static field descriptors declared at the top. Composite and calculated
 * descriptors expose nested or derived values, such as domains inside a LinkInfo, the resolved
 * full placed-on path or the status description, so they can be addressed like stored fields. A
 * partner built from a Partners collection receives full defaults in its constructor. One built
 * from a database id receives none, and recordLoaded fills in missing status, link type, scan
 * result and tags.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.data.TagsAware;
import com.calnobex.commons.application.data.fields.ScanResultField;
import com.calnobex.commons.application.data.tag.TagsValueField;
import com.calnobex.commons.application.gui.FactorRendererFactory;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityMapField;
import com.calnobex.commons.application.modules.linkinfo.data.AssignedLinkInfoContainer;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.modules.linkinfo.data.fields.LinkInfoField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.CalculatedDoubleField;
import com.calnobex.commons.data.field.CalculatedField;
import com.calnobex.commons.data.field.CalculatedModifiableField;
import com.calnobex.commons.data.field.CalculatedStringField;
import com.calnobex.commons.data.field.CompositTypeField;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatusDescriptor;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.FormatUtil;
import com.calnobex.commons.util.StringURLUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.FactorType;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.linkexchange.data.api.IProspect;
import com.calnobex.linkexchange.data.fields.CategoryField;
import com.calnobex.linkexchange.data.fields.ContactEmailsField;
import com.calnobex.linkexchange.data.fields.HistoryField;
import com.calnobex.linkexchange.data.fields.LinkTypeValueField;
import com.calnobex.linkexchange.data.util.LinkType;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Partner extends RecordBean implements IProspect, AssignedLinkInfoContainer, TagsAware {
    // Field names are kept masked and unpacked when the class is loaded
    private static final String[] FIELD_KEYS = unpack(19, new int[]{7, 77, 85, 34, 85, 29, 52},
            new String[]{"", ""}, new int[]{8, 10});
    /**
     * Pieces of the assertion message built in PROPERTY_KEY_FULL_PATH_PLACED_ON.setObject;
     * FIELD_KEYS supplies, by index, the key each field descriptor below is created with.
     */
    private static final String[] FULL_PATH_MESSAGE_PARTS = unpack(3, new int[]{81, 71, 45, 11, 49, 122, 83},
            new String[]{""}, new int[]{36});
    private static final Logger logger = LoggerFactory.getLogger(Partner.class);
    /**
     * Each descriptor is created with the FIELD_KEYS entry at a fixed index, so reordering or
     * resizing that table changes the key of every field that follows.
     */
    public static final LinkInfoField<Partner> PROPERTY_LINK_INFO = new LinkInfoField<>(FIELD_KEYS[17], Partner.class);
    /**
     * A composite descriptor pairs an outer Partner field with an inner field of the nested
     * object; here it reaches the domain inside the partner's own LinkInfo.
     */
    public static final CompositTypeField<Partner, LinkInfo, UnicodeURL> PROPERTY_KEY_DOMAIN = new CompositTypeField(PROPERTY_LINK_INFO, LinkInfo.PROPERTY_KEY_DOMAIN);
    public static final CompositTypeField<Partner, LinkInfo, String> PROPERTY_KEY_NAME = new CompositTypeField(PROPERTY_LINK_INFO, LinkInfo.PROPERTY_KEY_NAME);
    public static final CompositTypeField<Partner, LinkInfo, String> PROPERTY_KEY_DESCRIPTION = new CompositTypeField(PROPERTY_LINK_INFO, LinkInfo.PROPERTY_KEY_DESCRIPTION);
    public static final CompositTypeField<Partner, LinkInfo, UnicodeURL> PROPERTY_KEY_BANNER = new CompositTypeField(PROPERTY_LINK_INFO, LinkInfo.PROPERTY_KEY_BANNER);
    public static final StringValueField<Partner> PROPERTY_KEY_CURRENT_EMAIL = new StringValueField(FIELD_KEYS[6], Partner.class);
    public static final StringValueField<Partner> PROPERTY_KEY_CONTACT_NAME = new StringValueField(FIELD_KEYS[3], Partner.class);
    public static final LinkInfoField<Partner> PROPERTY_BACKLINK_INFO = new LinkInfoField<>(FIELD_KEYS[12], Partner.class);
    /**
     * The same LinkInfo domain field, reached through the backlink info instead of the partner's
     * own link info.
     */
    public static final CompositTypeField<Partner, LinkInfo, UnicodeURL> PROPERTY_KEY_BACKLINK_DOMAIN = new CompositTypeField(PROPERTY_BACKLINK_INFO, LinkInfo.PROPERTY_KEY_DOMAIN);
    public static final DateValueField<Partner> PROPERTY_KEY_ENTRANCE_DATE = new DateValueField(FIELD_KEYS[18], Partner.class);
    public static final BooleanValueField<Partner> PROPERTY_KEY_ENABLED = new BooleanValueField(FIELD_KEYS[4], Partner.class);
    public static final StringValueField<Partner> PROPERTY_KEY_NOTES = new StringValueField(FIELD_KEYS[7], Partner.class);
    public static final TagsValueField<Partner> TAGS_FIELD = new TagsValueField(FIELD_KEYS[10], Partner.class);
    public static final StringValueField<Partner> PROPERTY_KEY_PLACED_ON = new StringValueField(FIELD_KEYS[9], Partner.class);
    public static final PopularityMapField<Partner> PROPERTY_LINKINFO_POPULARITY_MAP = new PopularityMapField(FIELD_KEYS[1], Partner.class);
    public static final PopularityMapField<Partner> PROPERTY_BACKLINK_POPULARITY_MAP = new PopularityMapField(FIELD_KEYS[8], Partner.class);
    /**
     * These private descriptors are only reached through the accessor methods of this class.
     */
    private static final BooleanValueField<Partner> backlinkPageLocked = new BooleanValueField(FIELD_KEYS[13], Partner.class);
    private static final URLValueField<Partner> placedOnPath = new URLValueField(FIELD_KEYS[11], Partner.class);
    private static final ContactEmailsField<Partner> contactEmails = new ContactEmailsField<>(Partner.class);
    private static final LinkTypeValueField<Partner> linkType = new LinkTypeValueField<>(FIELD_KEYS[0], Partner.class);
    private static final LinkInfoField<Partner> assignedLinkInfo = new LinkInfoField<>(FIELD_KEYS[5], Partner.class);
    private static final ModifiableField<Partner, PartnerStatus> status = new ModifiableField(FIELD_KEYS[16], Partner.class, PartnerStatus.class);
    private static final ScanResultField<Partner> scanResult = new ScanResultField(Partner.class);
    /**
     * Derived value: it asks the backlink popularity map for its link value on each read, and the
     * result can be null, as getUnsafeLinkValue shows.
     */
    public static final CompositTypeField<Partner, PopularityMap, Double> BACKLINK_LINK_VALUE = new CompositTypeField(PROPERTY_BACKLINK_POPULARITY_MAP, new CalculatedDoubleField<PopularityMap>(FIELD_KEYS[14]) {
        @Override
        public Double getObject(PopularityMap map) {
            return map.getLinkValue();
        }
    });
    @Deprecated
    private static final HistoryField<Partner> history = new HistoryField<>(Partner.class);
    /**
     * Calculated on every read from the placed-on text and the placed-on path through
     * getFullPathPlacedOn.
     */
    public static final CalculatedStringField<Partner> PROPERTY_KEY_FULL_PATH_PLACED_ON = new CalculatedStringField<Partner>(FIELD_KEYS[15]) {
        @Override
        public String getObject(Partner object) {
            return object.getFullPathPlacedOn();
        }

        @Override
        public void setObject(Partner object, String value) {
            // The full path is derived and may only be "set" when both old and new values are empty
            assert StringUtil.isEmpty(this.getObject(object)) && StringUtil.isEmpty(value)
                    : FULL_PATH_MESSAGE_PARTS[0] + object.getLinkInfo().getName() + FULL_PATH_MESSAGE_PARTS[2] + object.getFullPathPlacedOn() + FULL_PATH_MESSAGE_PARTS[1] + value;
        }
    };
    public static final CategoryField<Partner> PROPERTY_PARENT_CATEGORY = new CategoryField<>(Partner.class);
    /**
     * Routes reads and writes through getStatus and setStatus, so callers see a bare Status while
     * the record stores it wrapped in a PartnerStatus.
     */
    public static final CalculatedField<Partner, Status> PROPERTY_STATUS = new CalculatedModifiableField<Partner, Status>(FIELD_KEYS[2], Status.class) {
        @Override
        public Status getObject(Partner partner) {
            return partner.getStatus();
        }

        @Override
        public void setObject(Partner partner, Status value) {
            partner.setStatus(value);
        }
    };
    public static final CompositTypeField<Partner, LinkInfo, UnicodeURL> PROPERTY_KEY_ASSIGNED_LINK_INFO_DOMAIN = new CompositTypeField(assignedLinkInfo, LinkInfo.PROPERTY_KEY_DOMAIN);
    public static final CompositTypeField<Partner, LinkInfo, String> PROPERTY_KEY_ASSIGNED_LINK_INFO_NAME = new CompositTypeField(assignedLinkInfo, LinkInfo.PROPERTY_KEY_NAME);
    public static final CompositTypeField<Partner, LinkInfo, String> PROPERTY_KEY_ASSIGNED_LINK_INFO_DESCRIPTION = new CompositTypeField(assignedLinkInfo, LinkInfo.PROPERTY_KEY_DESCRIPTION);
    public static final CompositTypeField<Partner, LinkInfo, UnicodeURL> PROPERTY_KEY_ASSIGNED_LINK_INFO_BANNER = new CompositTypeField(assignedLinkInfo, LinkInfo.PROPERTY_KEY_BANNER);
    /**
     * The found anchor text and URL come from the scan result, not from the assigned link info, so
     * they reflect what the last scan saw.
     */
    public static final CompositTypeField<Partner, ScanResult, String> PROPERTY_KEY_FOUND_LINK_INFO_NAME = new CompositTypeField(scanResult, ScanResult.LINK_INFO_ANCHOR_TEXT);
    public static final CompositTypeField<Partner, ScanResult, UnicodeURL> PROPERTY_KEY_FOUND_LINK_INFO_DOMAIN = new CompositTypeField(scanResult, ScanResult.LINK_INFO_ANCHOR_URL);
    /**
     * Built on the calculated PROPERTY_STATUS, so the description is read through getStatus and is
     * absent whenever no status is stored.
     */
    public static final CompositTypeField<Partner, Status, String> STATUS_DESCRIPTION_FIELD = new CompositTypeField(PROPERTY_STATUS, Status.PROPERTY_DESCRIPTION);
    public static final CompositTypeField<Partner, ScanResult, ScanStatus> SCAN_RESULT_SCAN_STATUS = new CompositTypeField(scanResult, ScanResult.PROPERTY_SCAN_STATUS);
    public static final CompositTypeField<Partner, ScanResult, Date> SCAN_RESULT_SCAN_DATE = new CompositTypeField(scanResult, ScanResult.PROPERTY_SCAN_DATE);

    /**
     * Unpacks a table of masked strings. Each packed part holds consecutive entries,
     * every entry but the last being followed by the length of the next one.
     */
    private static String[] unpack(int count, int[] mask, String[] packedParts, int[] firstLengths) {
        // The index keeps counting across all parts, so entries from later parts follow those of
        // earlier parts in the result; slots beyond the entries unpacked stay null.
        String[] result = new String[count];
        int index = 0;
        for (int part = 0; part < packedParts.length; part++) {
            String packed = packedParts[part];
            // The first entry of each part has its length supplied from outside; every later
            // length is read from the packed text itself.
            int entryLength = firstLengths[part];
            int position = 0;
            while (position < packed.length()) {
                // An entry length larger than what remains of the part makes substring throw
                // StringIndexOutOfBoundsException.
                char[] chars = packed.substring(position, position + entryLength).toCharArray();
                for (int k = 0; k < chars.length; k++) {
                    // k restarts at zero for each entry, so the mask cycles from its first value
                    // within every entry rather than across the whole part.
                    chars[k] = (char) (chars[k] ^ mask[k % mask.length]);
                }
                result[index++] = new String(chars).intern();
                position += entryLength;
                // The last entry of a part carries no length after it, so reaching the end here
                // stops the part cleanly; for example, a part holding a two-char entry, a length
                // char with code 3 and a three-char entry yields two entries.
                if (position >= packed.length()) {
                    break;
                }
                // The length is the numeric code of the char, not a digit, so a length of 10 is
                // stored as the char with code 10.
                entryLength = packed.charAt(position);
                position++;
            }
        }
        return result;
    }

    protected Partner(Partners prospects) {
        // Entrance date defaults to the moment of construction.
        this(prospects, new Date());
    }

    public Partner(Partners prospects, Date date) {
        // super must run first: setDefaultStatus looks up the project through getDatabase of this
        // record.
        super(prospects);
        this.set(PROPERTY_KEY_ENTRANCE_DATE, date);
        // Every new partner starts as reciprocal, with fresh empty link infos, contact list,
        // popularity maps, empty tag line and empty scan result, so getters like getBacklinkPage
        // and getLinkValue find their nested objects.
        this.setLinkType(LinkType.LINK_TYPE_RECIPROCAL);
        this.set(PROPERTY_LINK_INFO, new LinkInfo(this));
        this.set(PROPERTY_BACKLINK_INFO, new LinkInfo(this));
        this.set(contactEmails, new ContactEmailsList(this));
        this.set(PROPERTY_LINKINFO_POPULARITY_MAP, new PopularityMap(this));
        this.set(PROPERTY_BACKLINK_POPULARITY_MAP, new PopularityMap(this));
        this.set(TAGS_FIELD, "");
        this.setScanResult(new ScanResult(this));
        // Called last; it may leave the status unset when the project's status list is empty.
        setDefaultStatus(this);
    }

    public Partner(Database database, long id, int version) {
        // Stored values are not defaulted here; recordLoaded fills the gaps after loading.
        super(database, id, version);
    }

    /**
     * Only status, link type, scan result and tags are defaulted; link infos, contact emails and
     * popularity maps are not recreated here.
     */
    public void recordLoaded() {
        if (this.getStatus() == null) {
            setDefaultStatus(this);
        }

        if (this.getLinkType() == null) {
            this.setLinkType(LinkType.LINK_TYPE_RECIPROCAL);
        }

        if (this.getScanResult() == null) {
            this.setScanResult(new ScanResult(this));
        }

        if (this.get(TAGS_FIELD) == null) {
            this.set(TAGS_FIELD, "");
        }

        // An assigned link info without a domain is dropped, so getAssignedAnchorText and
        // getAssignedAnchorURL then return null instead of reading an empty entry.
        LinkInfo assigned = this.get(assignedLinkInfo);
        if (assigned != null && assigned.getDomain() == null) {
            this.set(assignedLinkInfo, null);
        }

    }

    @Override
    public long getId() {
        return this.getRecordId();
    }

    @Override
    public String getEmail() {
        return this.get(PROPERTY_KEY_CURRENT_EMAIL);
    }

    @Override
    public Date getEnterDate() {
        return this.get(PROPERTY_KEY_ENTRANCE_DATE);
    }

    @Override
    public boolean isEnabled() {
        return this.get(PROPERTY_KEY_ENABLED);
    }

    public void setEnabled(boolean enabled) {
        this.set(PROPERTY_KEY_ENABLED, enabled);
    }

    @Override
    public boolean isBacklinkPageLocked() {
        return this.get(backlinkPageLocked);
    }

    public void setBacklinkPageLocked(boolean locked) {
        this.set(backlinkPageLocked, locked);
    }

    public void setEmail(String email) {
        this.set(PROPERTY_KEY_CURRENT_EMAIL, email);
    }

    public void setTags(List<String> groups) {
        // Sorts the caller's list in place, so the argument must be mutable and is left reordered;
        // the stored tag line is thus kept in case-insensitive order.
        Collections.sort(groups, String.CASE_INSENSITIVE_ORDER);
        this.set(TAGS_FIELD, StringUtil.mergeTagsLine(groups));
    }

    public List<String> getTags() {
        return StringUtil.splitTagsLine(this.get(TAGS_FIELD));
    }

    public String getTagsString() {
        List<String> list = this.getTags();
        // Sorted again so the result is ordered even if the stored line was written without going
        // through setTags.
        Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
        return StringUtil.mergeTagsLine(list);
    }

    public String getNotes() {
        return this.get(PROPERTY_KEY_NOTES);
    }

    public void setNotes(String notes) {
        this.set(PROPERTY_KEY_NOTES, notes);
    }

    @Override
    public String getContactName() {
        return this.get(PROPERTY_KEY_CONTACT_NAME);
    }

    public void setContactName(String contactName) {
        this.set(PROPERTY_KEY_CONTACT_NAME, contactName);
    }

    public String getPlacedOn() {
        return this.get(PROPERTY_KEY_PLACED_ON);
    }

    public void setPlacedOn(String placedOn) {
        this.set(PROPERTY_KEY_PLACED_ON, placedOn);
    }

    public UnicodeURL getPlacedOnPath() {
        return this.get(placedOnPath);
    }

    public void setPlacedOnPath(UnicodeURL domain) {
        this.set(placedOnPath, domain);
    }

    @Override
    public String getFullPathPlacedOn() {
        // A null placed-on text returns null; a missing path or a malformed URL returns the
        // placed-on text unchanged.
        String placedOn = this.getPlacedOn();
        if (placedOn != null) {
            UnicodeURL striped = this.getPlacedOnPath();
            if (striped != null) {
                try {
                    String domain = striped.toUnicodeString();
                    // The trailing slash makes the path act as a directory base, so placedOn is
                    // joined beneath it, e.g. path example.com/links and page.html give
                    // example.com/links/page.html rather than replacing the links segment; an
                    // empty path string skips this step.
                    if (!StringUtil.isEmpty(domain) && domain.charAt(domain.length() - 1) != '/') {
                        domain = domain + '/';
                        striped = new UnicodeURL(domain);
                    }

                    return (new UnicodeURL(striped, placedOn)).toUnicodeString();
                } catch (MalformedURLException e) {
                    // Failure is only logged, and control falls through to returning the raw
                    // placed-on text.
                    logger.error("", e);
                }
            }
        }

        return placedOn;
    }

    @Override
    public Category getCategory() {
        return this.get(PROPERTY_PARENT_CATEGORY);
    }

    public void setCategory(Category category) {
        this.set(PROPERTY_PARENT_CATEGORY, category);
    }

    @Override
    public Status getStatus() {
        // The stored value is a PartnerStatus wrapper; null when no status was ever set.
        PartnerStatus partnerStatus = this.get(status);
        return partnerStatus != null ? partnerStatus.getStatus() : null;
    }

    public void setStatus(Status newStatus) {
        // A new wrapper owned by this partner replaces the old one on every call, even when the
        // status is unchanged.
        this.set(status, new PartnerStatus(this, newStatus));
    }

    public LinkType getLinkType() {
        return this.get(linkType);
    }

    public void setLinkType(LinkType aLinkType) {
        this.set(linkType, aLinkType);
    }

    @Nullable
    public ILinkInfo getAssignedILinkInfo() {
        // Same object as getAssignedLinkInfo, typed as the validator's ILinkInfo interface.
        return this.getAssignedLinkInfo();
    }

    @Override
    @Nullable
    public LinkInfo getAssignedLinkInfo() {
        return this.get(assignedLinkInfo);
    }

    public void setAssignedLinkInfo(LinkInfo linkInfo) {
        this.set(assignedLinkInfo, linkInfo);
    }

    @Override
    public ScanResult getScanResult() {
        return this.get(scanResult);
    }

    public void setScanResult(ScanResult value) {
        this.set(scanResult, value);
    }

    public PopularityMap getLinkinfoPopularityMap() {
        return this.get(PROPERTY_LINKINFO_POPULARITY_MAP);
    }

    public PopularityMap getBacklinkPopularityMap() {
        return this.get(PROPERTY_BACKLINK_POPULARITY_MAP);
    }

    @Nullable
    public ILinkInfo getFoundAnchor() {
        // Each scan accessor guards against a missing scan result, which a loaded record can have
        // until recordLoaded runs.
        ScanResult scanResult = this.getScanResult();
        return scanResult != null ? scanResult.getLinkInfo() : null;
    }

    @Override
    @Nullable
    public String getFoundAnchorText() {
        ScanResult scanResult = this.getScanResult();
        return scanResult != null && scanResult.getLinkInfo() != null ? scanResult.getLinkInfo().getName() : null;
    }

    @Nullable
    public String getAssignedAnchorText() {
        LinkInfo assigned = this.getAssignedLinkInfo();
        return assigned != null ? assigned.getName() : null;
    }

    @Nullable
    public UnicodeURL getAssignedAnchorURL() {
        LinkInfo assigned = this.getAssignedLinkInfo();
        return assigned != null ? assigned.getDomain() : null;
    }

    @Override
    public LinkInfo getLinkInfo() {
        return this.get(PROPERTY_LINK_INFO);
    }

    public ContactEmailsList getContactEmails() {
        return this.get(contactEmails);
    }

    public ILinkInfo getIBacklinkInfo() {
        return this.getBacklinkInfo();
    }

    @Override
    @Nullable
    public ScanStatus getScanStatus() {
        ScanResult scanResult = this.getScanResult();
        return scanResult != null ? scanResult.getScanStatus() : null;
    }

    public Date getVerificationDate() {
        return this.getScanResultScanDate();
    }

    @Override
    public LinkInfo getBacklinkInfo() {
        return this.get(PROPERTY_BACKLINK_INFO);
    }

    @Override
    public UnicodeURL getBacklinkPage() {
        // Relies on the backlink info being present, which the new-record constructor guarantees;
        // setScanResult from a validator result may rewrite this domain.
        return this.getBacklinkInfo().getDomain();
    }

    @Nullable
    public Date getScanResultScanDate() {
        ScanResult scanResult = this.getScanResult();
        return scanResult != null ? scanResult.getScanDate() : null;
    }

    private static void setDefaultStatus(Partner partner) {
        // Creates and stores an empty status list on the project when none exists, so later
        // lookups find one.
        LinkAssistantProject project = LinkAssistantProject.getLinkAssistantProject(partner.getDatabase());
        StatusList statuses = project.getStatusList();
        if (statuses == null) {
            statuses = new StatusList(project);
            project.set(LinkAssistantProject.PROPERTY_STATUS_LIST, statuses);
        }

        // The first status in the project's list is the default; with an empty list the partner
        // keeps no status and recordLoaded retries on the next load.
        if (!statuses.isEmpty()) {
            partner.setStatus(statuses.get(0));
        }

    }

    /**
     * Compares hosts only and ignores case, so scheme, port and path never matter: Example.COM/a
     * and example.com/b match; a partner without a domain never matches.
     */
    public boolean isPartnerDomain(@NotNull UnicodeURL url, boolean ignoreWWW) {
        UnicodeURL partnerUnicodeURL = this.getLinkInfo().getDomain();
        if (UnicodeURLUtil.isEmpty(partnerUnicodeURL)) {
            return false;
        } else {
            String partnerHost = partnerUnicodeURL.getUnicodeHost();
            String anotherHost = url.getUnicodeHost();
            // Both hosts go through the same removeWWW step, keeping the comparison symmetric.
            if (ignoreWWW) {
                partnerHost = StringURLUtil.removeWWW(partnerHost);
                anotherHost = StringURLUtil.removeWWW(anotherHost);
            }

            return partnerHost.equalsIgnoreCase(anotherHost);
        }
    }

    @Deprecated
    public String getFirstName() {
        String contactName = this.getContactName();
        // A missing contact name gives an empty string rather than null.
        return contactName == null ? "" : StringUtil.NameUtil.getFirstName(contactName);
    }

    @Deprecated
    public String getLastName() {
        String contactName = this.getContactName();
        return contactName == null ? "" : StringUtil.NameUtil.getLastName(contactName);
    }

    @Deprecated
    @Nullable
    public String getScanResultScanStatus() {
        ScanResult scanResult = this.getScanResult();
        return scanResult != null ? ScanStatusDescriptor.getDescription(scanResult.getScanStatus()) : null;
    }

    @Deprecated
    public String getLinkValueString() {
        Double lv = this.getBacklinkPopularityMap().getLinkValue();
        // An absent link value renders as an empty string rather than zero.
        return lv == null ? "" : FormatUtil.NUMBER_0_000_FORMAT.format(lv);
    }

    @Deprecated
    public <T extends Comparable> String getRankingFactorPartner(String factorType) {
        // The factor type is looked up by name in the shared SearchEngineFactorsList, then read
        // from the partner's own popularity map; the backlink variants differ only in reading the
        // backlink map.
        SearchEngineFactorType searchEngineFactorType = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(factorType);
        PopularityMap map = this.get(PROPERTY_LINKINFO_POPULARITY_MAP);
        ISearchEngineFactor factor = map.getFactor((FactorType)searchEngineFactorType);
        return factor == null ? null : FactorRendererFactory.formatToStr(searchEngineFactorType, factor.getFactorValue());
    }

    @Deprecated
    public <T extends Comparable> T getPlainRankingFactorPartner(String factorType) {
        SearchEngineFactorType searchEngineFactorType = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(factorType);
        PopularityMap map = this.get(PROPERTY_LINKINFO_POPULARITY_MAP);
        ISearchEngineFactor factor = map.getFactor((FactorType)searchEngineFactorType);
        // Unchecked cast: the caller chooses T, and a mismatch surfaces as a ClassCastException
        // where the result is used.
        return factor == null ? null : (T) factor.getFactorValue();
    }

    public <T extends Comparable> T getPlainRankingFactorBacklink(String factorType) {
        SearchEngineFactorType searchEngineFactorType = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(factorType);
        PopularityMap map = this.get(PROPERTY_BACKLINK_POPULARITY_MAP);
        ISearchEngineFactor factor = map.getFactor((FactorType)searchEngineFactorType);
        return factor == null ? null : (T) factor.getFactorValue();
    }

    @Deprecated
    public <T extends Comparable> String getRankingFactorBacklink(String factorType) {
        SearchEngineFactorType searchEngineFactorType = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(factorType);
        PopularityMap map = this.get(PROPERTY_BACKLINK_POPULARITY_MAP);
        ISearchEngineFactor factor = map.getFactor((FactorType)searchEngineFactorType);
        return factor == null ? null : FactorRendererFactory.formatToStr(searchEngineFactorType, factor.getFactorValue());
    }

    @Deprecated
    public String getCategoryFullName() {
        Category category = this.getCategory();
        // A partner without a category yields an empty string.
        return category == null ? "" : category.getFullName();
    }

    public ScanResult setScanResult(PartnerValidatorScanResult pvsr) {
        // The scan result is built from the validator's result before anything is stored.
        ScanResult scanResult = new ScanResult(this, pvsr);
        // Only dofollow statuses move the backlink page to the page where the link was found;
        // other statuses leave the backlink domain as it was.
        if (scanResult.getScanStatus().isDofollowStatus()) {
            LinkInfo backlinkInfo = this.getBacklinkInfo();
            backlinkInfo.setDomain(pvsr.getLocationPage());
        }

        // Stored after the backlink update, and returned so the caller can use the new result
        // without reading it back.
        this.setScanResult(scanResult);
        return scanResult;
    }

    public double getLinkValue() {
        Double linkValue = this.getBacklinkPopularityMap().getLinkValue();
        // Zero stands in for a missing value here; getUnsafeLinkValue returns null instead, so
        // callers can tell the two apart.
        return linkValue == null ? 0.0D : linkValue;
    }

    @Override
    public Double getUnsafeLinkValue() {
        return this.getBacklinkPopularityMap().getLinkValue();
    }

    @Override
    @Nullable
    public <T extends Comparable> SearchEngineFactor<T> getPartnerRankingFactor(FactorType<T> factorType) {
        PopularityMap map = this.get(PROPERTY_LINKINFO_POPULARITY_MAP);
        // Result may be null, as annotated, when the map has no value for this factor type; the
        // backlink version reads the backlink map the same way.
        return map.getFactor(factorType);
    }

    @Override
    @Nullable
    public <T extends Comparable> SearchEngineFactor<T> getBacklinkRankingFactor(FactorType<T> factorType) {
        PopularityMap map = this.get(PROPERTY_BACKLINK_POPULARITY_MAP);
        return map.getFactor(factorType);
    }

}

/*
 * Keeps a project's link-exchange partners as an indexed list of Partner records keyed by
 * Partner::getId and stored under one field of the owning record. Its methods count partners by
 * enabled flag or by status, look up partners by domain, create partners that join the list at
 * once, and build a sample partner filled with fixed text plus a copy of a project's main link
 * info. The static strings table is filled once when the class loads, and the field descriptor and
 * the sample partner both read from it.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.IndexRecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.util.StringURLUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;

import java.net.MalformedURLException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Partners extends IndexRecordList<Partners, Partner, Long> {
    /**
     * Must stay declared above PROPERTY_PARTNERS, because static initializers run in text order
     * and that field reads strings[4].
     */
    private static final String[] strings = unpackStrings();
    private static final RecordBeanField PROPERTY_PARTNERS = new ModifiableField(strings[4], Partners.class, Partner.class);

    /**
     * Database-backed form; the id getter passed to super supplies the key under which each
     * Partner is indexed.
     */
    public Partners(Database database, long parentId, int cacheDepth) {
        super(database, parentId, PROPERTY_PARTNERS, Partner::getId, cacheDepth);
    }

    public Partners(LinkAssistantProject linkAssistantProject) {
        super(linkAssistantProject, PROPERTY_PARTNERS, Partner::getId);
    }

    /**
     * Walks the whole of getList() on every call, so an empty list gives 0.
     */
    public int getEnabledPartnersCount() {
        int enabledPartnersCount = 0;

        for(Partner partner : this.getList()) {
            if (partner.isEnabled()) {
                ++enabledPartnersCount;
            }
        }

        return enabledPartnersCount;
    }

    /**
     * The index is a position in the list, not a partner id.
     */
    public Partner getPartner(int index) {
        return this.get(index);
    }

    /**
     * Both the given domain and each partner's domain go through normalizeDomain with the same
     * globalMode, so they are compared in the same form; partners whose domain is empty are
     * skipped before normalizing. Unlike isDomainAlreadyInList, this does not use
     * Partner.isPartnerDomain.
     */
    public boolean isAlreadyInList(@NotNull UnicodeURL domain, boolean globalMode) {
        final String domainToCheck = normalizeDomain(domain, globalMode);
        return getList().stream().anyMatch(partner -> !UnicodeURLUtil.isEmpty(partner.getLinkInfo().getDomain())
                && domainToCheck.equals(normalizeDomain(partner.getLinkInfo().getDomain(), globalMode)));
    }

    /**
     * With globalMode set, removeWWW runs after removeProtocolAndSlash; otherwise only the first
     * step applies.
     */
    private static String normalizeDomain(final UnicodeURL domain, final boolean globalMode) {
        final String domainWithoutProtocol = StringURLUtil.removeProtocolAndSlash(domain.toUnicodeString());
        return globalMode ? StringURLUtil.removeWWW(domainWithoutProtocol) : domainWithoutProtocol;
    }

    /**
     * Matches through Partner.isPartnerDomain via getFromListByDomain, not through
     * normalizeDomain.
     */
    public boolean isDomainAlreadyInList(@NotNull UnicodeURL domain, boolean globalMode) {
        return getFromListByDomain(domain, globalMode) != null;
    }

    /**
     * Checks that current list contains duplicate domain from given other partner.
     *
     * @param other partner whose domain is looked for; it is not matched against itself
     * @param globalMode global mode of comparison
     * @return true if given other partner has same domain as one of current list
     */
    public boolean hasDuplicateDomain(Partner other, boolean globalMode) {
        // The equals check only runs once the domains match, and anyMatch stops at the first hit,
        // so a list holding just other returns false.
        return getList()
                .stream()
                .anyMatch(partner ->
                        partner.isPartnerDomain(other.getLinkInfo().getDomain(), globalMode) && !partner.equals(other));
    }

    /**
     * Returns the first match in list order, or null when none matches.
     */
    public Partner getFromListByDomain(@NotNull UnicodeURL domain, boolean globalMode) {
        return getList().stream().filter(partner -> partner.isPartnerDomain(domain, globalMode)).findFirst().orElse(null);
    }

    /**
     * The partner is built with this list and then added, so it is already in the list when
     * returned; each call adds one more.
     */
    public Partner createPartner() {
        Partner partner = new Partner(this);
        this.add(partner);
        return partner;
    }

    /**
     * The partner lives in a new project's list, not in the given project's; that project only
     * supplies the main link info, whose anchor type, description, domain and name are copied into
     * the assigned link info.
     */
    public static Partner getFakePartner(LinkAssistantProject project) {
        Partners partners = new LinkAssistantProject().getPartners();
        final Partner partner = partners.createPartner();
        partner.setContactName(strings[1]);
        partner.setEmail(strings[7]);
        LinkInfo partnerLinkInfo = partner.getLinkInfo();
        partnerLinkInfo.setName(strings[5]);
        partnerLinkInfo.setDescription(strings[3]);
        LinkInfo backlinkInfo = partner.getBacklinkInfo();
        backlinkInfo.setName(strings[8]);
        backlinkInfo.setDescription(strings[2]);
        LinkInfo mainLinkInfo = project.getMainLinkInfo();
        LinkInfo assignedLinkInfo = new LinkInfo(partner);
        assignedLinkInfo.setAnchorType(mainLinkInfo.getAnchorType());
        assignedLinkInfo.setDescription(mainLinkInfo.getDescription());
        assignedLinkInfo.setDomain(mainLinkInfo.getDomain());
        assignedLinkInfo.setName(mainLinkInfo.getName());
        partner.setAssignedLinkInfo(assignedLinkInfo);

        // If the backlink URL fails to parse, the partner domain line is skipped too, and the
        // partner is still returned with whatever was set before.
        try {
            backlinkInfo.setDomain(new UnicodeURL(strings[6]));
            partnerLinkInfo.setDomain(new UnicodeURL(strings[0]));
        } catch (MalformedURLException e) {
        }

        return partner;
    }

    /**
     * Compares statuses by identity, so only partners holding that exact Status instance are
     * counted.
     */
    public static int getPartnersCount(List<Partner> partners, Status status) {
        int partnersCount = 0;
        for (Partner partner : partners) {
            if (partner.getStatus() == status) {
                ++partnersCount;
            }
        }

        return partnersCount;
    }

    // Strings are kept in two packed, XOR-encoded literals; each chunk after the first
    // is preceded by a char holding its length.
    private static String[] unpackStrings() {
        // Nine slots; the second call starts at the count returned by the first, so its strings
        // follow the first block's.
        String[] unpacked = new String[9];
        // The first chunk of each block has no length char, so its length is given here.
        int count = unpack("", 30, unpacked, 0);
        unpack("", 28, unpacked, count);
        return unpacked;
    }

    /**
     * Returns the next free index in target; only the first chunk's length comes from the caller,
     * each later one from the char before it.
     */
    private static int unpack(String packed, int chunkLength, String[] target, int count) {
        int position = 0;
        while (position < packed.length()) {
            target[count++] = decode(packed.substring(position, position + chunkLength));
            position += chunkLength;
            // Stops when a chunk ends exactly at the end, so no length char is read past it.
            if (position >= packed.length()) {
                return count;
            }
            // For example, with a first length of 30, the char at position 30 gives the next
            // length, say 5, and the next chunk is positions 31 to 35.
            chunkLength = packed.charAt(position);
            position++;
        }
        return count;
    }

    /**
     * Each char is XORed with one of seven keys chosen by its index mod 7, so index 9 uses the key
     * at case 2, which is 16; applying the same keys again restores the input. The result is
     * interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 95;
                    break;
                case 4:
                    key = 111;
                    break;
                case 5:
                    key = 60;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[index] ^= key;
            index++;
        }
        return new String(chars).intern();
    }
}

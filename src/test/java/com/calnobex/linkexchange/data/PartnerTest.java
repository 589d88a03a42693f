/*
 * Tests Partner through the project that owns it. It covers the defaults a new partner gets,
 * contact and placement data, domain lookups with and without the www rule, reading and writing
 * through the static field constants, how a link-check result updates the partner, and ranking
 * values looked up by factor name and by factor type. Every partner is made through the partners
 * list, directly or through Fixtures, so it belongs to the project and picks up its statuses.
 */
package com.calnobex.linkexchange.data;

import static com.calnobex.linkexchange.data.Fixtures.partner;
import static com.calnobex.linkexchange.data.Fixtures.project;
import static com.calnobex.linkexchange.data.Fixtures.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatusDescriptor;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.linkexchange.data.util.LinkType;

import org.junit.jupiter.api.Test;

class PartnerTest {

    @Test
    void createdPartnerHasItsDefaultsAndKeepsItsData() {
        LinkAssistantProject project = project("https://my-site.example/");
        Status first = project.getStatusList().addStatus("New", Status.CUSTOM_STATUS);
        project.getStatusList().addStatus("Asked", Status.SERVICE_SEND_LINK_REQUEST_MAIL);
        Partner partner = project.getPartners().createPartner();
        // A new partner gets the first status added to the list, not the later one.
        assertSame(first, partner.getStatus());
        assertEquals(LinkType.LINK_TYPE_RECIPROCAL, partner.getLinkType());
        assertNotNull(partner.getLinkInfo());
        assertNotNull(partner.getBacklinkInfo());
        assertTrue(partner.getContactEmails().isEmpty());
        assertNotNull(partner.getLinkinfoPopularityMap());
        assertNotNull(partner.getBacklinkPopularityMap());
        assertTrue(partner.getTags().isEmpty());
        // Nothing has been scanned yet, so the scan status is null.
        assertNull(partner.getScanStatus());
        assertNotNull(partner.getEnterDate());
        // A newly created partner starts disabled.
        assertFalse(partner.isEnabled());

        partner.setEmail("jo@partner.example");
        partner.setContactName("Jo Ann Smith");
        partner.setNotes("met at a fair");
        assertEquals("jo@partner.example", partner.getEmail());
        // First and last names come from the contact name: its first word and its last word, with
        // the middle word dropped.
        assertEquals("Jo", partner.getFirstName());
        assertEquals("Smith", partner.getLastName());
        assertEquals("met at a fair", partner.getNotes());

        partner.setEnabled(true);
        // The second partner stays disabled, so the count of enabled partners is 1.
        partner(project, "https://other.example/");
        assertEquals(1, project.getPartners().getEnabledPartnersCount());

        partner.setPlacedOn("links.html");
        // Without a path, the full path is just the placed-on file name.
        assertEquals("links.html", partner.getFullPathPlacedOn());
        partner.setPlacedOnPath(url("https://partner.example/resources"));
        // With a path, the two parts are joined by one slash. The later test shows that a path
        // already ending in a slash does not get a second one.
        assertEquals("https://partner.example/resources/links.html", partner.getFullPathPlacedOn());

        partner.setBacklinkPageLocked(true);
        assertTrue(partner.isBacklinkPageLocked());
    }

    @Test
    void lookUpsByDomain() {
        LinkAssistantProject project = project("https://my-site.example/");
        Partner partner = partner(project, "https://www.partner.example/");
        Partners partners = project.getPartners();
        // With ignore-www true, a URL on the bare host finds the www partner despite another
        // scheme and path; with false the www counts and nothing is found.
        assertSame(partner, partners.getFromListByDomain(url("http://partner.example/page"), true));
        assertNull(partners.getFromListByDomain(url("http://partner.example/page"), false));
        // Host comparison ignores case, so the upper-case www form matches even with the www rule
        // off.
        assertTrue(partners.isDomainAlreadyInList(url("https://WWW.PARTNER.example/"), false));
        // isAlreadyInList compares more than the host: the bare-host URL without a path matches,
        // while the one with an extra page does not.
        assertTrue(partners.isAlreadyInList(url("http://partner.example"), true));
        assertFalse(partners.isAlreadyInList(url("http://partner.example/page"), true));

        // A partner is never counted as its own duplicate.
        assertFalse(partners.hasDuplicateDomain(partner, true));
        Partner twin = partner(project, "http://partner.example/");
        // The twin differs from the first partner only by www and scheme, so it is a duplicate
        // only while www is ignored.
        assertTrue(partners.hasDuplicateDomain(twin, true));
        assertFalse(partners.hasDuplicateDomain(twin, false));
    }

    @Test
    void fieldsReadAndWriteLikeColumns() {
        LinkAssistantProject project = project("https://my-site.example/");
        Status asked = project.getStatusList().addStatus("Asked", Status.CUSTOM_STATUS);
        Partner partner = partner(project, "https://partner.example/");
        // PROPERTY_KEY_NAME writes through to the name on the partner's link info.
        partner.set(Partner.PROPERTY_KEY_NAME, "Partner site");
        assertEquals("Partner site", partner.getLinkInfo().getName());
        assertEquals(url("https://partner.example/"), partner.get(Partner.PROPERTY_KEY_DOMAIN));
        // The backlink domain field sets the value that getBacklinkPage returns.
        partner.set(Partner.PROPERTY_KEY_BACKLINK_DOMAIN, url("https://partner.example/links.html"));
        assertEquals(url("https://partner.example/links.html"), partner.getBacklinkPage());

        partner.set(Partner.PROPERTY_STATUS, asked);
        assertSame(asked, partner.getStatus());
        // STATUS_DESCRIPTION_FIELD reads the description of the current status, which is the name
        // that was given to addStatus.
        assertEquals("Asked", partner.get(Partner.STATUS_DESCRIPTION_FIELD));

        partner.setPlacedOn("a.html");
        partner.setPlacedOnPath(url("https://partner.example/"));
        // The full path field gives the same join as getFullPathPlacedOn, and the path's trailing
        // slash is not doubled.
        assertEquals("https://partner.example/a.html", partner.get(Partner.PROPERTY_KEY_FULL_PATH_PLACED_ON));

        Category blogs = project.getRootCategory().addSubcategory("Blogs");
        partner.set(Partner.PROPERTY_PARENT_CATEGORY, blogs);
        // Setting the parent category field puts the partner in that category, and the category's
        // full name field gives the same backslash path.
        assertEquals("\\Blogs", partner.getCategoryFullName());
        assertEquals("\\Blogs", blogs.get(Category.PROPERTY_FULL_NAME));
    }

    @Test
    void linkCheckResultMovesTheBacklinkPageOnlyWhenDofollow() {
        LinkAssistantProject project = project("https://my-site.example/");
        Partner partner = partner(project, "https://partner.example/");
        partner.getBacklinkInfo().setDomain(url("https://partner.example/old.html"));

        partner.setScanResult(new PartnerValidatorScanResult(ScanStatus.NOFOLLOW_LINK_FOUND,
                url("https://partner.example/new.html"), "My site", url("https://my-site.example/")));
        // A nofollow result leaves the backlink page as it was, though the scan status is still
        // stored.
        assertEquals(url("https://partner.example/old.html"), partner.getBacklinkPage());
        assertEquals(ScanStatus.NOFOLLOW_LINK_FOUND, partner.get(Partner.SCAN_RESULT_SCAN_STATUS));

        partner.setScanResult(new PartnerValidatorScanResult(ScanStatus.LINK_FOUND,
                url("https://partner.example/new.html"), "My site", url("https://my-site.example/")));
        // A found followed link moves the backlink page to the page named in the result.
        assertEquals(url("https://partner.example/new.html"), partner.getBacklinkPage());
        assertEquals(ScanStatus.LINK_FOUND, partner.getScanStatus());
        // The found anchor keeps the anchor text and URL from the result, and both can also be
        // read through field constants.
        assertEquals("My site", partner.getFoundAnchor().getName());
        assertEquals("My site", partner.getFoundAnchorText());
        assertEquals("My site", partner.get(Partner.PROPERTY_KEY_FOUND_LINK_INFO_NAME));
        assertEquals(url("https://my-site.example/"), partner.get(Partner.PROPERTY_KEY_FOUND_LINK_INFO_DOMAIN));
        // The scan status column shows the descriptor's text for the status, not the enum value
        // itself.
        assertEquals(ScanStatusDescriptor.getDescription(ScanStatus.LINK_FOUND), partner.getScanResultScanStatus());
        // Storing a result sets a verification date, and the scan date field reads that same date.
        assertNotNull(partner.getVerificationDate());
        assertEquals(partner.getVerificationDate(), partner.get(Partner.SCAN_RESULT_SCAN_DATE));

        // A result with no link data clears the found anchor, so the anchor text becomes null as
        // well.
        partner.setScanResult(new PartnerValidatorScanResult(ScanStatus.LINK_NOT_FOUND, null, null, null));
        assertNull(partner.getFoundAnchor());
        assertNull(partner.getFoundAnchorText());
    }

    @Test
    void rankingDataByNameAndByType() {
        LinkAssistantProject project = project("https://my-site.example/");
        Partner partner = partner(project, "https://partner.example/");
        // Before any popularity data exists, the link value is 0.0 while the unsafe value is null
        // and the string is empty, so only the unsafe getter shows that the value is missing.
        assertEquals(0.0, partner.getLinkValue());
        assertNull(partner.getUnsafeLinkValue());
        assertEquals("", partner.getLinkValueString());
        // A lookup by name returns null when the factor has no value.
        assertNull(partner.getRankingFactorPartner("Backlinks"));

        // The link value is read from the backlink popularity map.
        partner.getBacklinkPopularityMap().setLinkValue(1.5);
        assertEquals(1.5, partner.getLinkValue());
        assertEquals(1.5, partner.getUnsafeLinkValue());
        // The string form uses three decimals, so 1.5 becomes 1.500.
        assertEquals("1.500", partner.getLinkValueString());
        assertEquals(1.5, partner.get(Partner.BACKLINK_LINK_VALUE));

        SearchEngineFactorType<Long> backlinks = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType("Backlinks");
        SearchEngineFactorType<Double> strength = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType("Domain Strength");
        // Factors are set on two maps: backlinks on the map for the partner's site, and domain
        // strength on the map for the backlink page.
        partner.getLinkinfoPopularityMap().setFactor(backlinks, 12345L);
        partner.getBacklinkPopularityMap().setFactor(strength, 0.25);
        // The by-name getters format the value, grouping the digits of 12345 and giving 0.25 three
        // decimals, while the plain getters return the raw number.
        assertEquals("12,345", partner.getRankingFactorPartner("Backlinks"));
        assertEquals(Long.valueOf(12345L), partner.getPlainRankingFactorPartner("Backlinks"));
        assertEquals("0.250", partner.getRankingFactorBacklink("Domain Strength"));
        assertEquals(Double.valueOf(0.25), partner.getPlainRankingFactorBacklink("Domain Strength"));
        // Each map answers only for its own factors: backlinks was set on the partner's site map,
        // so the backlink side gives null.
        assertNull(partner.getPlainRankingFactorBacklink("Backlinks"));
        // The by-type getters return the factor object itself, whose getFactorValue is the raw
        // value.
        assertEquals(12345L, partner.getPartnerRankingFactor(backlinks).getFactorValue());
        assertEquals(0.25, partner.getBacklinkRankingFactor(strength).getFactorValue());
        assertNull(partner.getBacklinkRankingFactor(backlinks));
    }
}

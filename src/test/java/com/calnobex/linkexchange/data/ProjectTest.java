/*
 * Tests a project as a whole: the parts a new project creates, its identity and main link info,
 * domain checks under the ignore-www setting, the trash of removed partners, tags changed across
 * partners, the fake partner kept outside the project, page templates and settings records. Most
 * tests start from Fixtures.project, so the project URL is set before anything else; the first
 * test and the page template test use a bare project instead.
 */
package com.calnobex.linkexchange.data;

import static com.calnobex.linkexchange.data.Fixtures.partner;
import static com.calnobex.linkexchange.data.Fixtures.project;
import static com.calnobex.linkexchange.data.Fixtures.url;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.commons.data.table.model.WorkspacesList;
import com.calnobex.commons.io.utils.ContactInfoCollector;
import com.calnobex.commons.searchengine.api.SearchEngineList;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.linkexchange.data.util.ProspectDataGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ProjectTest {

    @Test
    void newProjectComesWithAllItsParts() {
        LinkAssistantProject project = new LinkAssistantProject();
        // The project can be found again from its database, which is how the example program gets
        // a reopened project from an opened file.
        assertSame(project, LinkAssistantProject.getLinkAssistantProject(project.getDatabase()));
        assertTrue(project.getPartners().isEmpty());
        assertNotNull(project.getMail());
        // A new project starts with no statuses, link infos, templates or trash entries, while the
        // root category exists from the start.
        assertTrue(project.getStatusList().isEmpty());
        assertTrue(project.getLinkInfoList().isEmpty());
        assertTrue(project.getRootCategory().isRootCategory());
        assertTrue(project.getPageTemplates().isEmpty());
        assertTrue(project.getExcludedPartnersDomains().isEmpty());
        assertNotNull(project.getAutoCompleteSettings());
        assertNotNull(project.getUploadSettings());
        assertNotNull(project.getReportProjectData());
        assertNotNull(project.getDomainPopularityHistoryMap());
        assertNotNull(project.getGaSocialVisitsMap());
        assertTrue(project.getRegionSearchEngineList().isEmpty());
        // Unlike the other lists, the list of domain factors starts filled.
        assertFalse(project.getDomainSearchEngineFactorList().isEmpty());
        // Every data group must have a settings entry, so any new enum constant needs one too;
        // group.name() labels the group that fails.
        for (ProspectDataGroup group : ProspectDataGroup.values()) {
            assertTrue(project.getDataGroupSettingsMap().containsKey(group), group.name());
        }
        // Ignoring www is on by default, and both spellings of the getter return true.
        assertTrue(project.isIgnoreWww());
        assertTrue(project.isIgnoreWWW());
        assertEquals(SearchEngineList.ALL, project.getUseSearchEngineList().getList());
    }

    @Test
    void identityAndMainLink() {
        LinkAssistantProject project = project("https://www.my-site.example/");
        project.setEmail("me@my-site.example");
        project.setContactName("Ann Lee");
        assertEquals(url("https://www.my-site.example/"), project.getProjectUrl());
        assertEquals("me@my-site.example", project.getEmail());
        assertEquals("Ann Lee", project.getContactName());

        // With no link info in the list, getMainLinkInfo makes one from the project URL, and the
        // name field then shows that URL as text.
        LinkInfo made = project.getMainLinkInfo();
        assertEquals(project.getProjectUrl(), made.getDomain());
        assertEquals("https://www.my-site.example/", project.get(LinkAssistantProject.PROPERTY_MAIN_LINK_INFO_NAME));

        LinkInfo first = new LinkInfo(project);
        first.setName("My site");
        first.setDescription("All about it");
        first.setDomain(url("https://my-site.example/start"));
        project.getLinkInfoList().add(first);
        // Once the list has an entry, the first one becomes the main link info, and the name and
        // description fields read from it.
        assertSame(first, project.getMainLinkInfo());
        assertEquals("My site", project.get(LinkAssistantProject.PROPERTY_MAIN_LINK_INFO_NAME));
        assertEquals("All about it", project.get(LinkAssistantProject.PROPERTY_MAIN_LINK_INFO_DESCRIPTION));
    }

    @Test
    void domainChecksFollowIgnoreWww() {
        LinkAssistantProject project = project("https://www.my-site.example/");
        // This partner has no domain, so the checks below also run over a partner without one.
        project.getPartners().createPartner();
        partner(project, "https://www.partner.example/links/");
        Partner trashed = partner(project, "https://WWW.Old.example/");
        project.removePartner(trashed, true);

        UnicodeURL bare = url("http://my-site.example/about");
        UnicodeURL partnerPage = url("http://partner.example/other");
        UnicodeURL partnerLinks = url("http://partner.example/links");
        UnicodeURL fresh = url("https://fresh.example/");
        // While www is ignored, a bare-host URL with another scheme and path still counts as the
        // project's own domain.
        assertTrue(project.isProjectDomain(bare));
        // The domain check matches the partner by host alone. The full check also compares the
        // path, so another page fails while the links path passes even without its trailing slash.
        assertTrue(project.isDomainAlreadyInProjectAndTrash(partnerPage));
        assertFalse(project.isAlreadyInProjectAndTrash(partnerPage));
        assertTrue(project.isAlreadyInProjectAndTrash(partnerLinks));
        // Trash lookups lower-case and strip www the same way entries are stored, so the old host
        // matches on any page.
        assertTrue(project.isAlreadyInTrashList(url("https://old.example/x")));
        assertFalse(project.isDomainAlreadyInProjectAndTrash(fresh));
        // With false, the filter keeps only unknown URLs, dropping the project's own domain and
        // the partner's domain. With true it keeps only URLs on a partner's domain, so the
        // project's own URL is in neither result.
        assertEquals(Set.of(fresh), project.filterURLs(List.of(bare, partnerPage, fresh), false));
        assertEquals(Set.of(partnerPage), project.filterURLs(List.of(bare, partnerPage, fresh), true));

        project.setIgnoreWww(false);
        assertFalse(project.isProjectDomain(bare));
        assertTrue(project.isProjectDomain(url("http://WWW.my-site.example/")));
        assertFalse(project.isDomainAlreadyInProjectAndTrash(partnerPage));
        assertFalse(project.isAlreadyInProjectAndTrash(partnerLinks));
        assertTrue(project.isDomainAlreadyInProjectAndTrash(url("http://www.partner.example/")));
        // Now neither URL is known, so both pass the filter.
        assertEquals(Set.of(partnerPage, fresh), project.filterURLs(List.of(partnerPage, fresh), false));
    }

    @Test
    void trashKeepsTheDomainsOfRemovedPartners() {
        LinkAssistantProject project = project("https://my-site.example/");
        Partner kept = partner(project, "https://kept.example/");
        Partner trashed = partner(project, "https://www.trashed.example/");
        // Removing with false drops the partner without putting its host in the trash.
        project.removePartner(kept, false);
        project.removePartner(trashed, true);
        assertTrue(project.getPartners().isEmpty());
        assertEquals(List.of("trashed.example"), project.getExcludedPartnersDomains().getList());
        assertFalse(project.isAlreadyInTrashList(url("https://kept.example/")));

        // Removal from the trash normalises the URL the same way, so upper case and a path still
        // remove the entry.
        project.removeDomainFormBlackList(url("http://TRASHED.example/page"));
        assertFalse(project.isAlreadyInTrashList(url("https://www.trashed.example/")));
    }

    @Test
    void tagsAreSortedAndChangedAcrossPartners() {
        LinkAssistantProject project = project("https://my-site.example/");
        Partner first = partner(project, "https://first.example/");
        Partner second = partner(project, "https://second.example/");
        first.setTags(new ArrayList<>(List.of("travel", "Blog")));
        second.setTags(new ArrayList<>(List.of("blog")));
        // Tags come back sorted, and the string form joins them with a comma and a space.
        assertEquals(List.of("Blog", "travel"), first.getTags());
        assertEquals("Blog, travel", first.getTagsString());
        assertTrue(partner(project, "https://third.example/").getTags().isEmpty());
        // Tag usage matches case exactly: only the second partner's blog counts, not the first
        // partner's Blog.
        assertEquals(1, project.getTagUsage("blog"));

        // Replacing a tag renames it on every partner that has it, and the list stays sorted.
        project.replaceTagCascade("travel", "trips");
        assertEquals(List.of("Blog", "trips"), first.getTags());
        // Deleting removes only the exact lower-case tag, so the first partner's Blog stays.
        project.deleteTagCascade("blog");
        assertEquals(List.of(), second.getTags());
        assertEquals(List.of("Blog", "trips"), first.getTags());
    }

    @Test
    void fakePartnerIsKeptOutOfTheProject() {
        LinkAssistantProject project = project("https://my-site.example/");
        // The fake partner is built from the project but never added to it, and it lives in a
        // database of its own.
        Partner fake = Partners.getFakePartner(project);
        assertTrue(project.getPartners().isEmpty());
        assertNotSame(project, LinkAssistantProject.getLinkAssistantProject(fake.getDatabase()));
        // Its assigned link info is a separate object that still carries the project URL, and the
        // anchor text is that URL as text.
        LinkInfo assigned = fake.getAssignedLinkInfo();
        assertNotSame(project.getMainLinkInfo(), assigned);
        assertEquals(url("https://my-site.example/"), assigned.getDomain());
        assertEquals("https://my-site.example/", fake.getAssignedAnchorText());
        assertEquals(url("https://my-site.example/"), fake.getAssignedAnchorURL());
    }

    @Test
    void pageTemplatesDefaultAndUploadSettings() {
        LinkAssistantProject project = new LinkAssistantProject();
        TemplateSettings links = new TemplateSettings(project);
        TemplateSettings partners = new TemplateSettings(project);
        project.getPageTemplates().add(links);
        project.getPageTemplates().add(partners);
        // Adding templates does not choose a default, so the default stays null until it is set.
        assertNull(project.getDefaultPageTemplate());
        project.setDefaultPageTemplate(partners);
        assertSame(partners, project.getDefaultPageTemplate());
        assertTrue(project.isDefaultPageTemplate(partners));
        assertFalse(project.isDefaultPageTemplate(links));
    }

    @Test
    void settingsRecords() {
        LinkAssistantProject project = project("https://my-site.example/");
        project.getAutoCompleteSettings().setPassword("secret");
        assertEquals("secret", project.getAutoCompleteSettings().getPassword());

        Partner partner = partner(project, "https://partner.example/");
        partner.getContactEmails().add("info@partner.example");
        assertEquals(List.of("info@partner.example"), partner.getContactEmails().getList());

        // A new ExcludedEmails list starts with the collector's default excluded emails.
        assertEquals(ContactInfoCollector.DEFAULT_EXCLUDED_EMAILS, new ExcludedEmails(project).getList());

        // A project has no workspaces until they are set.
        assertNull(project.getWorkspaces());
        Workspaces workspaces = new Workspaces(project, WorkspacesList::new);
        project.setWorkspaces(workspaces);
        assertSame(workspaces, project.getWorkspaces());
        // getMail returns the project's own mail type.
        assertTrue(project.getMail() instanceof LinkAssistantMail);
    }
}

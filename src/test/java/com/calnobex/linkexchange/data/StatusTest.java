/*
 * Tests how a project's status list looks up, creates, filters and deletes statuses, and how
 * partners follow those statuses. JUnit builds a new instance for each test, so every test starts
 * from a new project whose list holds exactly three statuses, in the order fresh, asked, linked.
 * Partners come from the Fixtures helpers, and each test reads their statuses back after acting on
 * the list.
 */
package com.calnobex.linkexchange.data;

import static com.calnobex.linkexchange.data.Fixtures.partner;
import static com.calnobex.linkexchange.data.Fixtures.project;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnobex.linkexchange.data.api.IProspect;

import java.util.List;

import org.junit.jupiter.api.Test;

class StatusTest {
    /**
     * Field initializers run in declaration order, so the project exists before its list is read
     * and the three statuses are added.
     */
    private final LinkAssistantProject project = project("https://my-site.example/");
    private final StatusList statuses = project.getStatusList();
    private final Status fresh = statuses.addStatus("New", Status.CUSTOM_STATUS);
    private final Status asked = statuses.addStatus("Asked", Status.SERVICE_SEND_LINK_REQUEST_MAIL);
    private final Status linked = statuses.addStatus("Links back", Status.SERVICE_WEB_SITE_LINKS_BACK);

    @Test
    void listLooksUpAndCreatesStatuses() {
        // createStatus builds a custom status but does not add it, so contains is false and
        // get("Draft") below gives null.
        Status draft = statuses.createStatus("Draft");
        assertFalse(statuses.contains(draft));
        assertTrue(draft.isCustom());
        assertEquals(Status.CUSTOM_STATUS, draft.getService());
        assertFalse(asked.isCustom());
        assertEquals("Asked", asked.toString());

        assertSame(asked, statuses.get("Asked"));
        assertNull(statuses.get("Draft"));
        assertSame(fresh, statuses.getOrCreate("New"));
        Status made = statuses.getOrCreate("Rejected");
        assertSame(made, statuses.get("Rejected"));
        assertTrue(made.isCustom());
        assertSame(linked, statuses.getServiceStatus(Status.SERVICE_WEB_SITE_LINKS_BACK));
        assertNull(statuses.getServiceStatus(Status.SERVICE_FORM_FILLED));
        // isNameExists skips the status it is given: "Asked" clashes for fresh, but not for asked
        // itself.
        assertTrue(statuses.isNameExists(fresh, "Asked"));
        assertFalse(statuses.isNameExists(asked, "Asked"));
        // getAllStatuses leaves out the given statuses and keeps list order: fresh, asked, linked,
        // Rejected minus asked and linked gives fresh, Rejected.
        assertEquals(List.of(fresh, made), statuses.getAllStatuses(List.of(asked, linked)));

        statuses.addStatus("Second mail", Status.SERVICE_2ND_LINK_REQUEST_MAIL_SENT);
        Status failed = statuses.addStatus("Check failed", Status.SERVICE_CHECK_FAILED);
        assertSame(failed, statuses.getServiceStatus(Status.SERVICE_CHECK_FAILED));
    }

    @Test
    void partnersByStatus() {
        Partner first = partner(project, "https://first.example/");
        Partner second = partner(project, "https://second.example/");
        second.setStatus(asked);
        // A partner whose status was never set reports fresh, the first status added.
        assertSame(fresh, first.getStatus());
        List<IProspect> prospects = List.of(first, second);
        assertEquals(List.of(second), asked.getPartners(prospects));
        assertEquals(1, Partners.getPartnersCount(partners(), fresh));
        assertEquals(0, Partners.getPartnersCount(partners(), linked));
    }

    @Test
    void deletedStatusesHandTheirPartnersOn() {
        Partner first = partner(project, "https://first.example/");
        Partner second = partner(project, "https://second.example/");
        Partner third = partner(project, "https://third.example/");
        second.setStatus(asked);
        third.setStatus(linked);

        // Only partners holding the deleted status move to the replacement: first goes from fresh
        // to linked, and second keeps asked.
        statuses.delete(fresh, project.getPartners(), linked);
        assertSame(linked, first.getStatus());
        assertSame(asked, second.getStatus());
        assertEquals(List.of(asked, linked), statuses.getList());

        // The replacement fresh was already removed from the list, yet every partner still takes
        // it, and the list ends empty.
        statuses.delete(List.of(asked, linked), partners(), fresh);
        assertTrue(statuses.isEmpty());
        assertSame(fresh, first.getStatus());
        assertSame(fresh, second.getStatus());
        assertSame(fresh, third.getStatus());
    }

    /**
     * Reads the project's partner list again on each call, so it reflects any partners added
     * since.
     */
    private List<Partner> partners() {
        return project.getPartners().getList();
    }
}

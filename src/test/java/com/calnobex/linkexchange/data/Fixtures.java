/*
 * Static helpers for the tests. url turns the checked MalformedURLException into an unchecked one
 * so that URLs can be built inline. project sets only the URL on a new project, and partner
 * creates a partner in the project's list and sets only its domain.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.util.UnicodeURL;

import java.net.MalformedURLException;

/** Test helpers: URLs and partners made as a caller makes them. */
final class Fixtures {
    private Fixtures() {
    }

    static UnicodeURL url(String spec) {
        try {
            return new UnicodeURL(spec);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static LinkAssistantProject project(String url) {
        LinkAssistantProject project = new LinkAssistantProject();
        project.setProjectUrl(url(url));
        return project;
    }

    static Partner partner(LinkAssistantProject project, String url) {
        Partner partner = project.getPartners().createPartner();
        partner.getLinkInfo().setDomain(url(url));
        return partner;
    }
}

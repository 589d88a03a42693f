/*
 * The project's mail record: one constructor loads a stored record by id and options, and the
 * other creates a new one inside a project.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.application.modules.io.email.data.Mail;
import com.calnobex.commons.data.Database;

public class LinkAssistantMail extends Mail {
    public LinkAssistantMail(Database database, long id, int options) {
        super(database, id, options);
    }

    public LinkAssistantMail(LinkAssistantProject project) {
        super(project);
    }
}

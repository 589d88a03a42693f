/*
 * Wraps one Status in its own record under a partner. The two-argument constructor creates the
 * record and stores the status at once, getStatus reads it back through statusField, and the other
 * constructor loads a stored record.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

/** A partner's status: a reference to one of the project's statuses. */
public class PartnerStatus extends RecordBean {
    private static final ModifiableField<PartnerStatus, Status> statusField = new ModifiableField<>("status", PartnerStatus.class, Status.class);

    public PartnerStatus(Database database, long id, int options) {
        super(database, id, options);
    }

    public PartnerStatus(Partner partner, Status status) {
        super(partner);
        set(statusField, status);
    }

    public Status getStatus() {
        return get(statusField);
    }
}

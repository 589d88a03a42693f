/*
 * Holds a project's ordered list of Status records and manages them as a whole. It creates
 * user-made or service statuses, finds a status by description or service code, and lists the
 * statuses a project does not already use. Before removing statuses it moves the affected partners
 * to a replacement status. Identity, not equality, decides matches in getAllStatuses and the
 * single-status delete.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.util.Util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.jetbrains.annotations.Nullable;

public class StatusList extends RecordList<StatusList, Status> {
    public static final RecordBeanField PROPERTY_STATUSES = new ModifiableField(decode(""), StatusList.class, Status.class);

    public StatusList(Database database, long id, int cacheDepth) {
        super(database, id, PROPERTY_STATUSES, cacheDepth);
    }

    public StatusList(LinkAssistantProject project) {
        super(project, PROPERTY_STATUSES);
    }

    /**
     * Builds a custom status but does not add it to the list, unlike addStatus and getOrCreate.
     */
    public Status createStatus(String description) {
        return this.newStatus(description, Status.CUSTOM_STATUS);
    }

    private Status newStatus(String description, int type) {
        return new Status(this, description, type);
    }

    public Status addStatus(String description, int type) {
        Status status = this.newStatus(description, type);
        this.add(status);
        return status;
    }

    /**
     * Works on a copy, so this list is unchanged, and compares by identity; for example, a list
     * [A, B, C] with project statuses [B] gives [A, C]. The inner loop removes every occurrence,
     * not just the first.
     */
    public Vector<Status> getAllStatuses(Collection<Status> projectStatuses) {
        Vector<Status> availableStatuses = new Vector<>(this.getList());
        for (Status projectStatus : projectStatuses) {
            Iterator<Status> availableIterator = availableStatuses.iterator();

            while(availableIterator.hasNext()) {
                if (projectStatus == availableIterator.next()) {
                    availableIterator.remove();
                }
            }
        }

        return availableStatuses;
    }

    /**
     * Partners are moved to the replacement before the status is removed, so none keeps pointing
     * at the removed one.
     */
    public void delete(Status status, Partners partners, Status newStatusOfPartner) {
        for (Partner partner : partners) {
            if (partner.getStatus() == status) {
                partner.setStatus(newStatusOfPartner);
            }
        }

        this.remove(status);
    }

    /**
     * Same order as the single-status delete: first reassign the matching partners, then remove
     * all the given statuses.
     */
    public void delete(Collection<Status> statusesToRemove, Collection<Partner> partners, Status statusOfPartners) {
        for (Partner partner : partners) {
            if (Util.contains(statusesToRemove, partner.getStatus())) {
                partner.setStatus(statusOfPartners);
            }
        }

        this.removeAll(statusesToRemove);
    }

    /**
     * Returns the first match in list order; a null description throws NullPointerException at
     * equals.
     */
    public Status get(String description) {
        for (Status status : this) {
            if (description.equals(status.getDescription())) {
                return status;
            }
        }

        return null;
    }

    /**
     * A status that is not found is created as a custom status and added, so a later call with the
     * same description returns that same instance.
     */
    public Status getOrCreate(String description) {
        Status status = this.get(description);
        if (status == null) {
            status = this.addStatus(description, Status.CUSTOM_STATUS);
        }

        return status;
    }

    /**
     * First status whose code equals type; passing CUSTOM_STATUS returns the first custom status,
     * and null comes back when none match.
     */
    @Nullable
    public Status getServiceStatus(int type) {
        for (Status status : this) {
            if (status.getService() == type) {
                return status;
            }
        }

        return null;
    }

    /**
     * The given status is skipped by identity, so keeping a status's own name returns false.
     */
    public boolean isNameExists(Status status, String name) {
        for (Status otherStatus : this) {
            if (otherStatus != status && name.equals(otherStatus.getDescription())) {
                return true;
            }
        }

        return false;
    }

    // Field names are stored XOR-encoded.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 34;
                    break;
                case 4:
                    key = 92;
                    break;
                case 5:
                    key = 33;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[index] ^= key;
            index++;
        }
        return new String(chars).intern();
    }
}

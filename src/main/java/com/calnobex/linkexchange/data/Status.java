/*
 * Record bean for one link-exchange status, holding a description and an integer service code.
 * Code -1 marks a user-made status and 1 to 7 mark built-in steps of the link request flow.
 * Instances come either from the database constructor or from StatusList through the
 * package-private constructor, which sets both fields. getPartners filters prospects that hold
 * this exact instance.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.linkexchange.data.api.IProspect;
import com.calnobex.linkexchange.data.api.IStatus;
import com.calnobex.linkexchange.data.fields.StatusDescriptionValueField;

import java.util.ArrayList;
import java.util.List;

public class Status extends RecordBean implements IStatus {
    public static final StatusDescriptionValueField<Status> PROPERTY_DESCRIPTION = new StatusDescriptionValueField(Status.class);
    /**
     * The field name is decoded once, when the class loads.
     */
    private static final IntegerValueField<Status> PROPERTY_SERVICE = new IntegerValueField(decode(""), Status.class);
    /**
     * The code StatusList gives to statuses made by createStatus and getOrCreate; isCustom tests
     * for it.
     */
    public static final int CUSTOM_STATUS = -1;
    public static final int SERVICE_SEND_LINK_REQUEST_MAIL = 1;
    public static final int SERVICE_FILL_LINK_REQUEST_FORM = 2;
    public static final int SERVICE_1ST_LINK_REQUEST_MAIL_SENT = 3;
    public static final int SERVICE_2ND_LINK_REQUEST_MAIL_SENT = 4;
    public static final int SERVICE_FORM_FILLED = 5;
    public static final int SERVICE_WEB_SITE_LINKS_BACK = 6;
    public static final int SERVICE_CHECK_FAILED = 7;

    public Status(Database database, long recordId, int cacheDepth) {
        super(database, recordId, cacheDepth);
    }

    /**
     * Only package code such as StatusList.newStatus calls this; the description is set before the
     * service code.
     */
    Status(StatusList statusList, String description, int service) {
        super(statusList);
        this.setDescription(description);
        this.setService(service);
    }

    public String getDescription() {
        return this.get(PROPERTY_DESCRIPTION);
    }

    public void setDescription(String description) {
        this.set(PROPERTY_DESCRIPTION, description);
    }

    public boolean isCustom() {
        return this.getService() == CUSTOM_STATUS;
    }

    public String toString() {
        return this.getDescription();
    }

    public int getService() {
        return this.get(PROPERTY_SERVICE);
    }

    public void setService(int service) {
        this.set(PROPERTY_SERVICE, service);
    }

    /**
     * Returns a new list holding, in input order, the prospects whose status is this same
     * instance; the input is left unchanged and the result is empty when none match.
     */
    public List<IProspect> getPartners(List<IProspect> list) {
        List<IProspect> result = new ArrayList<>();
        for (IProspect partner : list) {
            if (partner.getStatus() == this) {
                result.add(partner);
            }
        }

        return result;
    }

    // Field names are stored XOR-encoded.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 40;
                    break;
                case 4:
                    key = 103;
                    break;
                case 5:
                    key = 47;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[index] ^= key;
            index++;
        }
        return new String(chars).intern();
    }
}

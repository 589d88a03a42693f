/*
 * Field storing a ContactEmailsList under the name contactEmails, on the bean class the caller
 * passes.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.ContactEmailsList;

public class ContactEmailsField<B> extends ModifiableField<B, ContactEmailsList> {
    public ContactEmailsField(Class beanClass) {
        super("contactEmails", beanClass, ContactEmailsList.class);
    }
}

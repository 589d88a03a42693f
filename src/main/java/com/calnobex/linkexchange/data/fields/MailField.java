/*
 * Field named mail and typed to the Mail subclass passed in, so each bean keeps its own mail type.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.application.modules.io.email.data.Mail;
import com.calnobex.commons.data.field.ModifiableField;

public class MailField<B, M extends Mail> extends ModifiableField<B, M> {
    public MailField(Class beanClass, Class<M> mailClass) {
        super("mail", beanClass, mailClass);
    }
}

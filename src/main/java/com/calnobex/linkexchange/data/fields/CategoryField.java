/*
 * Field storing a Category under the name category, on the given bean class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.Category;

public class CategoryField<B> extends ModifiableField<B, Category> {
    public CategoryField(Class beanClass) {
        super("category", beanClass, Category.class);
    }
}

/*
 * Calculated string field with a name the caller gives: each read returns the category's
 * getFullName instead of a stored value.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.CalculatedField;
import com.calnobex.linkexchange.data.Category;

public class CategoryFullNameField extends CalculatedField<Category, String> {
    public CategoryFullNameField(String name) {
        super(name, String.class);
    }

    @Override
    public String getObject(Category category) {
        return category.getFullName();
    }
}

/*
 * Field storing a SubCategories list under the name subCategories, on the given bean class.
 */
package com.calnobex.linkexchange.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.linkexchange.data.SubCategories;

public class SubCategoriesField<B> extends ModifiableField<B, SubCategories> {
    public SubCategoriesField(Class beanClass) {
        super("subCategories", beanClass, SubCategories.class);
    }
}

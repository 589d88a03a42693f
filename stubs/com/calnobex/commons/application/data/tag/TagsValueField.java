// Stand-in for the maker's framework: a stored line of tags.
package com.calnobex.commons.application.data.tag;

import com.calnobex.commons.data.field.StringValueField;

public class TagsValueField<B> extends StringValueField<B> {
    public TagsValueField(String name, Class beanClass) {
        super(name, beanClass);
    }
}

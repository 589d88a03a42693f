/*
 * Exposes a category's parent as a field: reading calls getParentCategory, and writing moves the
 * category under the given value.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.field.CalculatedModifiableField;

final class ParentCategoryField extends CalculatedModifiableField<Category, Category> {
	ParentCategoryField(String name, Class bean) {
		super(name, bean);
	}

	public Category getObject(Category object) {
		return object.getParentCategory();
	}

	public void setObject(Category object, Category value) {
		object.move(value);
	}
}

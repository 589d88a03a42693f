/*
 * Holds the child Category records of one category, stored under one field of the parent record.
 * The list is built either from a database id or from its owning Category, and getCategory follows
 * the back reference to that owner. The field name is decoded once, when the class loads.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class SubCategories extends RecordList<SubCategories, Category> {
    private static final RecordBeanField PROPERTY_SUB_CATEGORIES = new ModifiableField(decode(""), SubCategories.class, Category.class);

    public SubCategories(Database database, long id, int cacheDepth) {
        super(database, id, PROPERTY_SUB_CATEGORIES, cacheDepth);
    }

    public SubCategories(Category category) {
        super(category, PROPERTY_SUB_CATEGORIES);
    }

    /**
     * Package-private; the owner is found through the back reference, not through a stored field.
     */
    Category getCategory() {
        return this.getBackReferencedRecord(Category.class);
    }

    // Field names are stored XOR-encoded.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 71;
                    break;
                case 4:
                    key = 43;
                    break;
                case 5:
                    key = 97;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[index] ^= key;
            index++;
        }
        return new String(chars).intern();
    }
}

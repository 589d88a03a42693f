/*
 * Stores a persistent list of strings as a RecordList, keeping each item in one static string
 * field. Both constructors give that field to the superclass. The field's name is built at class
 * load by the XOR routine below.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;

public class ContactEmailsList extends RecordList<ContactEmailsList, String> {
	
	private static final RecordBeanField EMAIL = new StringValueField(decode(""), ContactEmailsList.class);
	
	public ContactEmailsList(Database database, long recordId, int status) {
		super(database, recordId, EMAIL, status);
	}

	public ContactEmailsList(Record record) {
		super(record, EMAIL);
	}

	// Decodes an obfuscated string literal.
	private static String decode(String value) {
		// Each character is XORed with one of seven keys picked by its position modulo 7. The
		// resulting string is interned, so the pooled instance is returned.
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 12;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 66;
					break;
				case 4:
					key = 104;
					break;
				case 5:
					key = 7;
					break;
				default:
					key = 38;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}

/*
 * Stores a persistent list of excluded email strings. When built from a Record, the list is seeded
 * with the collector's default exclusions. The field holding each entry gets its name at class
 * load from the XOR routine below.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.StringRecordList;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.utils.ContactInfoCollector;

public class ExcludedEmails extends StringRecordList<ExcludedEmails> {

	private static final RecordBeanField EMAIL = new StringValueField(decode(""), ExcludedEmails.class);
	
	public ExcludedEmails(Database database, long recordId, int status) {
		super(database, recordId, EMAIL, status);
	}
	
	public ExcludedEmails(Record record) {
		super(record, EMAIL);
		// Only this constructor adds the defaults; the (Database, long, int) constructor adds
		// nothing.
		addAll(ContactInfoCollector.DEFAULT_EXCLUDED_EMAILS);
	}

	// Decodes an obfuscated string literal.
	private static String decode(String value) {
		// Each character is XORed with a key chosen by index modulo 7, so seven keys repeat along
		// the string. The result is then interned.
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 28;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 126;
					break;
				case 4:
					key = 116;
					break;
				case 5:
					key = 33;
					break;
				default:
					key = 87;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}

/*
 * Stores a single password as a persistent record bean. The value goes through one static
 * PasswordValueField, whose name is built when the class loads by the XOR routine at the bottom of
 * the class. Both constructors only pass their arguments to RecordBean.
 */
package com.calnobex.linkexchange.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.PasswordValueField;

public class AutoCompleteSettings extends RecordBean {
	
	public static final PasswordValueField<AutoCompleteSettings> PASSWORD = new PasswordValueField<AutoCompleteSettings>(decode(""), AutoCompleteSettings.class);

	public AutoCompleteSettings(Database database, long recordId, int status) {
		super(database, recordId, status);
	}

	public AutoCompleteSettings(Record record) {
		super(record);
	}
	
	public String getPassword() {
		return get(PASSWORD);
	}
	
	public void setPassword(String password) {
		set(PASSWORD, password);
	}

	// Decodes an obfuscated string literal.
	private static String decode(String value) {
		// Each character is XORed with one of seven keys, chosen by its position modulo 7, so the
		// key sequence repeats every seven characters. Applying the same keys again gives back the
		// input.
		char[] chars = value.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 7) {
				case 0:
					key = 101;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 95;
					break;
				case 3:
					key = 96;
					break;
				case 4:
					key = 35;
					break;
				case 5:
					key = 1;
					break;
				default:
					key = 23;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Interning returns the pooled canonical instance of the string.
		return new String(chars).intern();
	}
}

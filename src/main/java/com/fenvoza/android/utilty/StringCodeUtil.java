/*
 * Shifts each character three places forward (encode) or back (decode) along the 36-character
 * SEQUENCE alphabet, wrapping at either end, so decode(encode(s)) returns s when s uses only
 * SEQUENCE characters.
 */
package com.fenvoza.android.utilty;

public class StringCodeUtil {

	static char[] ssTemp;

	final static String SEQUENCE = "0123456789ABRDEFGHIKJLMNOPQCSTUVWXYZ";

	public static String encode(String s) {
		StringBuffer ss = new StringBuffer();

		for (int i = 0; i < s.length(); i++) {
			char tempi = s.charAt(i);
			// Each SEQUENCE character appears once, so a match appends exactly one character;
			// characters not in SEQUENCE, lowercase letters included, append nothing and are
			// dropped.
			for (int j = 0; j < SEQUENCE.length(); j++) {
				if (tempi == SEQUENCE.charAt(j)) {
					// Wraps past the end: 'Z' is at index 35, 35+3=38, 38-36=2, giving '2'.
					if ((j + 3) >= SEQUENCE.length()) {
						int k = (j + 3) - SEQUENCE.length();
						ss.append(SEQUENCE.charAt(k));
					} else {
						ss.append(SEQUENCE.charAt(j + 3));
					}
				}
			}
		}
		return ss.toString();
	}

	public static String decode(String s) {
		StringBuffer ssde = new StringBuffer();

		for (int i = 0; i < s.length(); i++) {
			char tempi = s.charAt(i);
			for (int j = 0; j < SEQUENCE.length(); j++) {
				if (tempi == SEQUENCE.charAt(j)) {
					// Wraps back: '2' at index 2 gives -1, and 36-1=35 maps back to 'Z'.
					if ((j - 3) < 0) {
						int k = SEQUENCE.length() + (j - 3);
						ssde.append(SEQUENCE.charAt(k));
					} else {
						ssde.append(SEQUENCE.charAt(j - 3));
					}
				}
			}
		}
		return ssde.toString();
	}
}

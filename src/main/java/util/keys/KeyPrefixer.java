/*
 * Builds prefixed keys. The constructor appends an underscore to the prefix, and wrap puts that
 * prefix in front of a key made only of letters and digits.
 */
package util.keys;

import java.util.regex.Pattern;

import text.StringUtils;

public final class KeyPrefixer {
	public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("^[\\p{L}\\p{N}]+$");
	public final String prefix;

	public KeyPrefixer(final String s) {
		this.prefix = s.concat("_");
	}

	// Only keys made of letters and digits are accepted
	public final String wrap(final Object obj) {
		// A null key fails here with NullPointerException.
		final String string = obj.toString();
		// With prefix "cart", the key 42 gives "cart_42", while "a-b" or an empty key throws.
		if (!KeyPrefixer.ALPHANUMERIC_PATTERN.matcher(string).matches()) {
			throw new IllegalArgumentException(StringUtils.concat("Invalid key: ", string));
		}
		return this.prefix + obj;
	}
}

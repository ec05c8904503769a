/*
 * Declares one method that maps a KeyCandidate to a resolved key object.
 */
package util.keys;

import lookup.KeyCandidate;

public interface KeyResolver {
	Object resolveKey(KeyCandidate candidate);
}

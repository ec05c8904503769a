/*
 * Holds a composition-local key whose default is SizeMode.COMPOSITION_LOCAL_DEFAULT.
 */
package app.compose;

import app.runtime.LocalKey;

public abstract class ScrollKeys {
    public static final LocalKey key;

    static {
        SizeMode defaults = SizeMode.COMPOSITION_LOCAL_DEFAULT;
        key = new LocalKey(defaults);
    }
}

/*
 * Holds the modifier-local key that ProviderHolder provides and ContentSizeNode reads, with
 * SizeMode.MODIFIER_LOCAL_DEFAULT as its default.
 */
package app.compose;

import app.modifier.ModifierLocalKey;

public abstract class ScrollBehaviorKeys {
    public static final ModifierLocalKey key;

    static {
        SizeMode defaults = SizeMode.MODIFIER_LOCAL_DEFAULT;
        key = new ModifierLocalKey(defaults);
    }
}

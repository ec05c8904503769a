/*
 * Holds a shared map from attribute key names to short codes, for example USER_ATTRIBUTE_UNIQUE_ID
 * to uid.
 */
package app.analytics3;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public abstract class UserAttributes {

    /**
     * Typed as Object, so readers must cast it to a Map before any lookup.
     */
    public static final Object userAttributeKeys = MapsKt.mapOf(new Pair("USER_ATTRIBUTE_UNIQUE_ID", "uid"), new Pair("USER_ATTRIBUTE_USER_EMAIL", "u_em"), new Pair("USER_ATTRIBUTE_USER_GENDER", "u_gd"), new Pair("USER_ATTRIBUTE_USER_NAME", "u_n"), new Pair("USER_ATTRIBUTE_USER_FIRST_NAME", "u_fn"), new Pair("USER_ATTRIBUTE_USER_LAST_NAME", "u_ln"), new Pair("USER_ATTRIBUTE_USER_MOBILE", "u_mb"), new Pair("USER_ATTRIBUTE_USER_BDAY", "u_bd"), new Pair("last_known_location", "geo"));
}

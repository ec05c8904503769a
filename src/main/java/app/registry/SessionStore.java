/*
 * Holds a StoreDelegate and a cache map that starts empty; the constructor does not keep the given
 * Context.
 */
package app.registry;

import android.content.Context;

import app.core.StoreDelegate;

import java.util.HashMap;

public final class SessionStore {
    public final StoreDelegate delegate;
    public final HashMap cache;

    public SessionStore(Context context, StoreDelegate delegate) {
        this.delegate = delegate;
        this.cache = new HashMap();
    }

}

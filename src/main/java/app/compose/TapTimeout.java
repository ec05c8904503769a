/*
 * Caches the platform tap timeout, read once from ViewConfiguration when the class initialises,
 * with an offset fixed at 0.
 */
package app.compose;

import android.view.ViewConfiguration;

public abstract class TapTimeout {
    public static final int tapTimeoutOffset;
    public static final long tapTimeoutMillis;

    static {
        tapTimeoutOffset = 0;
        long tapTimeout = ViewConfiguration.getTapTimeout();
        tapTimeoutMillis = tapTimeout;
    }
}

/*
 * Returns a new RetainedLifecycleImpl on every get; ComponentManagerHolder wraps it in DoubleCheck
 * to keep one instance.
 */
package app.util;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class SingletonProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}

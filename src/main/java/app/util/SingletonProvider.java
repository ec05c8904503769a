package app.util;

import hiltlifecycle.RetainedLifecycle;
import providers.InstanceProvider;

/**
 * Each get returns a new RetainedLifecycle; the holder wraps it in a cache so only one is used.
 */
public final class SingletonProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}

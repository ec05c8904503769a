/*
 * Holds the retained-activity scope: it keeps the app component and one lazily created retained
 * lifecycle, and hands out activity component builders tied to itself. The constructor wraps
 * SingletonProvider in DoubleCheck, so the first getActivityRetainedLifecycle call creates the
 * lifecycle and every later call returns that same object.
 */
package app.util;

import app.hilt.ActivityComponentBuilderImpl;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentManagerHolder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ComponentManagerHolder self;
    public final AppComponent component;
    public final Provider<Object> provider;

    public ComponentManagerHolder(AppComponent component) {
        this.self = this;
        this.component = component;
        Provider<Object> singletonProvider = new SingletonProvider();
        // Without DoubleCheck each get would return a new RetainedLifecycleImpl, since
        // SingletonProvider creates one per call.
        this.provider = DoubleCheck.provider(singletonProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call, each given the app component and this same holder.
        return new ActivityComponentBuilderImpl(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the wrapped provider only ever creates RetainedLifecycleImpl
        // objects.
        return (ActivityRetainedLifecycle) provider.get();
    }
}

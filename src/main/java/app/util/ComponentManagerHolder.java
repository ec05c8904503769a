package app.util;

import components.ChildOwner;
import providers.InstanceProvider;
import providers.ProviderFactory;

/**
 * Holds the retained lifecycle shared by view model components created under it.
 */
public final class ComponentManagerHolder implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, ChildOwner {
    public final ComponentManagerHolder self;
    public final AppComponent component;
    public final InstanceProvider provider;

    public ComponentManagerHolder(AppComponent component) {
        this.self = this;
        this.component = component;
        InstanceProvider singletonProvider = new SingletonProvider();
        // Caching makes every later get return the first instance created.
        this.provider = ProviderFactory.cached(singletonProvider);
    }
}

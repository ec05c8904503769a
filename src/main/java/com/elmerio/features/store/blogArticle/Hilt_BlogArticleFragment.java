/*
 * Injects the blog article fragment's dependencies, as an abstract layer between BaseFragment and
 * BlogArticleFragment. Attaching builds a fragment-bound context wrapper that getContext returns,
 * and inject then reads the component from a manager created when first needed. From that
 * component it fills seven subclass fields: six from the AppComponent and analyticsEvents from the
 * fragment-level entry point. Injection happens once across both onAttach overloads.
 */
package com.elmerio.features.store.blogArticle;

import app.datastore.AppStateRepository;
import app.datastore.FavoritesRepository;
import app.datastore.IdRepository;
import app.datastore.SettingsRepository;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.blogarticle.state.BlogArticleEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_BlogArticleFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    /**
     * Guards inject: it is true from the first call onward, including when that call fails
     * partway.
     */
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    public final void initFragmentComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, when the wrapper is first built, and consulted by getContext on every
            // later call.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The fast path skips the lock once the manager exists; the second null test inside the
        // lock covers a thread that created it while this one waited.
        if (this.generatedComponentManager == null) {
            synchronized (this.generatedComponentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory through as the fallback while letting the injection
        // component create view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives a copy of the inflater that uses a context wrapped around this
        // fragment, so inflated views can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentComponentManager();
        inject();
    }

    // Before attaching, there is no context unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        // Example: called before attach, super.getContext() is null and, with the fix enabled,
        // null comes back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initFragmentComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingContext = this.componentManager;
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        inject();
    }

    // Copies the dependencies from the component into the fragment, once.
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        BlogArticleEntryPoint entryPoint = (BlogArticleEntryPoint) generatedComponent();
        BlogArticleFragment fragment = (BlogArticleFragment) this;
        // The component must implement both BlogArticleEntryPoint and FragmentEntryPoint for these
        // casts to pass.
        FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) entryPoint;
        AppComponent appComponent = fragmentComponent.component;
        fragment.languageWords = appComponent.languageWords();
        // analyticsEvents is the one value taken from the fragment-level entry point; the rest
        // come from AppComponent.
        fragment.analyticsEvents = fragmentComponent.getEntryPoint();
        fragment.likedBlogsDataStore = (IdRepository) appComponent.authApiProvider.get();
        fragment.favoritesRepository = (FavoritesRepository) appComponent.switchingProvider7.get();
        fragment.userPreferencesRepository = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
        SettingsRepository settingsRepository = (SettingsRepository) appComponent.settingsDataStoreProvider.get();
        fragment.appStateRepository = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
        fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
    }
}

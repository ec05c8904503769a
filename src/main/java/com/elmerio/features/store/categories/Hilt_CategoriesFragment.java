/*
 * Sets up dependency injection for the categories fragment on top of BaseFragment. On attach, the
 * host context is wrapped in a Hilt FragmentContextWrapper, and then inject fetches the fragment's
 * component through generatedComponent and copies language words, app data and configuration into
 * fields of the CategoriesFragment subclass. getContext and onGetLayoutInflater hand out the
 * wrapped context, so lookups and inflated views resolve against that component, and the default
 * ViewModel factory is routed through Hilt. The wrapper must exist before inject runs, and the
 * injected flag keeps injection to the first attach.
 */
package com.elmerio.features.store.categories;

import categories.CategoriesEntryPoint;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_CategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; after that it is built once and reused for the life of this
     * instance.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Read from the unwrapped context at the moment the wrapper is built; while false, getContext
     * returns null whenever the fragment is detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stops a second onAttach from reassigning fields the subclass may already be using.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must call super.getContext(): this class's getContext calls back into
            // initializeComponentContext while the wrapper is still null.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so if the lookup throws, a later attach will not retry
            // injection.
            this.injected = true;
            CategoriesEntryPoint injector = (CategoriesEntryPoint) generatedComponent();
            // This cast holds only when the runtime class is CategoriesFragment; any other
            // subclass fails here with ClassCastException.
            CategoriesFragment fragment = (CategoriesFragment) this;
            FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) injector;
            AppComponent appComponent = fragmentComponent.component;
            fragment.languageWords = appComponent.languageWords();
            fragment.appData = appComponent.provideAppData(appComponent);
            StoreSettingsReader storeSettingsReader = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            fragment.appConfig = fragmentComponent.getEntryPoint();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Once a wrapper exists, its Activity must be the one now passed in, because the component
        // and injected fields stay bound to the first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With a detached fragment (base context null) and the fix enabled, this returns null
        // instead of handing out the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapped context, so views inflated for this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

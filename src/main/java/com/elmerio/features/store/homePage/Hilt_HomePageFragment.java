/*
 * Gives the home page fragment its own Hilt component and copies that component's dependencies
 * into the subclass's fields. On attach, ensureComponentManager wraps the host context, and inject
 * then reads the AppComponent through FragmentEntryPoint and assigns five fields.
 * generatedComponent creates the FragmentComponentManager lazily, and inject reads the component
 * from it. getContext and onGetLayoutInflater hand out the wrapped context, and the default
 * view-model factory is routed through Hilt. The subclass must be HomePageFragment, because inject
 * casts this to that type.
 */
package com.elmerio.features.store.homePage;

import app.datastore.CurrencyPrefsRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_HomePageFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once under componentManagerLock. It is volatile so that a thread seeing it
     * non-null also sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Holds the wrapped context that getContext returns. It stays null until the first
     * ensureComponentManager call.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentComponentManager;
    public boolean injected = false;

    /**
     * Runs only while the wrapper is null, so the first host context and the flag read with it are
     * kept for the fragment's lifetime.
     */
    public final void ensureComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the component, only once.
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // One object serves as both GeneratedComponent and FragmentEntryPoint. The tracker
            // comes from the entry point itself, and the other four fields come from its
            // AppComponent.
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            HomePageFragment homePageFragment = (HomePageFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) component;
            AppComponent appComponent = entryPoint.component;
            homePageFragment.languageWords = appComponent.languageWords();
            homePageFragment.homeDataStore = (CurrencyPrefsRepository) appComponent.branchesDataStoreProvider.get();
            homePageFragment.appData = appComponent.provideAppData(appComponent);
            homePageFragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            homePageFragment.analyticsEvents = entryPoint.getEntryPoint();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so that super.getContext() is already set when
        // ensureComponentManager wraps it.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // hilt.AdsHolder
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids the monitor once the manager exists,
        // and the read inside the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While the fragment is detached this returns null. The flag starts false and is only set
        // by ensureComponentManager, so a fragment that was never wrapped also gets null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.fragmentComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentComponentManager;
        boolean sameActivity = true;
        // Example: the wrapper is built while attached to activity A, then the retained fragment
        // is attached to B. findActivity returns A, A != B, so sameActivity becomes false and
        // checkState fails with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component-aware wrapper, so views inflated for this fragment resolve
        // against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

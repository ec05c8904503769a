/*
 * Prepares the branches bottom sheet for dependency injection through Dagger Hilt and fills three
 * of its fields on first attach. A per-fragment component is created lazily under a lock. The host
 * context is wrapped so that the sheet and the views it inflates resolve dependencies from that
 * component, and view models are requested through a Hilt-aware factory. Each onAttach overload
 * calls the superclass, builds the wrapper from the host context, then runs inject, which reaches
 * the application component by casting the sheet's component to both its injector interface and
 * FragmentEntryPoint.
 */
package com.elmerio.features.ralbeZaFragment.branches;

import app.datastore.CurrencyPrefsRepository;

import app.util.StoreSettingsReader;
import app.util.FragmentEntryPoint;
import app.util.AppComponent;

import branchsheet.BranchesSheetFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_BranchesSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context returned by getContext, created lazily and then reused for the rest of
     * the instance's life.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean useParentContext;
    /**
     * Volatile and written under componentLock, so every thread reads either null or a complete
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject run its body once per instance, however many times onAttach fires.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check lets the common path, with the manager already built, skip
        // synchronization entirely.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Called after super.onAttach in both overloads, so super.getContext() already returns
            // the host context here.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Later lets getContext keep returning the wrapper after the host context becomes null
            // when this check returned true.
            this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to the same activity passes, while attaching to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when useParentContext is set
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory through DefaultViewModelFactories, so view models
        // requested by this sheet go through the Hilt factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater is also wrapped.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone receive the wrapped context rather than the
        // plain one held by the superclass inflater.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            // Set before any cast, so a second call returns at once even if the first one threw.
            this.injected = true;
            BranchesSheetFragmentInjector injector = (BranchesSheetFragmentInjector) this.generatedComponent();
            BranchesSheetFragment fragment = (BranchesSheetFragment) this;
            // The same component object is cast a second time, so it must implement both
            // BranchesSheetFragmentInjector and FragmentEntryPoint.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            fragment.languageWords = appComponent.languageWords();
            // Each provided value is cast to the field's declared type; a provider yielding
            // another type throws ClassCastException here.
            fragment.currencyDataStore = (CurrencyPrefsRepository) appComponent.branchesDataStoreProvider.get();
            fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
        }
    }
}

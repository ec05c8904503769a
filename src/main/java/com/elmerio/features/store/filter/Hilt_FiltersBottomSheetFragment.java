/*
 * Sets up dependency injection for the filters bottom sheet, built on BaseBottomSheetFragment
 * instead of BaseFragment. On attach, the host context is wrapped in a Hilt
 * FragmentContextWrapper, and inject reads the fragment's component to set language words, a
 * currency preferences writer and an analytics tracker on the FiltersBottomSheetFragment subclass.
 * The wrapped context is then used by getContext and the layout inflater, and ViewModels come
 * through Hilt's default factory. The wrapper is built before injection, and the injected flag
 * limits injection to the first attach.
 */
package com.elmerio.features.store.filter;

import app.datastore.CurrencyPrefsWriter;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import filters.FiltersEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_FiltersBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach, then reused for as long as this instance lives.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Recorded with the wrapper; while false, a detached sheet's getContext returns null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile because generatedComponent tests it before taking the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps inject from building a second tracker or reassigning fields on a later attach.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is needed here because the overridden getContext would call this
            // method again.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the component lookup, so a failed lookup is not retried.
            this.injected = true;
            FiltersEntryPoint filtersEntryPoint = (FiltersEntryPoint) generatedComponent();
            FiltersBottomSheetFragment filtersBottomSheetFragment = (FiltersBottomSheetFragment) this;
            AppComponent appComponent = ((FragmentEntryPoint) filtersEntryPoint).component;
            filtersBottomSheetFragment.languageWords = appComponent.languageWords();
            // Taken from the component's provider, so whether it is shared or freshly built
            // depends on how that provider is bound.
            filtersBottomSheetFragment.currencyPrefsWriter = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
            // Built directly on every injection; combined with the injected flag, each sheet
            // instance gets its own tracker.
            filtersBottomSheetFragment.tracker = new analytics.StoreAnalyticsTracker(appComponent.firebaseAnalytics());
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
        // A second attach is allowed only to the Activity the existing wrapper belongs to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager per instance, with no lock once it is set.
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
        // When detached, this returns null unless the fix was disabled at wrap time.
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
        // The clone carries a wrapped context, so views in the sheet's layout can resolve its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

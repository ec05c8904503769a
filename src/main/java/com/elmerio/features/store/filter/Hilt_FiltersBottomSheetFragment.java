package com.elmerio.features.store.filter;

import app.datastore.CurrencyPrefsWriter;

import di.AppComponent;
import di.FragmentComponent;

import checks.StateChecks;

import filters.FiltersEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import components.ComponentOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import j4.a_2;

import app.ui.support.MiscUtils;

import viewmodels.ViewModelFactories;

/**
 * Base for FiltersBottomSheetFragment, built on the bottom sheet base; inject() casts this to that
 * class.
 */
public abstract class Hilt_FiltersBottomSheetFragment<VB extends a_2, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements ComponentOwner {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Created once; the wrapper and flag keep the values from the first host context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = MiscUtils.checkGetContextFixFlag(super.getContext());
        }
    }

    /**
     * The injected flag stops the two onAttach paths from injecting twice.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FiltersEntryPoint filtersEntryPoint = (FiltersEntryPoint) generatedComponent();
            FiltersBottomSheetFragment filtersBottomSheetFragment = (FiltersBottomSheetFragment) this;
            AppComponent appComponent = ((FragmentComponent) filtersEntryPoint).appComponent;
            filtersBottomSheetFragment.commonDependency = appComponent.commonDependency();
            // Filled from the app component's provider, so its scope is whatever that provider
            // gives.
            filtersBottomSheetFragment.currencyPrefsWriter = (CurrencyPrefsWriter) appComponent.currencyPrefsWriterProvider.get();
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
        // A reattach must reach the same activity the saved wrapper points to.
        StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation keeps one manager per instance across threads.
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
        // Detached fragments return null unless the flag read on wrapper creation was set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's wrapper lets inflated views use this fragment's component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}

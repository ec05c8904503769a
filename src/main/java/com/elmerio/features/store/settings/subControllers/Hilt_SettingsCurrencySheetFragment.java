/*
 * Wires dependencies into the currency sheet opened from settings. On attach it wraps the host
 * context in a fragment-bound wrapper, then sets language words and a currency writer on the
 * concrete SettingsCurrencySheetFragment from the application component. The component is reached
 * through a FragmentComponentManager made lazily under a lock and shared with generatedComponent.
 * getContext and the layout inflater expose the wrapper, and view models come from the injection
 * library's default factory.
 */
package com.elmerio.features.store.settings.subControllers;

import app.datastore.CurrencyPrefsWriter;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import settingssheets.SettingsCurrencySheetFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SettingsCurrencySheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Set on the first initComponentManager call and kept; getContext returns it.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Copied from the library's fix-disabled flag; controls what getContext returns once the host
     * context is gone.
     */
    public boolean hiltContextAvailable;
    /**
     * Volatile, so threads skipping the lock still see a manager created under it.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock;
    /**
     * Ensures the two fields below are assigned only on the first attach.
     */
    public boolean injected;

    public Hilt_SettingsCurrencySheetFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows the first attach, when no wrapper exists, and any re-attach to the same activity;
        // a different activity throws IllegalStateException.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Uses the superclass context, since the overridden getContext would call back into
            // this method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Set ahead of the lookups, so a repeat attach or a throwing provider never reruns
            // them.
            this.injected = true;
            SettingsCurrencySheetFragment_GeneratedInjector injector = (SettingsCurrencySheetFragment_GeneratedInjector) this.generatedComponent();
            SettingsCurrencySheetFragment fragment = (SettingsCurrencySheetFragment) this;
            // The injector and FragmentEntryPoint casts assume one component object implements
            // both.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            fragment.languageWords = appComponent.languageWords();
            // The provider's result is cast to CurrencyPrefsWriter; a different bound type throws
            // ClassCastException here.
            fragment.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Checks without the lock first, then again under it, so only one manager is ever created.
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Host context gone and flag false yields null; a true flag means the wrapper already
        // exists and is returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through the injection library, with the base factory as
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // The cloned inflater carries a wrapper tied to this fragment, not the bare host context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

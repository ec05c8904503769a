/*
 * Injects the order-details fragment through Hilt on attach, and routes its context, inflater and
 * view-model factory through a fragment-scoped wrapper. The wrapper is made once in
 * initComponentContext. injectFragment then reaches the component through the entry-point casts
 * and sets five fields of OrderDetailsFragment, one of them by calling provideAppData. This class
 * writes each of the fields below at most once per instance.
 */
package com.elmerio.features.store.orderDetails;

import app.datastore.CurrencyPrefsWriter;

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

import orders.OrderDetailsInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_OrderDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked lock in generatedComponent: the unlocked null test must see
     * a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentManager;
    /**
     * True when FragmentGetContextFix reports the fix disabled; only then does getContext keep
     * answering after the base context is gone.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = componentManager;
        // A repeated attach to the same activity passes and changes nothing. Another activity
        // fails the check because the wrapper and fields stay bound to the first.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // Example: two threads see null at once; the first into the lock creates the manager,
            // and the second finds it set and skips creation.
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Marked before the lookups, so a throwing provider is not retried on a later attach.
            injected = true;
            OrderDetailsInjector orderDetailsInjector = (OrderDetailsInjector) generatedComponent();
            OrderDetailsFragment entryPoint = (OrderDetailsFragment) this;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) orderDetailsInjector);
            entryPoint.languageWords = fragmentEntryPoint.component.languageWords();
            // appData is obtained by calling provideAppData with the component itself as its
            // argument, rather than through a provider.
            entryPoint.appData = fragmentEntryPoint.component.provideAppData(fragmentEntryPoint.component);
            entryPoint.settingsManager = (StoreSettingsReader) fragmentEntryPoint.component.settingsManagerProvider.get();
            // The currency data store binding is stored under dialogHelper after a cast to
            // CurrencyPrefsWriter, which throws if the provider yields another type.
            entryPoint.dialogHelper = (CurrencyPrefsWriter) fragmentEntryPoint.component.currencyDataStoreProvider.get();
            entryPoint.analyticsEvents = fragmentEntryPoint.getEntryPoint();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null, since the base context is null and
        // hasHiltContext still defaults to false.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

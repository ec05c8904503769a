/*
 * Connects the wallet fragment to Hilt and, on the first attach, fills three fields from the app
 * component: language words, the currency writer and the settings reader. Both attach overloads
 * run inject() to build the context wrapper, then call injectFragment(), which a flag limits to
 * one run. The component manager is built lazily under a lock, and getContext and the layout
 * inflater hand out the wrapper.
 */
package com.elmerio.features.store.wallet;

import app.datastore.CurrencyPrefsWriter;

import app.util.StoreSettingsReader;
import app.util.FragmentEntryPoint;
import app.util.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import walletscreen.WalletComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WalletFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * injectFragment checks and sets this flag, so later attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Reattaching to another activity fails here with the message; the first attach has no
        // wrapper yet, so it passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectFragment();
    }

    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before any lookup, so if a lookup below throws, the fragment still stays
        // marked as injected.
        this.injected = true;
        WalletComponent walletComponent = (WalletComponent) generatedComponent();
        WalletFragment walletFragment = (WalletFragment) this;
        // All three fields come from the app component reached through the fragment entry point,
        // not from the wallet component itself.
        AppComponent appComponent = ((FragmentEntryPoint) walletComponent).component;
        walletFragment.languageWords = appComponent.languageWords();
        appComponent.provideAppData(appComponent);
        // Each provider's get() result is cast to the field's type; a provider that yields another
        // type fails here with ClassCastException.
        walletFragment.appHelper = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
        walletFragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only while no manager
        // exists.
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
        // Example: with no host context and disableGetContextFix false, this returns null; with
        // that flag true, it returns the kept wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper as their context, so they can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

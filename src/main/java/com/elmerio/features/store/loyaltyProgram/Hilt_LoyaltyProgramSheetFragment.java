/*
 * Gives the loyalty program sheet fragment a Hilt fragment component and injects four dependencies
 * into it. On attach, the host context is wrapped once, then inject casts the component to
 * DalviLinMarker and FragmentEntryPoint and fills the fields. The component manager behind
 * generatedComponent is created lazily under a lock. getContext and onGetLayoutInflater return the
 * wrapped context, and view models use Hilt's fragment factory. Subclasses must be
 * LoyaltyProgramSheetFragment, because of the cast in inject.
 */
package com.elmerio.features.store.loyaltyProgram;

import app.datastore.CurrencyPrefsWriter;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.loyalty.DalviLinMarker;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_LoyaltyProgramSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Written only inside the synchronized block in generatedComponent. Volatile so that an
     * unlocked reader never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Context wrapper created by ensureComponentManager. A non-null value also records which
     * activity the fragment first attached to.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentComponentManager;
    public boolean injected = false;

    /**
     * Both values are fixed on the first call. A later host context cannot replace the wrapper,
     * which is what onAttach(Activity) checks against.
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
            // Flipped before the lookups, so if both onAttach overloads fire during one attach,
            // the fields are assigned once.
            this.injected = true;
            DalviLinMarker component = (DalviLinMarker) generatedComponent();
            LoyaltyProgramSheetFragment loyaltyProgramSheetFragment = (LoyaltyProgramSheetFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) component;
            AppComponent appComponent = entryPoint.component;
            loyaltyProgramSheetFragment.languageWords = appComponent.languageWords();
            loyaltyProgramSheetFragment.dataSource = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
            // Only the tracker comes from the entry point; the others come from the app component.
            loyaltyProgramSheetFragment.analyticsEvents = entryPoint.getEntryPoint();
            loyaltyProgramSheetFragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach has to finish first, since ensureComponentManager wraps the context the
        // base class now holds.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override // hilt.AdsHolder
    public final Object generatedComponent() {
        // The outer check avoids the lock after the first creation, and the inner check keeps
        // exactly one manager when two threads race here.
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
        // Example: no host context and the flag false gives null; with a host context present, the
        // wrapper is built if missing and returned.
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
        // With no wrapper yet, sameActivity stays true. A wrapper whose activity differs from the
        // new one makes checkState throw with the message below.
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
        // Hilt needs the cloned inflater's wrapped context to resolve this fragment's component
        // for inflated views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Attaches a bottom sheet for account deletion to Hilt, injecting only its language words. Both
 * onAttach overloads create the context wrapper once and then run the same guarded injection
 * inline, casting the component first to DeleteAccountEntryPoint and then to FragmentEntryPoint to
 * reach the app component. A lazily created component manager supplies that component, and the
 * wrapper it relies on is returned by getContext and placed into cloned layout inflaters.
 */
package com.elmerio.features.store.profile.subControllers;

import app.util.FragmentEntryPoint;

import sheets.DeleteAccountEntryPoint;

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


/**
 * The concrete DeleteAccountSheetFragment must extend this class, since both attach paths cast
 * this to that type.
 */
public abstract class Hilt_DeleteAccountSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentComponentManager;
    public boolean contextReady;
    /**
     * Shared by generatedComponent calls from any thread; the volatile write publishes a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The injected flag stops the Activity overload from injecting again when it runs during
        // the same attach as this one.
        if (!injected) {
            injected = true;
            DeleteAccountEntryPoint holder = (DeleteAccountEntryPoint) generatedComponent();
            // Accessing 'DeleteAccountSheetFragment' fields here
            ((DeleteAccountSheetFragment) this).languageWords = ((FragmentEntryPoint) holder).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fcm = fragmentComponentManager;
        // A second attach to a different activity throws IllegalStateException here before any
        // wrapper or injection work is done.
        Preconditions.checkState(fcm == null || FragmentComponentManager.findActivity(fcm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            DeleteAccountEntryPoint holder = (DeleteAccountEntryPoint) generatedComponent();
            // Accessing 'DeleteAccountSheetFragment' fields here
            ((DeleteAccountSheetFragment) this).languageWords = ((FragmentEntryPoint) holder).component.languageWords();
        }
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper; the base context at that moment decides which
        // activity the wrapper is bound to.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once along with the wrapper; when true, getContext returns the wrapper even if
            // the base context later becomes null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call, and the check inside the lock ensures only
        // one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context and with the fix flag off, returns null instead of a stale
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves view models that need this fragment's component and delegates all
        // others to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to a wrapper for this fragment, so views inflated in the sheet can
        // resolve dependencies from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

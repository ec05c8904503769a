/*
 * Injects a QR code screen's dependencies through Hilt and routes its context, inflater and view
 * model creation through the fragment's Hilt component. Both onAttach overloads build the context
 * wrapper if it is missing and call injectFragment, which runs once per instance. injectFragment
 * casts the lazily created fragment component to QrCodeEntryPoint and FragmentEntryPoint, then
 * writes language words and an entry point object into QrCodeFragment.
 */
package com.elmerio.features.store.qrCode;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import qrcode.QrCodeEntryPoint;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Intended solely as the parent of QrCodeFragment, because injectFragment casts this to that
 * class.
 */
public abstract class Hilt_QrCodeFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentComponentManager;
    public boolean contextReady;
    /**
     * Volatile because generatedComponent reads it before taking the lock, and a published manager
     * must be seen in its fully built state.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fcm = fragmentComponentManager;
        // Throws IllegalStateException if an existing wrapper belongs to another activity; a first
        // attach or a repeat attach to the same activity passes.
        Preconditions.checkState(fcm == null || FragmentComponentManager.findActivity(fcm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        // Only one wrapper is ever created per fragment instance; a later attach reuses the first
        // one.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // When both attach overloads run during a single attach, the second call finds the flag
        // set and skips injection.
        if (!injected) {
            injected = true;
            QrCodeEntryPoint holder = (QrCodeEntryPoint) generatedComponent();
            // Accessing 'QrCodeFragment' fields here
            QrCodeFragment fragment = (QrCodeFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) holder;
            fragment.languageWords = entryPoint.component.languageWords();
            fragment.analyticsEvents = entryPoint.getEntryPoint();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Only the first callers take the lock; after that the volatile read alone returns the
        // existing manager.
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
        // Returns null when the base context is gone and the fix is enabled, rather than the stale
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory creates view models that need this fragment's component, and the
        // base factory is passed in for all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper means views inflated by this fragment resolve
        // dependencies from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

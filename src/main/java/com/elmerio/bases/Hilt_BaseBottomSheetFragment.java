/*
 * Wires Hilt field injection into a bottom sheet dialog fragment. Either onAttach overload wraps
 * the host context in a FragmentContextWrapper, then injects once through a
 * FragmentComponentManager that is built lazily. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and inflated views resolve against this fragment's component. The
 * single wrapper and the injected flag are shared state, so wrapping and injection happen at most
 * once per instance.
 */
package com.elmerio.bases;

import basecomponents.BottomSheetComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StringUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt-generated base class that manages Dagger component injection
 * for all BottomSheet Fragments extending BaseBottomSheetFragment.
 *
 * Ensures proper lifecycle-aware dependency injection.
 */
public abstract class Hilt_BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {

    /** Holds the generated context wrapper. */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /** Indicates whether base context is present. */
    public boolean hasBaseContext;

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, so this returns null unless hasBaseContext
        // was recorded when the wrapper was made; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !hasBaseContext) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper lets views inflated for this fragment reach its
        // component.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once; later calls reuse it even if the underlying context has
        // changed.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            hasBaseContext = contextfix.FragmentContextHelper.hasBaseContext(super.getContext());
        }
    }

    /** Injects dependencies into the BottomSheet Fragment. */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later onAttach call skips re-injection.
            injected = true;
            BottomSheetComponent component =
                    ((BottomSheetComponent) generatedComponent());
            // This cast only succeeds when the runtime instance is a BaseBottomSheetFragment;
            // otherwise it throws ClassCastException.
            component.injectBaseBottomSheetFragment((BaseBottomSheetFragment) this);
        }
    }

    // Hilt internals
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper ctxWrapper = contextWrapper;
        // Passes on first attach, when there is no wrapper yet; it fails only if an existing
        // wrapper resolves to a different activity than the one now attaching.
        StringUtils.checkState(
                ctxWrapper == null || FragmentComponentManager.findActivity(ctxWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}

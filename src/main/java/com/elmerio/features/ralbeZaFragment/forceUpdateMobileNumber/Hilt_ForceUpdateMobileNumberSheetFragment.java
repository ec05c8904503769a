/*
 * Prepares the mobile-number force-update bottom sheet for dependency injection through Dagger
 * Hilt and sets its languageWords field on first attach. A per-fragment component is created
 * lazily under a lock. The host context is wrapped so that the sheet and the views it inflates
 * resolve dependencies from that component, and view models come from a Hilt-aware factory. Both
 * onAttach overloads call the superclass, then build the wrapper, then run the one-time injection,
 * in that order.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber;

import app.util.FragmentEntryPoint;

import forceupdatemobile.ForceUpdateMobileNumberSheetFragmentInjector;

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


public abstract class Hilt_ForceUpdateMobileNumberSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; afterwards it is the context getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean useParentContext;
    /**
     * Read without the lock in generatedComponent, which is why it is volatile.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true on the first injection and stays true, so repeated attaches do not reassign
     * languageWords.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock yields one FragmentComponentManager per instance
        // even under concurrent first calls.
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
            // The wrapper is built from the host context, so this must run after super.onAttach,
            // as both overloads do.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The result is kept for getContext, which uses it to decide what to return once the
            // host context has gone.
            this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        hiltInternalInject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Prevents reusing a wrapper tied to an earlier activity: a different activity at this
        // point throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        hiltInternalInject();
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
        // Passes the superclass default factory to DefaultViewModelFactories and returns the
        // result as this sheet's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater is also wrapped.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Only the returned clone carries the wrapped context; the superclass inflater keeps its
        // own context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    private void hiltInternalInject() {
        // Both onAttach overloads call this during one attach, so the check limits the assignment
        // below to one.
        if (!this.injected) {
            this.injected = true;
            // The component must implement this injector interface and FragmentEntryPoint, and the
            // instance must be the concrete sheet, or the casts throw ClassCastException.
            ForceUpdateMobileNumberSheetFragmentInjector injector = (ForceUpdateMobileNumberSheetFragmentInjector) this.generatedComponent();
            ((ForceUpdateMobileNumberSheetFragment) this).languageWords = ((FragmentEntryPoint) injector).component.languageWords();
        }
    }
}

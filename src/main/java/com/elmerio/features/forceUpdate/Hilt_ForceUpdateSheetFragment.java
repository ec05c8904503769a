/*
 * Prepares the force-update bottom sheet for dependency injection through Dagger Hilt. A
 * per-fragment component is created lazily under a lock. The host context is wrapped so that this
 * fragment and the views it inflates resolve dependencies from that component, and view models are
 * requested through a Hilt-aware factory. Both onAttach overloads run the same order: the
 * superclass attach, then building the wrapper from the host context that attach has just set,
 * then a one-time injection step.
 */
package com.elmerio.features.forceUpdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import forceupdate.ForceUpdateSheetFragmentInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ForceUpdateSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built once by ensureComponentManager and returned by
     * getContext; it stays null until the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean useParentContext;
    /**
     * Written only under componentLock, and volatile, so a thread that reads it as non-null also
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set at the start of injection, so a second onAttach during the same attach finds it true and
     * skips the casts.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: concurrent first calls build at most one
        // FragmentComponentManager, and later calls never take the lock.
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
            // Reads the host context through super.getContext(), so both onAttach overloads call
            // this only after super.onAttach has set it.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken once from the same context; getContext later uses it to decide whether the
            // wrapper is still returned once the host context is null.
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
        // Throws IllegalStateException if a wrapper already exists for a different activity, for
        // example when this instance is attached again to a recreated activity.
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
        // The superclass default factory is handed to DefaultViewModelFactories, and its result
        // replaces the default factory for view models requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater is also wrapped.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the superclass inflater as it was; only the clone returned here
        // inflates views with the wrapped context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    private void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is assigned here; the casts only verify the component and fragment types
            ForceUpdateSheetFragmentInjector injector = (ForceUpdateSheetFragmentInjector) this.generatedComponent();
            ForceUpdateSheetFragment fragment = (ForceUpdateSheetFragment) this;
            injector.getClass();
        }
    }
}

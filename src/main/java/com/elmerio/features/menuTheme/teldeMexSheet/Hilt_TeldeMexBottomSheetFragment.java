/*
 * Attaches Hilt to the TeldeMex bottom sheet without injecting any fields into it. Either onAttach
 * overload ensures the FragmentContextWrapper. Then, once per instance, it fetches the fragment
 * component under ContactRestaurantBottomSheetFragment's injector type and casts this to
 * TeldeMexBottomSheetFragment, assigning nothing. The wrapped context, wrapped layout inflater and
 * Hilt view-model factory still route lookups through the fragment's component.
 */
package com.elmerio.features.menuTheme.teldeMexSheet;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import contactsheet.ContactRestaurantBottomSheetFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


/**
 * Attaching any subclass that is not a TeldeMexBottomSheetFragment fails on the cast in onAttach.
 */
public abstract class Hilt_TeldeMexBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Guards the lookup in both overloads, so the lookup in onAttach runs at most once per
     * instance.
     */
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created here so getContext has it from the first attach.
        ensureComponentManager();
        // Even with no fields to fill, this block still calls generatedComponent, which builds the
        // fragment component on the first attach.
        if (!injected) {
            injected = true;
            // The fragment has no injected members.
            ContactRestaurantBottomSheetFragment_GeneratedInjector injector 
                = ((ContactRestaurantBottomSheetFragment_GeneratedInjector) generatedComponent());
            TeldeMexBottomSheetFragment teldeMexBottomSheetFragment 
                = (TeldeMexBottomSheetFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper activityWrapper = componentManager;
        
        // A first attach passes with no wrapper. A later attach from a different activity than the
        // kept wrapper's throws IllegalStateException.
        Preconditions.checkState(
            activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, 
            "onAttach called multiple times with different Context! " + 
            "Hilt Fragments should not be retained.");

        ensureComponentManager();

        if (!injected) {
            injected = true;
            // The fragment has no injected members.
            ContactRestaurantBottomSheetFragment_GeneratedInjector injector 
                = ((ContactRestaurantBottomSheetFragment_GeneratedInjector) generatedComponent());
            TeldeMexBottomSheetFragment teldeMexBottomSheetFragment 
                = (TeldeMexBottomSheetFragment) this;
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the getContext fix flag is disabled, which lets getContext return the kept
            // wrapper after the base context becomes null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is null and contextReady is false, which includes the
        // time before the first attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free fast path once the manager is built; the re-check inside componentLock stops
        // concurrent first calls from creating two managers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and forwards the rest to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

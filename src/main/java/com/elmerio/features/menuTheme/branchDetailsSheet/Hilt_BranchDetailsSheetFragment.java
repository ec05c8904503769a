/*
 * Injects the branch details bottom sheet through Hilt and routes its context, inflater and
 * view-model factory through the fragment's component. Either onAttach overload lazily builds a
 * FragmentContextWrapper. It then fetches the fragment component and copies languageWords into the
 * concrete BranchDetailsSheetFragment, once per instance. The component is built once under
 * componentLock and reused by every later call.
 */
package com.elmerio.features.menuTheme.branchDetailsSheet;

import branchdetails.BranchDetailsSheetFragment_GeneratedInjector;

import app.util.FragmentEntryPoint;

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

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_BranchDetailsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Returned by getContext. It is set once in ensureComponentManager and not cleared in this
     * class, so onAttach(Activity) compares a re-attach against it.
     */
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before the lookup, so a re-attach, or the second overload running within the same
     * attach, skips injection.
     */
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        // The base call attaches the host first, so the component lookup below can find it.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            BranchDetailsSheetFragment_GeneratedInjector injector 
                = ((BranchDetailsSheetFragment_GeneratedInjector) generatedComponent());
            BranchDetailsSheetFragment branchDetailsSheetFragment = (BranchDetailsSheetFragment) this;
            FragmentEntryPoint component 
                = (FragmentEntryPoint) injector;
            branchDetailsSheetFragment.languageWords = component.component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper activityWrapper = componentManager;
        
        // Example: a first attach has no wrapper and passes; a re-attach to the same activity
        // passes; a re-attach to another activity throws IllegalStateException.
        Preconditions.checkState(
            activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, 
            "onAttach called multiple times with different Context! " + 
            "Hilt Fragments should not be retained.");

        ensureComponentManager();

        if (!injected) {
            injected = true;
            BranchDetailsSheetFragment_GeneratedInjector injector 
                = ((BranchDetailsSheetFragment_GeneratedInjector) generatedComponent());
            BranchDetailsSheetFragment branchDetailsSheetFragment 
                = (BranchDetailsSheetFragment) this;
            FragmentEntryPoint component 
                = (FragmentEntryPoint) injector;
            branchDetailsSheetFragment.languageWords = component.component.languageWords();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext fix flag is disabled. getContext then keeps returning
            // this wrapper after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is gone, as after detach, and the fix is enabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone reach the fragment's component through their context.
        FragmentContextWrapper contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is built, and
        // the inner check stops two racing threads from each building one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

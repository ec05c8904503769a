/*
 * Ties the host branches fragment into Hilt. Its context and layout inflater are wrapped so
 * lookups reach the fragment's component, and view models come from Hilt's factory layered over
 * the base one. On the first attach, by either onAttach overload, it ensures the
 * FragmentContextWrapper and gets the component. It then fills appData on the concrete
 * HostBranchesFragment by calling provideAppData on the entry point's component, passing that same
 * component as the argument. An injected flag limits this to once per instance.
 */
package com.elmerio.features.menuTheme.hostBranches;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import hostbranches.HostBranchesFragment_GeneratedInjector;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_HostBranchesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Built at most once, under componentLock, by generatedComponent; volatile so the lock-free
     * fast path reads a complete object.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        // Runs before injection so the fragment has its host when the component is fetched.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            HostBranchesFragment_GeneratedInjector injector 
                = ((HostBranchesFragment_GeneratedInjector) generatedComponent());
            HostBranchesFragment hostBranchesFragment = (HostBranchesFragment) this;
            FragmentEntryPoint component 
                = (FragmentEntryPoint) injector;
            // The appData value is whatever provideAppData returns for the passed component; this
            // class only stores it.
            hostBranchesFragment.appData = component.component.provideAppData(component.component);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the wrapper from any earlier attach. It is null on the first attach, which always
        // passes the check below.
        FragmentContextWrapper activityWrapper = componentManager;
        
        // Throws IllegalStateException when a kept wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(
            activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, 
            "onAttach called multiple times with different Context! " + 
            "Hilt Fragments should not be retained.");

        ensureComponentManager();

        if (!injected) {
            injected = true;
            HostBranchesFragment_GeneratedInjector injector 
                = ((HostBranchesFragment_GeneratedInjector) generatedComponent());
            HostBranchesFragment hostBranchesFragment 
                = (HostBranchesFragment) this;
            FragmentEntryPoint component 
                = (FragmentEntryPoint) injector;
            hostBranchesFragment.appData = component.component.provideAppData(component.component);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once with the wrapper. getContext uses it to choose between null and the
            // kept wrapper when the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
        // The inflater clone uses the wrapper as its context, so inflated views reach the
        // component.
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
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
        // Non-Hilt view models are delegated to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

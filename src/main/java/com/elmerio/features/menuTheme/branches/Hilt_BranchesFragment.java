/*
 * Wires Hilt injection into the branches list fragment and routes its context, inflater and
 * view-model factory through the fragment's component. Both onAttach overloads first ensure the
 * FragmentContextWrapper exists and then call injectMembers. On its first run, injectMembers pulls
 * languageWords, a UserPreferencesRepository and a StringFlowProvider from the AppComponent into
 * the concrete BranchesFragment. The fragment component is created lazily, once, and shared by
 * injection and any later lookups.
 */
package com.elmerio.features.menuTheme.branches;

import app.datastore.UserPreferencesRepository;
import app.datastore.StringFlowProvider;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import branchlist.BranchesFragment_GeneratedInjector;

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

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_BranchesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Volatile because generatedComponent reads it outside componentLock before deciding whether
     * to lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both overloads call this; the injected flag makes any second call a no-op.
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper activityWrapper = componentManager;
        
        // A first attach passes with no wrapper. Attaching again to a different activity than the
        // stored wrapper's throws IllegalStateException, since the wrapper is kept across
        // attaches.
        Preconditions.checkState(
            activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, 
            "onAttach called multiple times with different Context! " + 
            "Hilt Fragments should not be retained.");

        ensureComponentManager();
        injectMembers();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the base context is null, unless the fix flag was found disabled; in
        // that case the kept wrapper is returned.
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

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            BranchesFragment_GeneratedInjector injector 
                = ((BranchesFragment_GeneratedInjector) generatedComponent());
            BranchesFragment branchesFragment = (BranchesFragment) this;
            // The injector is cast to FragmentEntryPoint to reach the AppComponent that holds the
            // providers read below.
            AppComponent singletonComponent 
                = ((app.util.FragmentEntryPoint) injector).component;
            branchesFragment.languageWords = singletonComponent.languageWords();
            // Provider results are cast to the field types, and each get() call runs only on this
            // first injection.
            branchesFragment.userPreferencesRepository = (UserPreferencesRepository) singletonComponent.userDataStoreProvider.get();
            branchesFragment.stringFlowProvider = (StringFlowProvider) singletonComponent.switchingProvider16.get();
        }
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
        // Hilt view models come from Hilt's factory; other requests fall through to the base
        // class's factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

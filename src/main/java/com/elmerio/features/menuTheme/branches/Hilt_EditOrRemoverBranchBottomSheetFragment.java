/*
 * Connects the edit-or-remove branch bottom sheet to Hilt and makes its context, layout inflater
 * and view-model factory resolve through the fragment's component. On the first attach, through
 * either onAttach overload, a FragmentContextWrapper is created and the component is fetched.
 * languageWords is then read from the component's singletonComponent into the concrete
 * EditOrRemoverBranchBottomSheetFragment. The callbacks share state through public fields: the
 * wrapper, the lazily built component manager and the injected flag.
 */
package com.elmerio.features.menuTheme.branches;

import branchlist.EditOrRemoverBranchBottomSheetFragment_GeneratedInjector;

import di.FragmentComponentImpl;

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


/**
 * Because of the casts of this in onAttach, only an EditOrRemoverBranchBottomSheetFragment can
 * attach without a ClassCastException.
 */
public abstract class Hilt_EditOrRemoverBranchBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    /**
     * Filled by ensureComponentManager alongside the wrapper, so it stays false until the first
     * attach.
     */
    public boolean contextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            EditOrRemoverBranchBottomSheetFragment_GeneratedInjector injector 
                = ((EditOrRemoverBranchBottomSheetFragment_GeneratedInjector) generatedComponent());
            EditOrRemoverBranchBottomSheetFragment editOrRemoverBranchBottomSheetFragment 
                = (EditOrRemoverBranchBottomSheetFragment) this;
            // The component object is cast to FragmentComponentImpl to read its singletonComponent
            // field directly.
            FragmentComponentImpl component 
                = (FragmentComponentImpl) injector;
            editOrRemoverBranchBottomSheetFragment.languageWords = component.singletonComponent.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds the wrapper from an earlier attach, or null on the first one. The check passes for
        // null or for the same activity and throws IllegalStateException otherwise.
        FragmentContextWrapper activityWrapper = componentManager;
        
        Preconditions.checkState(
            activityWrapper == null || FragmentComponentManager.findActivity(activityWrapper) == activity, 
            "onAttach called multiple times with different Context! " + 
            "Hilt Fragments should not be retained.");

        ensureComponentManager();

        if (!injected) {
            injected = true;
            EditOrRemoverBranchBottomSheetFragment_GeneratedInjector injector 
                = ((EditOrRemoverBranchBottomSheetFragment_GeneratedInjector) generatedComponent());
            EditOrRemoverBranchBottomSheetFragment editOrRemoverBranchBottomSheetFragment 
                = (EditOrRemoverBranchBottomSheetFragment) this;
            FragmentComponentImpl component 
                = (FragmentComponentImpl) injector;
            editOrRemoverBranchBottomSheetFragment.languageWords = component.singletonComponent.languageWords();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Created only if absent, so after a detach and re-attach the wrapper still wraps the
            // first base context.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null. With contextReady false the result is
        // null; with it true, the kept wrapper is returned.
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
        // The clone carries the wrapper, so views inflated here can look up the fragment's
        // component from their context.
        return layoutInflater.cloneInContext(contextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // The first null check is lock-free for the usual case. The second, inside componentLock,
        // keeps racing callers from creating two managers.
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

/*
 * Connects a gender selection bottom sheet to Hilt and injects its language words when it
 * attaches. Each onAttach overload builds the shared context wrapper if needed and then, once per
 * instance, casts the fragment component to SelectGenderEntryPoint and FragmentEntryPoint and
 * reads language words from the app component. The component comes from a FragmentComponentManager
 * created on first use under a lock. getContext, the view model factory and the inflater override
 * all route through that wrapper or component.
 */
package com.elmerio.features.store.profile.subControllers;

import app.util.FragmentEntryPoint;

import sheets.SelectGenderEntryPoint;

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
 * Works only as the base of SelectGenderSheetFragment, which both attach paths cast this to when
 * injecting.
 */
public abstract class Hilt_SelectGenderSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentComponentManager;
    /**
     * Copied from the getContext fix flag when the wrapper is built and consulted by getContext
     * whenever the base context is null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Set before the cast and assignment, so running both attach overloads in one attach still
        // injects only once.
        if (!injected) {
            injected = true;
            SelectGenderEntryPoint holder = (SelectGenderEntryPoint) generatedComponent();
            // Accessing 'SelectGenderSheetFragment' fields here
            ((SelectGenderSheetFragment) this).languageWords = ((FragmentEntryPoint) holder).appComponent.getLanguageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fcm = fragmentComponentManager;
        // Rejects reattaching to a different activity with IllegalStateException, which keeps the
        // existing wrapper matched to the current host.
        Preconditions.checkState(fcm == null || FragmentComponentManager.findActivity(fcm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            SelectGenderEntryPoint holder = (SelectGenderEntryPoint) generatedComponent();
            // Accessing 'SelectGenderSheetFragment' fields here
            ((SelectGenderSheetFragment) this).languageWords = ((FragmentEntryPoint) holder).appComponent.getLanguageWords();
        }
    }

    public final void initComponentManager() {
        // Idempotent: once the wrapper exists, later calls from either onAttach or getContext
        // reuse it.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation through the volatile field; concurrent first callers still end
        // up sharing a single manager.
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
        // Before attach, or after detach with the fix enabled, there is no base context and null
        // is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines Hilt's fragment factory with the base factory, so view models can be created by
        // either one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a wrapper for this fragment, so inflated views
        // are tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

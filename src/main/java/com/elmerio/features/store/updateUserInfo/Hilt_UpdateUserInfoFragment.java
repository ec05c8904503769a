/*
 * Connects a regular fragment to Hilt and fills its languageWords field from the app component on
 * the first attach. inject() builds the fragment context wrapper once, and generatedComponent
 * creates the component manager once under a lock. The injected flag makes sure the field is set
 * one time, even when both attach overloads fire. Later requests for a context, a view model or an
 * inflater reuse the wrapper and the component.
 */
package com.elmerio.features.store.updateUserInfo;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import userinfo.UpdateUserInfoComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UpdateUserInfoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;

    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
     * the host context is gone.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    /**
     * This lock is used only while componentManager is still null.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (this.injected) {
            return;
        }
        // Set before the lookup below, so any later attach returns at the check above.
        this.injected = true;
        ((UpdateUserInfoFragment) this).languageWords = ((FragmentEntryPoint) (UpdateUserInfoComponent) generatedComponent()).component.languageWords();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails with the given message when a kept wrapper belongs to another activity; a null
        // wrapper passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((UpdateUserInfoFragment) this).languageWords = ((FragmentEntryPoint) (UpdateUserInfoComponent) generatedComponent()).component.languageWords();
    }

    public final void inject() {
        if (this.componentContext == null) {
            // Both overloads run this after super.onAttach, so super.getContext() holds the host
            // here.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null host with disableGetContextFix false gives null; every other case returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models for this fragment can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

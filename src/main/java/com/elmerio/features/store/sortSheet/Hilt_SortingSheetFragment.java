/*
 * Hooks a bottom sheet fragment into Hilt injection. Attaching wraps the host context in a
 * fragment-scoped wrapper and marks the fragment injected one time, using a flag that both attach
 * overloads share. The component manager is created lazily behind a lock. getContext, the view
 * model factory and the layout inflater all go through this wrapper or component, so views and
 * view models get their dependencies from it.
 */
package com.elmerio.features.store.sortSheet;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import sortsheet.SortingSheetComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SortingSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked check in generatedComponent sees a manager that another thread has
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Both attach overloads can run for one attach, and only the first to get past this flag
     * performs injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The super call comes first, so super.getContext() is set before inject() wraps it.
        super.onAttach(context);
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentEntryPoint) (SortingSheetComponent) generatedComponent()).component.languageWords();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A null wrapper means this is the first attach, and it passes; a wrapper that already
        // exists must belong to this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentEntryPoint) (SortingSheetComponent) generatedComponent()).component.languageWords();
    }

    public final void inject() {
        // The wrapper is made once and kept across later attaches.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: once the fragment is detached, super.getContext() is null, so this returns
        // null; if disableGetContextFix is true, the kept wrapper is returned instead.
        if (super.getContext() != null || this.disableGetContextFix) {
            inject();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated here see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}

/*
 * Wires the single dependency of the settings options sheet. Each onAttach overload builds a
 * fragment-bound context wrapper, then sets language words on the concrete
 * SettingsOptionsSheetFragment from the application component, guarded by a shared flag. Injection
 * is written inline in both overloads rather than in a separate method. The component comes from a
 * FragmentComponentManager created once under a lock, and getContext and the layout inflater
 * return the wrapper.
 */
package com.elmerio.features.store.settings.subControllers;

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

import settingssheets.SettingsOptionsSheetFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SettingsOptionsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentManager and then handed out by getContext.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Copied from the library's fix-disabled flag; decides whether getContext still answers after
     * detach.
     */
    public boolean hiltContextAvailable;
    /**
     * Volatile, so the unlocked check in generatedComponent sees a manager published under the
     * lock.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock;
    /**
     * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
     */
    public boolean injected;

    public Hilt_SettingsOptionsSheetFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // Injects the fragment's dependency once.
        if (!this.injected) {
            // Set before the lookup, so a throwing lookup is not retried later.
            this.injected = true;
            // The component must implement both this injector type and FragmentEntryPoint, and
            // this must be a SettingsOptionsSheetFragment.
            SettingsOptionsSheetFragment_GeneratedInjector injector = (SettingsOptionsSheetFragment_GeneratedInjector) this.generatedComponent();
            ((SettingsOptionsSheetFragment) this).languageWords = ((FragmentEntryPoint) injector).appComponent.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // First attach passes since no wrapper exists; re-attaching to another activity throws
        // IllegalStateException.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        // Injects the fragment's dependency once.
        if (!this.injected) {
            // Same guard and lookup as the Context overload, so running both for one attach
            // injects once.
            this.injected = true;
            SettingsOptionsSheetFragment_GeneratedInjector injector = (SettingsOptionsSheetFragment_GeneratedInjector) this.generatedComponent();
            ((SettingsOptionsSheetFragment) this).languageWords = ((FragmentEntryPoint) injector).appComponent.languageWords();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Reads super.getContext because the overridden getContext calls back into this
            // method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation keeps concurrent first callers from building two managers.
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when the host context is gone and the flag is false; a true flag means the
        // wrapper already exists.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models go through the injection library, with the base factory as delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // The cloned inflater uses a wrapper bound to this fragment as its context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

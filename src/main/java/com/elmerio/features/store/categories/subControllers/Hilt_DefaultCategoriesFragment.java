/*
 * Sets up dependency injection for the default categories fragment on top of BaseFragment.
 * Attaching wraps the host context in a Hilt FragmentContextWrapper and then runs inject, which
 * takes the fragment's component from generatedComponent and sets language words and app
 * configuration on the DefaultCategoriesFragment subclass. Afterwards getContext and the layout
 * inflater use the wrapped context, and the default ViewModel factory is routed through Hilt. The
 * wrapper is built before injection, and the injected flag stops later attaches from injecting
 * again.
 */
package com.elmerio.features.store.categories.subControllers;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import subcontrollers.DefaultEntryPoint;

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
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_DefaultCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Built once, on the first attach or the first getContext call with a live base context, and
     * reused after that.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Set from the base context when the wrapper is built; while false, a detached fragment's
     * getContext yields null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile for the unsynchronized first read in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Lets inject run its body only once, no matter how many onAttach calls arrive.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext() directly because the overridden getContext would call back
            // into this method.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set first, so an exception in the lookup below leaves injection skipped on the next
            // attach too.
            this.injected = true;
            DefaultEntryPoint defaultEntryPoint = (DefaultEntryPoint) generatedComponent();
            // The cast succeeds only when the runtime class is DefaultCategoriesFragment.
            DefaultCategoriesFragment defaultCategoriesFragment = (DefaultCategoriesFragment) this;
            FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) defaultEntryPoint;
            AppComponent appComponent = fragmentComponent.component;
            defaultCategoriesFragment.languageWords = appComponent.languageWords();
            defaultCategoriesFragment.appConfig = fragmentComponent.getEntryPoint();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Checks that any existing wrapper belongs to this same Activity; the injected state is
        // not rebuilt for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager once and skips the lock on every later call.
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
        // When detached, this returns null unless the fix flag was disabled when the wrapper was
        // built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapped context, so views inflated here resolve against this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

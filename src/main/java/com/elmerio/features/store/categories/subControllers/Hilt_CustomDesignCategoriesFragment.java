/*
 * Sets up dependency injection for the custom-design categories fragment. On attach, the host
 * context is wrapped in a Hilt FragmentContextWrapper, and inject pulls language words and app
 * configuration from the fragment's component into the CustomDesignCategoriesFragment subclass.
 * The wrapped context is then returned from getContext and used for layout inflation, and
 * ViewModel creation goes through Hilt's default factory. The wrapper is created before injection
 * on every attach path, and injection runs at most once per instance.
 */
package com.elmerio.features.store.categories.subControllers;

import app.util.AppComponent;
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

import subcontrollers.CustomDesignEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_CustomDesignCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily on the first attach and kept afterwards; null before that.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Captured together with the wrapper; decides whether getContext may return null once the
     * fragment is detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes inject idempotent across the two onAttach overloads and repeated attaches.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is used because this class's getContext would re-enter this
            // method before the wrapper exists.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Marked before the lookup, so a failed lookup is not retried on a later attach.
            this.injected = true;
            CustomDesignEntryPoint injector = (CustomDesignEntryPoint) generatedComponent();
            // Fails with ClassCastException unless the runtime class is
            // CustomDesignCategoriesFragment.
            CustomDesignCategoriesFragment fragment = (CustomDesignCategoriesFragment) this;
            FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) injector;
            AppComponent appComponent = fragmentComponent.component;
            fragment.languageWords = appComponent.languageWords();
            fragment.appConfig = fragmentComponent.getEntryPoint();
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
        // Attaching again to a different Activity is rejected, since the wrapper and injected
        // fields still point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: lock-free after the first call, and only one manager is created
        // even if two threads race here.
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
        // The base context is null only while detached; unless the fix is disabled, callers then
        // get null rather than the old wrapper.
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
        // The inflater is cloned with a context wrapped around it, so inflated views can resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Prepares the VeldeVoFragment screen for dependency injection through Dagger Hilt and fills two
 * of its data-store fields on first attach. A per-fragment component is created lazily under a
 * lock. The host context is wrapped so that the fragment and the views it inflates resolve
 * dependencies from that component, and view models come from a Hilt-aware factory. Each onAttach
 * overload calls the superclass, then builds the wrapper from the host context, then runs inject,
 * which reads the application component through FragmentEntryPoint and assigns the fields on the
 * concrete subclass.
 */
package com.elmerio.features.veldeVoFragment;

import app.datastore.StringFlowProvider;
import app.datastore.UserPreferencesRepository;

import app.util.FragmentEntryPoint;
import app.util.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import veldevo.VeldeVoFragmentInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VeldeVoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built on demand by ensureComponentManager and shared by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean useParentContext;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager once
     * another thread has assigned it.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Records that the fields were assigned; inject leaves them as they are on every later call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // First check outside the lock, second inside, so only one FragmentComponentManager is
        // ever stored for this fragment.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Uses super.getContext(), which is only set after super.onAttach, so both overloads
            // call this after the superclass attach.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context as the wrapper; getContext consults it when the host
            // context is null.
            this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Without a host context the wrapper is only handed out when useParentContext is set
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory from DefaultViewModelFactories wraps the superclass default and becomes
        // this fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater is also wrapped.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with the wrapped context, so views created through it can reach this
        // fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void inject() {
        // Both onAttach overloads can reach this during one attach; the flag keeps the two
        // assignments to a single pass.
        if (!this.injected) {
            this.injected = true;
            VeldeVoFragmentInjector injector = (VeldeVoFragmentInjector) this.generatedComponent();
            VeldeVoFragment fragment = (VeldeVoFragment) this;
            // The component is cast to both VeldeVoFragmentInjector and FragmentEntryPoint, so it
            // must implement both interfaces.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            fragment.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
            // The provider's value is cast to StringFlowProvider; any other type makes the cast
            // throw ClassCastException here.
            fragment.preferencesDataStore = (StringFlowProvider) appComponent.switchingProvider16.get();
        }
    }
}

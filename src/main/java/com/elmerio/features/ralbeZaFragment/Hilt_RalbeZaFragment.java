/*
 * Prepares the RalbeZaFragment screen for dependency injection through Dagger Hilt and fills its
 * dependency fields on first attach. A per-fragment component is created lazily under a lock. The
 * host context is wrapped so that this fragment and the views it inflates resolve dependencies
 * from that component, and view models are requested through a Hilt-aware factory. Each onAttach
 * overload calls the superclass first, then builds the wrapper, then runs inject, which reads the
 * application component through FragmentEntryPoint and assigns six fields on the concrete
 * subclass.
 */
package com.elmerio.features.ralbeZaFragment;

import app.datastore.StringFlowProvider;
import app.datastore.SyncRepository;
import app.datastore.CartRepository;

import app.util.StoreSettingsReader;
import app.util.FragmentEntryPoint;
import app.util.AppComponent;

import app.datastore.UserPreferencesRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_RalbeZaFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper handed out by getContext; it remains null until ensureComponentManager runs
     * after the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean useParentContext;
    /**
     * Volatile and assigned only while holding componentLock, so readers outside the lock never
     * see a partly built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject: once true, later onAttach calls on this instance leave the injected fields as
     * they are.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Only the first caller, or callers racing it, enter the lock; the inner check keeps a
        // second manager from being built.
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
            // Depends on super.getContext() being set, which holds because both onAttach overloads
            // call super.onAttach before this.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, against the same host context used for the wrapper.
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
        // Fails with IllegalStateException when the existing wrapper belongs to another activity,
        // so a retained fragment cannot carry a stale wrapper into a new activity.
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
        // DefaultViewModelFactories receives the superclass default factory, and its result is
        // what this fragment reports as its default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Make sure that the cloned layout inflater is also wrapped.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the superclass inflater, and the clone inflates with it; the
        // superclass inflater itself is not changed.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void inject() {
        // Both onAttach overloads can reach this during one attach; the flag keeps the six
        // assignments to a single pass.
        if (!this.injected) {
            this.injected = true;
            // The component must expose FragmentEntryPoint, and the instance must be a
            // RalbeZaFragment; otherwise these casts throw ClassCastException before any field is
            // set.
            FragmentEntryPoint injector = (FragmentEntryPoint) this.generatedComponent();
            RalbeZaFragment fragment = (RalbeZaFragment) this;
            AppComponent appComponent = injector.component;
            // The app data is built from the component, unlike the instance providers below.
            fragment.appData = appComponent.provideAppData(appComponent);
            fragment.languageWords = appComponent.languageWords();
            // Each provider's get() result is cast to the field's declared type before it is
            // stored on the fragment.
            fragment.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
            fragment.cartDataStore = (CartRepository) appComponent.cartDataStoreProvider.get();
            fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            fragment.syncRepository = (SyncRepository) appComponent.likedProductsDataStoreProvider.get();
        }
    }
}

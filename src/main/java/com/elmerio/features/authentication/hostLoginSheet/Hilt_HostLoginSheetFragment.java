/*
 * Ties the host login bottom sheet to Hilt and sets its userDataStore field on attach. Both
 * onAttach overloads build the wrapped context and then, guarded by the shared injected flag, look
 * up the fragment component. They call languageWords on the app component and assign the user data
 * store from its provider. The component manager is created lazily under a lock. getContext, the
 * view model factory and the layout inflater return Hilt-aware versions built from the same
 * wrapper.
 */
package com.elmerio.features.authentication.hostLoginSheet;

import app.util.FragmentEntryPoint;

import hostloginsheet.HostLoginSheetInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_HostLoginSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach from the base context and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so only the first one that runs does the injection.
     */
    public boolean injected = false;
    /**
     * Written only in initContext, so a true value means the wrapper is already present.
     */
    public boolean disableGetContext;

    public final void initContext() {
        if (contextWrapper == null) {
            // super.getContext() avoids recursing through the overridden getContext while the
            // wrapper is null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag read at the first attach is set; then the
        // wrapper kept from that attach is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base one, which stays as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock keeps two threads from creating separate managers.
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
    public final void onAttach(Context context) {
        // The base attach runs first so that super.getContext() is available to initContext.
        super.onAttach(context);
        initContext();
        if (!injected) {
            // Set before the lookups, so a failing cast leaves it true and the next attach skips
            // injection.
            injected = true;
            // ClassCastException if the component does not implement HostLoginSheetInjector. The
            // concrete class must likewise be HostLoginSheetFragment.
            HostLoginSheetInjector injector = (HostLoginSheetInjector) generatedComponent();
            HostLoginSheetFragment hostLoginSheetFragment = (HostLoginSheetFragment) this;
            // The provided value is not kept.
            ((FragmentEntryPoint) injector).component.languageWords();
            // The injector must also be a FragmentEntryPoint. The provider's value is cast to
            // UserPreferencesRepository, so another type throws here.
            hostLoginSheetFragment.userDataStore = (app.datastore.UserPreferencesRepository) ((FragmentEntryPoint) injector).component.userDataStoreProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // Throws IllegalStateException when an earlier wrapper's activity differs from this one,
        // such as a reattach to a recreated activity. A null wrapper always passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Same steps as the Context overload, and the shared flag means they run only once
        // whichever overload comes first.
        if (!injected) {
            injected = true;
            HostLoginSheetInjector injector = (HostLoginSheetInjector) generatedComponent();
            HostLoginSheetFragment hostLoginSheetFragment = (HostLoginSheetFragment) this;
            // The provided value is not kept.
            ((FragmentEntryPoint) injector).component.languageWords();
            hostLoginSheetFragment.userDataStore = (app.datastore.UserPreferencesRepository) ((FragmentEntryPoint) injector).component.userDataStoreProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with a context that wraps this inflater, tying them to the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

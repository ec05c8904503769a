/*
 * Connects a bottom sheet fragment to Hilt-style injection. On attach it wraps the host context
 * once and lazily builds a single FragmentComponentManager. inject() then uses the gifting entry
 * point to fill the concrete GiftingSystemSheetFragment with two repositories and languageWords.
 * getContext and onGetLayoutInflater expose the wrapped context, and ViewModels are created
 * through Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem;

import app.datastore.AppStateRepository;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import gifting.GiftingComponent;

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


public abstract class Hilt_GiftingSystemSheetFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once under componentManagerLock; volatile so an unlocked reader sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * False until initializeComponentContext sets it, so getContext returns null before the first
     * attach if the base context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the fields are assigned, so a second attach callback skips reinjection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach overloads share inject(); the wrapper is built first so getContext can
        // return it right away.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null for a missing base context unless the fix flag is disabled; then it builds
        // or reuses the wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext() because this class's getContext calls back here and would
            // recurse.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the base factory as its fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on later calls; the second, under the lock, keeps
        // the manager unique.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            GiftingComponent entryPoint
                    = (GiftingComponent) generatedComponent();
            // Assumes the only concrete subclass is GiftingSystemSheetFragment; otherwise this
            // throws ClassCastException.
            GiftingSystemSheetFragment fragment = (GiftingSystemSheetFragment) this;
            AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
            // Each provider's get() result is cast to the field's repository type; a mismatched
            // binding fails here with ClassCastException.
            fragment.appStateRepository
                    = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
            fragment.languageWords = appComponent.languageWords();
            fragment.userPreferencesRepository
                    = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper context bound to this fragment rather than the raw host
        // context.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Injects the notifications fragment through Hilt when it attaches, and makes its context, layout
 * inflater and view-model factory go through a fragment-scoped wrapper. Attaching first triggers
 * initComponentContext, which builds the wrapper once. It then triggers injectFragment, which
 * casts the component to its entry-point interfaces and fills languageWords, notificationHelper
 * and analyticsEvents on NotificationsFragment. The lazily created component manager and the
 * injected flag keep repeat attaches from rebuilding anything.
 */
package com.elmerio.features.store.notifications;

import app.datastore.UserPreferencesRepository;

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

import notifications.NotificationsInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_NotificationsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Only guards the first creation of generatedComponentManager; reads after that skip the lock.
     */
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the wrapper is built from a non-null base context.
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = componentManager;
        // A non-null wrapper from another activity fails here. The same activity passes, and the
        // calls below do nothing new.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapper context, so views inflated for this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set first so the block runs once per instance, including when a lookup below throws.
            injected = true;
            NotificationsInjector childProvider = (NotificationsInjector) generatedComponent();
            NotificationsFragment entryPoint = (NotificationsFragment) this;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) childProvider);
            entryPoint.languageWords = fragmentEntryPoint.component.languageWords();
            // The user data store binding is cast to UserPreferencesRepository; any other provided
            // type throws ClassCastException here.
            entryPoint.notificationHelper = (UserPreferencesRepository) fragmentEntryPoint.component.userDataStoreProvider.get();
            fragmentEntryPoint.component.provideAppData(fragmentEntryPoint.component);
            // analyticsEvents comes from the entry-point object itself, not from its component
            // field.
            entryPoint.analyticsEvents = fragmentEntryPoint.getEntryPoint();
        }
    }

    @Override
    public final Context getContext() {
        // Example: unattached with hasHiltContext false returns null; unattached with it true, or
        // attached, returns the wrapper, built here if still missing.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory, which it keeps as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

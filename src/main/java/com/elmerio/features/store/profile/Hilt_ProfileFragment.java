/*
 * Gives the profile screen a Hilt component and fills its fields when the fragment attaches. Both
 * onAttach overloads check that any existing context wrapper belongs to the same activity, then
 * create that wrapper once and call injectFragment. injectFragment asks the lazily built component
 * manager for the fragment component, casts it to ProfileInjector and FragmentEntryPoint, and
 * copies language words, an entry point object and several app component providers into
 * ProfileFragment. The wrapper from initComponentManager is what getContext returns and what
 * cloned inflaters use, so views and view models resolve objects through this fragment's
 * component.
 */
package com.elmerio.features.store.profile;

import app.datastore.AppStateRepository;
import app.datastore.TimestampFlagProvider;

import app.analytics.AnalyticsEventReporter;
import app.analytics.OneSignalUserSync;
import app.analytics.WebEngageUserSync;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import tokens.ProfileInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Subclassing is limited in practice to ProfileFragment, because injectFragment casts this to that
 * type.
 */
public abstract class Hilt_ProfileFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until initComponentManager first runs; after that it is the only context the fragment
     * hands out through getContext.
     */
    public FragmentContextWrapper fragmentComponentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Not volatile and not locked, so the one-time guard it gives assumes attach callbacks run on
     * a single thread, as fragment lifecycle calls do.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fcm = fragmentComponentManager;
        // Passes on a first attach, when no wrapper exists yet, and on a repeat attach to the same
        // activity; a different activity throws IllegalStateException.
        Preconditions.checkState(fcm == null || FragmentComponentManager.findActivity(fcm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        // Both onAttach overloads and getContext call this, and the null check keeps them all on
        // the one wrapper instance.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Marked before any field is written, so when both onAttach overloads reach here during
        // one attach, the second call does nothing.
        if (!injected) {
            injected = true;
            ProfileInjector holder = (ProfileInjector) generatedComponent();
            // Accessing 'ProfileFragment' fields here
            ProfileFragment fragment = (ProfileFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) holder;
            AppComponent appComponent = entryPoint.component;
            fragment.languageWords = appComponent.languageWords();
            // The tracker is built by the fragment entry point from the app component's trackers.
            fragment.analyticsTracker = entryPoint.getEntryPoint();
            // Each provider's get() result is cast to the field's declared type, and a provider
            // supplying another type throws ClassCastException.
            fragment.phoneFormatter = (AnalyticsEventReporter) appComponent.userTrackerProvider.get();
            fragment.formValidator = (WebEngageUserSync) appComponent.screenTrackerProvider.get();
            fragment.dateFormatter = (OneSignalUserSync) appComponent.purchaseTrackerProvider.get();
            fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            fragment.tokenDataStore = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
            fragment.orderDataStore = (TimestampFlagProvider) appComponent.switchingProvider24.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists; once one is published through the
        // volatile field, every later call skips synchronisation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held by the manager, which the injection code expects to implement
        // ProfileInjector.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false, null is returned, matching the platform
        // rule that a detached fragment has no context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the base factory lets Hilt-built view models use this fragment's component,
        // while the base factory still handles the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone instead of the base inflater so layouts inflated by this fragment see
        // the wrapper, and through it the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

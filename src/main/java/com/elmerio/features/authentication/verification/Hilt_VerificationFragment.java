/*
 * Wires the verification fragment into Hilt: it wraps the fragment's context and, on first attach,
 * fills languageWords, appTracker, analyticsEvents and oneSignalTracker. setupComponentManager
 * builds the context wrapper lazily and injectMembers does the field assignments; both onAttach
 * overloads call them in that order after super.onAttach. generatedComponent builds the fragment
 * component manager once under componentLock. The injected flag keeps the assignments to one run
 * per instance.
 */
package com.elmerio.features.authentication.verification;

import app.datastore.UserPreferencesRepository;
import app.analytics.OneSignalUserSync;
import verification.VerificationInjector;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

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


public abstract class Hilt_VerificationFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * The wrapper given out by getContext; created once, never reset.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the lock-free path in generatedComponent reads a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Whether Hilt's getContext fix flag is disabled; when true, getContext returns the wrapper
     * even after the base context is gone.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    // Field injection runs only once per instance.
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement VerificationInjector and FragmentEntryPoint, and this
            // must be a VerificationFragment, or the casts throw ClassCastException.
            VerificationInjector verificationInjector = (VerificationInjector) generatedComponent();
            VerificationFragment verificationFragment = (VerificationFragment) this;
            FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) verificationInjector;
            AppComponent appComponent = fragmentComponent.component;
            verificationFragment.languageWords = appComponent.languageWords();
            // The provider's value is cast, so it must be a UserPreferencesRepository.
            verificationFragment.appTracker = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
            // Unlike the other fields, this value comes from the entry point itself, not from the
            // app component.
            verificationFragment.analyticsEvents = fragmentComponent.getEntryPoint();
            // Cast from the provider's value; anything other than a OneSignalUserSync throws
            // ClassCastException.
            verificationFragment.oneSignalTracker = (OneSignalUserSync) appComponent.purchaseTrackerProvider.get();
        }
    }

    public final void setupComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the same base context the wrapper wraps.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops a second one being built.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned rather than a wrapper around a null base context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        setupComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory is combined with the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, so a base context exists; if the nested onAttach(Activity) already
        // did this work, both calls return at once.
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // The first attach passes with a null wrapper; a later attach to a different activity
        // throws IllegalStateException, since the wrapper is kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a context wrapped for this fragment, so Hilt can
        // reach its components.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

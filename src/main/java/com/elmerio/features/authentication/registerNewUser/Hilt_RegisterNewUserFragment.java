/*
 * Wires the register-new-user fragment into Hilt: it wraps the fragment's context and, on first
 * attach, copies a settings reader, languageWords and appData out of the app component. Context
 * setup lives in setupComponentManager and field injection in injectMembers, and both onAttach
 * overloads call them in that order after super.onAttach. generatedComponent builds the fragment
 * component manager lazily under componentLock. The injected flag makes injection happen once per
 * instance even though both attach overloads may run.
 */
package com.elmerio.features.authentication.registerNewUser;

import registration.RegisterNewUserInjector;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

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


public abstract class Hilt_RegisterNewUserFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * The wrapper handed out by getContext; created once and never reset, so it remains tied to
     * the first host.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so a thread taking the lock-free path in generatedComponent sees a completely built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Holds whether Hilt's getContext fix flag is disabled; when true, getContext still returns
     * the wrapper after the base context goes away.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    // Field injection runs only once per instance.
    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // The component must implement RegisterNewUserInjector and FragmentEntryPoint, and
            // this must be a RegisterNewUserFragment, or the casts throw ClassCastException.
            RegisterNewUserInjector registerNewUserInjector = (RegisterNewUserInjector) generatedComponent();
            RegisterNewUserFragment registerNewUserFragment = (RegisterNewUserFragment) this;
            AppComponent appComponent = ((FragmentEntryPoint) registerNewUserInjector).component;
            // The provider's value is cast, so anything other than a StoreSettingsReader fails
            // here with ClassCastException.
            registerNewUserFragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            registerNewUserFragment.languageWords = appComponent.languageWords();
            // The store's schema tells whether a new customer must give an e-mail.
            registerNewUserFragment.appData = appComponent.provideAppData(appComponent);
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
        // Double-checked locking: the outer check avoids the lock once the manager exists; the
        // inner one stops two threads each building one.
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
        // Before attach both conditions hold, so callers get null rather than a wrapper around a
        // null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        setupComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Merges Hilt's view model factory with the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so a base context exists; if the nested onAttach(Activity)
        // call already set everything up, both calls return at once.
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // Passes on first attach because the wrapper is still null; reattaching to a different
        // activity throws IllegalStateException, since the wrapper is never cleared.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so Hilt can reach the fragment's components
        // from views inflated here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

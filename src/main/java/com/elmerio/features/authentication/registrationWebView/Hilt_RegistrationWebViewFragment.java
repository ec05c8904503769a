/*
 * Wires the registration web view fragment into Hilt by wrapping its context and, on first attach,
 * setting its appData field from the app component. setupComponentManager builds the context
 * wrapper lazily for getContext and both onAttach overloads. generatedComponent creates the
 * fragment component manager once under componentLock. Injection is written inline in each
 * onAttach overload and guarded by the injected flag, so whichever overload runs first does it and
 * the other skips.
 */
package com.elmerio.features.authentication.registrationWebView;

import webregistration.RegistrationWebViewInjector;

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


public abstract class Hilt_RegistrationWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * The context wrapper returned by getContext; it is created once and never reset.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the unlocked first check in generatedComponent cannot see a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Whether Hilt's getContext fix flag is disabled; when true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean hasBaseContext;
    /**
     * Shared by both onAttach overloads so appData is assigned only on the first attach.
     */
    public boolean injected = false;

    // Wraps the base context once so Hilt can resolve the fragment's components.
    public final void setupComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context as the wrapper, and only once.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check keeps the manager to a single instance.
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
        // With no base context yet and the flag not recorded, null is returned instead of building
        // a wrapper around null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        setupComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view model factory is layered over the default factory of the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first so setupComponentManager has a non-null base context to wrap.
        super.onAttach(context);
        setupComponentManager();
        // When super.onAttach(context) forwards to onAttach(Activity), that nested call has
        // already injected, so this block is skipped.
        if (!this.injected) {
            this.injected = true;
            RegistrationWebViewInjector registrationWebViewInjector = (RegistrationWebViewInjector) generatedComponent();
            // The cast throws ClassCastException unless this instance is a
            // RegistrationWebViewFragment.
            RegistrationWebViewFragment registrationWebViewFragment = (RegistrationWebViewFragment) this;
            // provideAppData is called on the app component and also given that same component as
            // its argument.
            registrationWebViewFragment.appData = ((FragmentEntryPoint) registrationWebViewInjector).component.provideAppData(((FragmentEntryPoint) registrationWebViewInjector).component);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // The first attach passes because the wrapper is still null; a later attach to a different
        // activity throws IllegalStateException, as the wrapper stays bound to the first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Requires the component to implement both RegistrationWebViewInjector and
            // FragmentEntryPoint.
            RegistrationWebViewInjector registrationWebViewInjector = (RegistrationWebViewInjector) generatedComponent();
            RegistrationWebViewFragment registrationWebViewFragment = (RegistrationWebViewFragment) this;
            registrationWebViewFragment.appData = ((FragmentEntryPoint) registrationWebViewInjector).component.provideAppData(((FragmentEntryPoint) registrationWebViewInjector).component);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped for this fragment, so Hilt can resolve the
        // fragment's components from those views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

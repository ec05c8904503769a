/*
 * Attaches a Hilt component to the Image3dBottomSheetFragment subclass, which extends this class.
 * On attach it wraps the host context and builds the component through a lazily created
 * FragmentComponentManager. It then casts the component to InstallmentsMarker and reaches the
 * AppComponent through FragmentEntryPoint. The wrapper is cached for getContext and the inflater
 * clone. Both onAttach overloads share the injected flag, so the component work runs once per
 * instance.
 */
package com.elmerio.features.store.productDetails.subControllers;

import app.util.FragmentEntryPoint;

import store.productdetails.InstallmentsMarker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Generic in VB and VM so the subclass keeps choosing its binding and view model; final overrides
 * stop it from replacing the hooks.
 */
public abstract class Hilt_Image3dBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile for safe publication under the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * The final lock object shared by every thread that may race to create the component manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Cached wrapper around the first host context; onAttach(Activity) checks later attaches
     * against its activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the base context has gone.
     */
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads and set before the component is touched.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an attach names an activity other than the one already
        // wrapped; a first attach passes because the wrapper is still null.
        Preconditions.checkState(componentContext == null
              || FragmentComponentManager.findActivity(componentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The same once-only guard as the Context overload: whichever overload runs first does the
        // work and sets the flag.
        if (!injected) {
            injected = true;
            // The first generatedComponent call creates the FragmentComponentManager; the cast
            // needs the component to implement InstallmentsMarker.
            InstallmentsMarker fragmentEntryPoint = (InstallmentsMarker) generatedComponent();
            Image3dBottomSheetFragment fragment = (Image3dBottomSheetFragment) this;
            ((FragmentEntryPoint) fragmentEntryPoint).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Sets up the wrapper before the component is built, without the activity check done in
        // the other overload.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            InstallmentsMarker fragmentEntryPoint = (InstallmentsMarker) generatedComponent();
            Image3dBottomSheetFragment fragment = (Image3dBottomSheetFragment) this;
            ((FragmentEntryPoint) fragmentEntryPoint).component.languageWords();
        }
    }

    public final void ensureComponentContext() {
        // Keeps only the first wrapper; later calls do nothing.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled means null is returned rather than the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater under a fragment-scoped wrapper so that inflated views see this
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a cheap unlocked test first, then a locked re-test, so one
        // manager is created even under a race.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets default view-model creation go through Hilt's fragment factory, falling back to the
        // base class's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Provides the dependency-injection hooks that the DigitalProductDetailsSheetFragment subclass
 * inherits, on top of a bottom-sheet base class. Each attach first wraps the host context in a
 * component-aware wrapper, then reads languageWords and settingsManager from the AppComponent
 * exposed by the generated component and stores them in the subclass fields. The
 * FragmentComponentManager is created lazily under a lock. Its component serves injection and any
 * later generatedComponent call. getContext hands out the cached wrapper, and the layout inflater
 * is cloned with a wrapper for this fragment. The injected flag limits injection to one run per
 * instance.
 */
package com.elmerio.features.store.productDetails.subControllers;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import store.productdetails.ProductDetailsMarker;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract and generic in VB and VM, so the concrete subclass still picks its binding and view
 * model while inheriting these hooks.
 */
public abstract class Hilt_DigitalProductDetailsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * This is the monitor for the creation step in generatedComponent; being final, every thread
     * locks the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Created once by ensureComponentContext and kept afterwards; the check in onAttach(Activity)
     * compares its activity with a later attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read when the wrapper is first built; when true, getContext returns the wrapper even after
     * the base context has gone null.
     */
    public boolean disableGetContextFix;
    /**
     * Set before any field is assigned, so a repeated onAttach skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes only if it comes from the activity already wrapped; a different
        // activity makes checkState throw IllegalStateException.
        Preconditions.checkState(componentContext == null
              || FragmentComponentManager.findActivity(componentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection, so it already exists when generatedComponent
        // first runs.
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; the injected flag keeps a second onAttach call on
        // the same instance from injecting again.
        ensureComponentContext();
        injectFragment();
    }

    public final void ensureComponentContext() {
        // The null check makes repeat calls cheap and keeps the first attach's wrapper, even if
        // super.getContext() later returns something else.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached (base context null) and the fix is not disabled, this returns null instead
        // of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is wrapped for this fragment, so views inflated through it get a context tied
        // to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects the fragment's members from the generated component only once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Requires the generated component to implement ProductDetailsMarker, and
            // FragmentEntryPoint two lines down; a mismatch fails here with ClassCastException.
            ProductDetailsMarker fragmentEntryPoint = (ProductDetailsMarker) generatedComponent();
            DigitalProductDetailsSheetFragment fragment = (DigitalProductDetailsSheetFragment) this;
            AppComponent component = ((FragmentEntryPoint) fragmentEntryPoint).component;
            fragment.languageWords = component.languageWords();
            fragment.settingsManager = (StoreSettingsReader) component.settingsManagerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids the monitor once the manager exists; the locked re-check stops
        // two racing threads from each creating one.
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
        // Wraps the base class's default factory, so view models requested without an explicit
        // factory go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

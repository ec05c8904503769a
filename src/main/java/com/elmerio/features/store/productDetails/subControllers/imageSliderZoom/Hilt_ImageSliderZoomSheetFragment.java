/*
 * Connects a bottom sheet fragment to Hilt-style injection. On attach it wraps the host context
 * once, lazily builds one FragmentComponentManager, and casts the generated component to the
 * image-slider-zoom entry point. It then sets appData on the concrete ImageSliderZoomSheetFragment
 * by passing the app component to its own provideAppData. getContext and onGetLayoutInflater
 * expose the wrapped context, and ViewModels are created through Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import media.ImageSliderZoomComponent;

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


public abstract class Hilt_ImageSliderZoomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Set once under componentManagerLock; volatile so the unlocked read in generatedComponent
     * sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Stays false until the wrapper is built, so getContext returns null before attach if the base
     * context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures appData is assigned once, even if both attach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper on first attach and reuses it afterwards.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ImageSliderZoomComponent entryPoint
                    = (ImageSliderZoomComponent) generatedComponent();
            ((ImageSliderZoomSheetFragment) this).appData
                    = ((FragmentEntryPoint) entryPoint).component.provideAppData(((FragmentEntryPoint) entryPoint).component);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // checkState throws IllegalStateException when an existing wrapper's activity differs from
        // the activity passed in.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ImageSliderZoomComponent entryPoint
                    = (ImageSliderZoomComponent) generatedComponent();
            ((ImageSliderZoomSheetFragment) this).appData
                    = ((FragmentEntryPoint) entryPoint).component.provideAppData(((FragmentEntryPoint) entryPoint).component);
        }
    }

    @Override
    public final Context getContext() {
        // Null base context yields null unless the fix flag is disabled; then the wrapper is built
        // or reused and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() avoids recursion, since the overridden getContext calls this
            // method.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base factory and can delegate to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps a single manager while letting later calls skip the lock.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this sheet get the fragment's wrapper context instead of the plain
        // host context.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Connects a bottom sheet fragment to Hilt-style injection. On attach it builds a context wrapper
 * once and lazily creates one FragmentComponentManager. It then casts the generated component to
 * the select-receiver-city entry point and sets languageWords on the concrete
 * SelectReceiverCitySheetFragment. getContext and onGetLayoutInflater give out the wrapped
 * context, and ViewModels come through Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers;

import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import sheets.SelectReceiverCityComponent;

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


public abstract class Hilt_SelectReceiverCitySheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once under componentManagerLock; volatile so readers outside the lock see it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * False until initializeComponentContext runs, so getContext returns null before attach when
     * the base context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both attach overloads run for the same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper creation comes first and is skipped if a wrapper already exists.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SelectReceiverCityComponent entryPoint
                    = (SelectReceiverCityComponent) generatedComponent();
            ((SelectReceiverCitySheetFragment) this).languageWords
                    = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if an existing wrapper points at a different activity from
        // the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SelectReceiverCityComponent entryPoint
                    = (SelectReceiverCityComponent) generatedComponent();
            ((SelectReceiverCitySheetFragment) this).languageWords
                    = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    @Override
    public final Context getContext() {
        // A null base context returns null unless the fix flag is disabled; then the method
        // continues and returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext() because this class's getContext calls back into this method
            // and would recurse.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids the lock after setup; the locked recheck ensures only one
        // manager is made.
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
        // Cloning the inflater with the wrapper ties inflated views to this fragment's component
        // context.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Connects a bottom sheet fragment to Hilt-style injection. On attach it wraps the host context
 * once, lazily creates a single FragmentComponentManager, and casts the generated component to the
 * select-gift-messages entry point. From that entry point it sets languageWords on the concrete
 * SelectGiftMessagesSheetFragment. getContext and onGetLayoutInflater return the wrapped context,
 * and ViewModels come from Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers;

import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import sheets.SelectGiftMessagesComponent;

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


public abstract class Hilt_SelectGiftMessagesSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once under componentManagerLock; volatile so the unlocked check in
     * generatedComponent sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Remains false until the wrapper is first built, which makes getContext return null early
     * when the base context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run when both attach overloads are called for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper before injection; if one already exists it is kept.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SelectGiftMessagesComponent entryPoint
                    = (SelectGiftMessagesComponent) generatedComponent();
            ((SelectGiftMessagesSheetFragment) this).languageWords
                    = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // A wrapper from an earlier attach must belong to the same activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            SelectGiftMessagesComponent entryPoint
                    = (SelectGiftMessagesComponent) generatedComponent();
            ((SelectGiftMessagesSheetFragment) this).languageWords
                    = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    @Override
    public final Context getContext() {
        // Null base context means null, unless the fix flag is disabled, in which case the wrapper
        // is built or reused and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() is used because the overridden getContext calls this method and
            // would recurse.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can delegate to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: later calls skip the lock, and the locked recheck prevents two
        // managers.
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
        // Cloned inflater carries the fragment's wrapper context, so inflated views can reach its
        // component.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

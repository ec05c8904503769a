/*
 * Hooks the order-options bottom sheet into Hilt and assigns its languageWords field once. The
 * first onAttach to run lazily builds a FragmentComponentManager and casts its component to
 * OrderOptionsEntryPoint and then to FragmentEntryPoint. It then copies languageWords from that
 * entry point's AppComponent into the OrderOptionsSheetFragment subclass. getContext and
 * onGetLayoutInflater return FragmentContextWrapper instances around the host context, and the
 * default ViewModel factory comes from DefaultViewModelFactories. The injected flag, wrapper and
 * manager are shared state that both onAttach overloads rely on.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import orderdetails.OrderOptionsEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_OrderOptionsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once per instance; the volatile field and componentManagerLock together make
     * the lazy creation thread-safe.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the lookup, so the assignment is not retried if the cast or lookup throws.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // ensureComponentManager comes after super.onAttach because it needs super.getContext() to
        // be set.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The next line requires this object to be an OrderOptionsSheetFragment. Any other
            // subclass gets a ClassCastException here.
            OrderOptionsEntryPoint entryPoint = (OrderOptionsEntryPoint) generatedComponent();
            ((OrderOptionsSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context once, together with the wrapper creation, and
            // stays fixed afterward.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call asks the manager for the component; only the manager itself is cached here.
        return generatedComponentManager.generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // For example, before attach super.getContext() is null and disableGetContextFix is false,
        // so the result is null. After a detach with the flag true, the old wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public FragmentContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = componentManager;
        // Re-attaching to the activity the wrapper was built for passes. A different activity
        // throws IllegalStateException.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderOptionsEntryPoint entryPoint = (OrderOptionsEntryPoint) generatedComponent();
            ((OrderOptionsSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }
}

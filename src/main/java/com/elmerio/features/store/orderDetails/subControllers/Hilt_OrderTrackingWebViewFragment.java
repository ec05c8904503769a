/*
 * Hooks the order-tracking web view bottom sheet into Hilt without assigning any field. On the
 * first attach, generatedComponent lazily builds a FragmentComponentManager, and its component is
 * cast to OrderTrackingWebViewEntryPoint. Calling getClass then dereferences the entry point, so a
 * null component fails there with NullPointerException. getContext and onGetLayoutInflater return
 * FragmentContextWrapper instances around the host context, and the default ViewModel factory is
 * wrapped by DefaultViewModelFactories. The injected flag, the cached wrapper and the manager are
 * shared between both onAttach overloads and the context methods.
 */
package com.elmerio.features.store.orderDetails.subControllers;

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

import orderdetails.OrderTrackingWebViewEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_OrderTrackingWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first generatedComponent call; componentManagerLock guards its
     * creation.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * Once true, neither onAttach overload repeats the entry point lookup for this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // Under AndroidX this super call can itself reach onAttach(Activity), which may already
        // have done the lookup.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment.
            OrderTrackingWebViewEntryPoint entryPoint = (OrderTrackingWebViewEntryPoint) generatedComponent();
            OrderTrackingWebViewFragment fragment = (OrderTrackingWebViewFragment) this;
            // The cast above throws ClassCastException on a mismatch, and this call throws
            // NullPointerException on a null entry point, both at attach time.
            entryPoint.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext() to avoid recursing into this class's getContext, which
            // itself calls ensureComponentManager.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    // The second null check, inside the lock, stops two threads that both passed
                    // the outer check from creating two managers.
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Returns null when there is no host and the flag is false. Otherwise it returns the
        // cached wrapper, which can outlive a detach when the flag is true.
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
      // The clone keeps the inflater's settings but uses a Hilt context, so inflated views can
      // reach this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = componentManager;
        // Guards against reusing one instance across activities: the activity found in the old
        // wrapper must be the one now attaching.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderTrackingWebViewEntryPoint entryPoint = (OrderTrackingWebViewEntryPoint) generatedComponent();
            OrderTrackingWebViewFragment fragment = (OrderTrackingWebViewFragment) this;
            entryPoint.getClass();
        }
    }
}

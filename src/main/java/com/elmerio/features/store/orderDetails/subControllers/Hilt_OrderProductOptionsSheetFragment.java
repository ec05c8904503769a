/*
 * Hooks the order-product-options bottom sheet into Hilt and runs its one-time setup. On first
 * attach, generatedComponent lazily builds a FragmentComponentManager, and its component is cast
 * to OrderProductOptionsEntryPoint and then FragmentEntryPoint to reach an AppComponent. The
 * fragment's languageWords is read from that component first, and then the component is passed to
 * its own provideAppData. Context lookups and inflation go through FragmentContextWrapper
 * instances around the host context, and ViewModel creation goes through
 * DefaultViewModelFactories. Both onAttach overloads share the injected flag, the cached wrapper
 * and the manager, so whichever runs first does the setup.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import app.util.AppComponent;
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

import orderdetails.OrderProductOptionsEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_OrderProductOptionsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Double-checked in generatedComponent; volatile so a reader outside the lock sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second run of the setup when AndroidX calls onAttach(Activity) from inside
     * onAttach(Context).
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, since the wrapper is built from super.getContext().
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderProductOptionsEntryPoint entryPoint = (OrderProductOptionsEntryPoint) generatedComponent();
            OrderProductOptionsSheetFragment fragment = (OrderProductOptionsSheetFragment) this;
            AppComponent component = ((FragmentEntryPoint) entryPoint).component;
            // In this class languageWords is read before provideAppData runs, so the read does not
            // depend on anything that call sets up.
            fragment.languageWords = component.languageWords();
            component.provideAppData(component);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from the same host context as the wrapper, and only on first
            // creation.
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
        // The manager is created once, but the component is requested from it on every call.
        return generatedComponentManager.generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // For example, with no host context and the flag false, this returns null instead of
        // wrapping a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public FragmentContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories along with this fragment,
        // so ViewModels can come from the fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The wrapper built here is separate from componentManager; it wraps the inflater and is
      // used only as the clone's context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = componentManager;
        // The wrapper is read before ensureComponentManager, so a first attach always passes. A
        // later attach to another activity throws IllegalStateException.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderProductOptionsEntryPoint entryPoint = (OrderProductOptionsEntryPoint) generatedComponent();
            OrderProductOptionsSheetFragment fragment = (OrderProductOptionsSheetFragment) this;
            AppComponent component = ((FragmentEntryPoint) entryPoint).component;
            fragment.languageWords = component.languageWords();
            component.provideAppData(component);
        }
    }
}

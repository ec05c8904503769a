/*
 * Hooks the cancel-order bottom sheet into Hilt and fills its languageWords field once per
 * instance. On the first attach, generatedComponent lazily builds a FragmentComponentManager. Its
 * component is cast to CancelOrderSheetEntryPoint and then to FragmentEntryPoint, and
 * languageWords is read from that entry point's AppComponent. getContext and onGetLayoutInflater
 * hand out FragmentContextWrapper instances built around the host context, and the default
 * ViewModel factory is routed through DefaultViewModelFactories. Both onAttach overloads share the
 * injected flag, the cached wrapper and the lazily built manager.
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

import orderdetails.CancelOrderSheetEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_CancelOrderSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injection runs and never reset, so a later attach of the same instance does not
     * reassign languageWords.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) calls the onAttach(Activity) overload when the host
        // has an activity, so injection often happens there first and this branch then finds
        // injected already true.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The cast to CancelOrderSheetFragment on the next line throws ClassCastException for
            // any other subclass of this class.
            CancelOrderSheetEntryPoint entryPoint = (CancelOrderSheetEntryPoint) generatedComponent();
            ((CancelOrderSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }

    public final void ensureComponentManager() {
        // Built once from super.getContext(), so it must run after super.onAttach has set the
        // host, as both onAttach overloads do.
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        return generatedComponentManager.generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is still false, so this returns
        // null. After a detach with the flag true, the wrapper cached from the earlier attach is
        // returned instead.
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
        // A second attach must reach the same activity that the cached wrapper holds. A different
        // activity fails here with IllegalStateException.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            CancelOrderSheetEntryPoint entryPoint = (CancelOrderSheetEntryPoint) generatedComponent();
            ((CancelOrderSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
        }
    }
}

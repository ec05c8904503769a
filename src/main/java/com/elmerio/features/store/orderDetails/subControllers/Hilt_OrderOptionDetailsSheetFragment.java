/*
 * Hooks the order-option-details bottom sheet into Hilt without setting any field on it. On first
 * attach it fetches the fragment component from a lazily built FragmentComponentManager and casts
 * it to OrderOptionDetailsEntryPoint. Calling getClass on that entry point dereferences it, so a
 * null component fails with NullPointerException there. Like the other hooks, getContext and
 * onGetLayoutInflater return FragmentContextWrapper instances around the host context, and the
 * ViewModel factory is wrapped by DefaultViewModelFactories. The injected flag, the cached wrapper
 * and the manager are shared by both onAttach overloads.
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

import orderdetails.OrderOptionDetailsEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_OrderOptionDetailsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentManagerLock and read without the lock, which relies on the
     * volatile write.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * True after the first pass through either onAttach overload; the lookup below is not repeated
     * for this instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so super.getContext() is non-null when
        // ensureComponentManager wraps it.
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment.
            OrderOptionDetailsEntryPoint entryPoint = (OrderOptionDetailsEntryPoint) generatedComponent();
            OrderOptionDetailsSheetFragment fragment = (OrderOptionDetailsSheetFragment) this;
            // getClass throws NullPointerException if generatedComponent returned null, and it
            // also makes a failed cast above surface at attach time.
            entryPoint.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Only the first call builds the wrapper. Later calls keep the old one even if the
            // host context changed, which onAttach(Activity) checks.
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
        // With the flag false and no host context, this returns null. Otherwise it returns the
        // wrapper, creating it on first use.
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
      // The inflater is cloned around a wrapper so that views inflated for this sheet resolve the
      // fragment's component from their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = componentManager;
        // The wrapper is read before ensureComponentManager, so on a first attach it is null and
        // the check passes.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderOptionDetailsEntryPoint entryPoint = (OrderOptionDetailsEntryPoint) generatedComponent();
            OrderOptionDetailsSheetFragment fragment = (OrderOptionDetailsSheetFragment) this;
            // Repeats the lookup from onAttach(Context); whichever overload runs first does the
            // work.
            entryPoint.getClass();
        }
    }
}

/*
 * Readies a selected-dates bottom sheet base, built on BaseBottomSheetFragment, for Hilt injection
 * when it attaches. Each onAttach overload wraps the host context once and then, on the first
 * attach only, fetches the fragment component through the SelectedDatesEntryPoint cast and copies
 * language words into the SelectedDatesSheetFragment subclass. Injection is written inline in both
 * overloads rather than in a shared method, so the two blocks must be kept identical. Context
 * lookups, the default view model factory and layout inflation all go through the same cached
 * wrapper and the lazily built component manager.
 */
package com.elmerio.features.store.cart;

import cart.SelectedDatesEntryPoint;
import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SelectedDatesSheetFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    
    /**
     * Fragment-bound context wrapper created on the first attach; it stays set afterwards and is
     * what getContext returns.
     */
    public ContextWrapper contextWrapper;
    
    /**
     * Set once when the wrapper is built; true means getContext returns the wrapper even while the
     * sheet is detached.
     */
    public boolean disableGetContextFix;
    
    /**
     * The unlocked read in generatedComponent relies on this field being volatile so it never sees
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Shared by both onAttach overloads so that whichever runs first injects and the other skips.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        // Attaching the superclass first is what gives initContextWrapper a non-null
        // super.getContext() to wrap.
        super.onAttach(context);
        initContextWrapper();
        // The flag is raised before the lookup, so an exception during injection is not retried on
        // a later attach.
        if (!injected) {
            injected = true;
            // This instance must be a SelectedDatesSheetFragment for the field assignment below;
            // provideAppData is then called on the component with the component itself as the
            // argument.
            SelectedDatesEntryPoint entryPoint = (SelectedDatesEntryPoint) generatedComponent();
            ((SelectedDatesSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
            ((FragmentEntryPoint) entryPoint).component.provideAppData(((FragmentEntryPoint) entryPoint).component);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }  
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity found through it must equal the attaching activity;
        // otherwise the state check fails and attach stops here.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper)
               == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            SelectedDatesEntryPoint entryPoint = (SelectedDatesEntryPoint) generatedComponent();
            ((SelectedDatesSheetFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
            ((FragmentEntryPoint) entryPoint).component.provideAppData(((FragmentEntryPoint) entryPoint).component);
        }
    }
    
    @Override
    public final Object generatedComponent() {
      // The lock is taken only while the manager is still null; after that every call returns
      // through the fast path.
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
    public final android.content.Context getContext() {
        // With no attached context and the fix enabled, null is returned as a plain fragment would
        // return it; otherwise the wrapper is built if absent and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is layered over the base factory from the bottom sheet superclass.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A new fragment wrapper becomes the cloned inflater's context, so views inflated for the
        // sheet see the fragment-bound context.
        android.view.LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(
                    original, this));
        return cloned;
    }
}

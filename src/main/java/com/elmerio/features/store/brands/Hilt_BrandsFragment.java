/*
 * Prepares a brands-list fragment base so Hilt can inject it on attach. On each attach the host
 * context is wrapped once and inject runs, but only its first run reaches the fragment component
 * (through the BrandsMarker entry point) and sets language words and analytics events on the
 * BrandsFragment subclass. getContext, the default view model factory and the layout inflater all
 * route through the same wrapper and component manager.
 */
package com.elmerio.features.store.brands;

import app.util.FragmentEntryPoint;

import brands.BrandsMarker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_BrandsFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    
    /**
     * Built from super.getContext() on the first attach and kept afterwards; a second attach to
     * another activity is caught by the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    
    public boolean disableGetContextFix;
    
    /**
     * Published with volatile so the lock-free read in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * One-shot flag: true after the first inject, so a repeat attach leaves the fields untouched.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes after the wrapper so the component lookup runs against a fragment whose
        // context is already set up.
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }  

    /**
     * Early return keeps injection to a single run, even though both onAttach overloads call it.
     */
    public final void inject() {
      if (injected) {
          return;
      }
      injected = true;
      // The component is cast to BrandsMarker and then to FragmentEntryPoint; the assignments
      // below also need this instance to be a BrandsFragment.
      BrandsMarker entryPoint = (BrandsMarker) generatedComponent();
        ((BrandsFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
            ((BrandsFragment) this).analyticsEvents = ((FragmentEntryPoint) entryPoint).getEntryPoint();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to another activity, for example when the same
        // fragment object is attached again after its activity is recreated.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper)
               == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
    
    @Override
    public final Object generatedComponent() {
      // The first caller creates the manager inside the lock; later callers take the unlocked path
      // and only return its component.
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
        // With super.getContext() null and the fix enabled, null is returned; otherwise the cached
        // wrapper is returned, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Layers Hilt's fragment view model factory over the base factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater from the superclass is cloned with a wrapper bound to this fragment, so
        // inflated views see the fragment-scoped context.
        android.view.LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(
                    original, this));
        return cloned;
    }
}

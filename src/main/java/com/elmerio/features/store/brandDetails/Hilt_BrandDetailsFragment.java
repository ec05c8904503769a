/*
 * Fills a brand-details fragment through Hilt when it is attached. Both onAttach overloads wrap
 * the host context and then call inject, which runs only once per instance and copies language
 * words, a vertical flag provider and the analytics events into the BrandDetailsFragment subclass.
 * The component manager behind inject is built lazily under a lock, and the cached context wrapper
 * also backs getContext and the layout inflater.
 */
package com.elmerio.features.store.brandDetails;

import brand.BrandDetailsEntryPoint;
import app.util.FragmentEntryPoint;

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


public abstract class Hilt_BrandDetailsFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    
    /**
     * Wrapper around the attach-time context; it lives for the life of the instance and is what
     * getContext returns.
     */
    public ContextWrapper contextWrapper;
    
    public boolean disableGetContextFix;
    
    /**
     * Read without the lock in generatedComponent, so it must stay volatile for the double-checked
     * creation to publish it safely.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Guards inject so that a second onAttach call, from either overload, does not replace fields
     * that are already set.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        // Order matters: attach the superclass, then build the wrapper from the now non-null
        // super.getContext(), then inject.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            // Read only on the first call, together with the wrapper, so later flag changes have
            // no effect on this instance.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }  

    public final void inject() {
      // The flag is raised before any lookup, so if a lookup throws, a later call skips injection
      // instead of retrying.
      if (injected) {
          return;
      }
      injected = true;
      // The vertical flag provider comes from the component's switchingProvider21 and is cast to
      // VerticalFlagProvider; analytics events come from getEntryPoint on the entry point itself,
      // not from the component.
      BrandDetailsEntryPoint entryPoint = (BrandDetailsEntryPoint) generatedComponent();
        ((BrandDetailsFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
            ((BrandDetailsFragment) this).verticalFlagProvider = (app.datastore.VerticalFlagProvider) ((FragmentEntryPoint) entryPoint).component
                    .switchingProvider21.get();
            ((BrandDetailsFragment) this).analyticsEvents = ((FragmentEntryPoint) entryPoint).getEntryPoint();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a retained instance: once a wrapper exists, the activity it resolves to must be
        // the one now attaching.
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
      // At most one FragmentComponentManager per instance; the manager then hands back the
      // fragment component that inject casts.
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
        // Detached and with the fix enabled gives null; otherwise a wrapper is created on demand,
        // so a call before attach builds it from a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the base factory, so view models requested through the
      // default factory can be built by Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request is cloned around a new fragment wrapper, so views inflated from
        // this fragment's layout carry a fragment-bound context.
        android.view.LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(
                    original, this));
        return cloned;
    }
}

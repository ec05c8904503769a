/*
 * Gets a blogs-by-tag fragment base ready for Hilt so its dependencies arrive when it attaches.
 * Each attach first wraps the host context once, then, on the first attach only, asks the fragment
 * component for its entry point and copies the language words into the BlogsByTagFragment
 * subclass. That one wrapper is what getContext returns and what the layout inflater is rebuilt
 * around, and view models come from Hilt's factory layered over the base factory.
 */
package com.elmerio.features.store.blogsByTag;

import blogs.BlogsByTagEntryPoint;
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


public abstract class Hilt_BlogsByTagFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    
    /**
     * Host context wrapped for this fragment; built on the first attach and never cleared, so
     * every later call reuses it.
     */
    public ContextWrapper contextWrapper;
    
    /**
     * Read once, when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after the fragment detaches.
     */
    public boolean disableGetContextFix;
    
    /**
     * volatile so that a thread which sees a non-null manager also sees it fully built, which the
     * unlocked first check in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Set before injection begins, so when both onAttach overloads run for one attach the fields
     * are filled only once.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        // super.onAttach has to run first because initContextWrapper reads super.getContext(),
        // which stays null until the fragment is attached.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Only a BlogsByTagFragment instance can get past the cast below; any other subclass
            // throws ClassCastException here.
            BlogsByTagEntryPoint entryPoint = (BlogsByTagEntryPoint) generatedComponent();
            ((BlogsByTagFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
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
        // If an earlier attach already built a wrapper, its activity must be this one; attaching
        // the same instance to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper)
               == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            BlogsByTagEntryPoint entryPoint = (BlogsByTagEntryPoint) generatedComponent();
            ((BlogsByTagFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
        }
    }
    
    @Override
    public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock once the manager exists, and the
      // inner test stops two racing threads from each building one.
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
        // A detached fragment returns null, as a plain fragment would, unless the fix is disabled;
        // in every other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fragment-bound wrapper so that views inflated for this
        // fragment get that wrapper as their context instead of the bare host.
        android.view.LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(
                    original, this));
        return cloned;
    }
}

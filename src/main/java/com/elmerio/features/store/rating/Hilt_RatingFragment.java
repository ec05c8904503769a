/*
 * Hilt base class for RatingFragment. On attach it wraps the host context in a component-aware
 * wrapper and fills the subclass's languageWords field from the app component. The fragment
 * component is built lazily, at most once per instance, and is reached through generatedComponent.
 * The wrapper created at attach is what getContext and the layout inflater hand out, and the same
 * component backs the default ViewModel factory.
 */
package com.elmerio.features.store.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.util.FragmentEntryPoint;

import rating.GeneratedEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_RatingFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

  public FragmentContextWrapper componentContext;
  public boolean disableGetContextFallback;
  public volatile FragmentComponentManager componentManager;
  /**
   * Used only to guard creation of componentManager; reads outside the lock rely on that field
   * being volatile.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before the lookup, so injection happens once even if both onAttach overloads
    // run for one attach. If the lookup throws, the flag stays set and injection is not retried.
    if (!injected) {
      injected = true;
      GeneratedEntryPoint entryPoint = (GeneratedEntryPoint) generatedComponent();
      ((RatingFragment) this).languageWords =
          ((FragmentEntryPoint) entryPoint).component.languageWords();
    }
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper current = this.componentContext;
    // Passes on the first attach because no wrapper exists yet. On a later attach it passes only
    // if the existing wrapper resolves to this same activity; otherwise the check fails with the
    // message shown.
    Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      GeneratedEntryPoint entryPoint = (GeneratedEntryPoint) generatedComponent();
      ((RatingFragment) this).languageWords =
          ((FragmentEntryPoint) entryPoint).component.languageWords();
    }
  }

  public final void initializeComponentContext() {
    // Built once, after super.onAttach, so the base context is non-null here. The fallback flag is
    // read from that same base context at the same moment.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final Object generatedComponent() {
    // Double-checked creation: the unlocked read skips locking once the manager exists, and the
    // second read inside the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Once detached, the wrapped context is only handed out when the fallback flag is set.
  @Override public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so Hilt's factory sits in front of it
    // for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the component wrapper as their context rather than the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

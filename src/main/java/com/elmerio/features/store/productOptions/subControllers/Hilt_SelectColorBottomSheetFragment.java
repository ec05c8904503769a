/*
 * Hooks the color picker bottom sheet into Dagger Hilt. Each onAttach overload wraps the host
 * context once. Then, guarded by the injected flag, it looks up the fragment's component through
 * generatedComponent and sets languageWords on SelectColorBottomSheetFragment from the app
 * component. Both overloads hold their own copy of that block, so a change to injection must be
 * made in both. The wrapper is what getContext and inflated views see.
 */
package com.elmerio.features.store.productOptions.subControllers;

import app.util.FragmentEntryPoint;

import optionpickers.SelectColorEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SelectColorBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Attach the superclass first so initContextWrapper finds a host through super.getContext().
    super.onAttach(context);
    initContextWrapper();
    // Whichever overload runs first injects; the flag turns the other into a no-op.
    if (!injected) {
      injected = true;
      SelectColorEntryPoint entryPoint = (SelectColorEntryPoint) generatedComponent();
      SelectColorBottomSheetFragment fragment = (SelectColorBottomSheetFragment) this;
      fragment.languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when its activity is this one; any other activity fails
    // the check.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SelectColorEntryPoint entryPoint = (SelectColorEntryPoint) generatedComponent();
      SelectColorBottomSheetFragment fragment = (SelectColorBottomSheetFragment) this;
      fragment.languageWords = ((FragmentEntryPoint) entryPoint).component.languageWords();
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Created once and then kept, even across detach. Using super.getContext() avoids recursing
      // through the overridden getContext.
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Only the first callers take componentLock; after that, the volatile read returns the cached
    // manager.
    if (componentManager == null) {
      Object lock = componentLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only while detached with hasCustomContext false. Otherwise the wrapper is returned,
    // built here if needed.
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call lets views inflated by this inflater reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

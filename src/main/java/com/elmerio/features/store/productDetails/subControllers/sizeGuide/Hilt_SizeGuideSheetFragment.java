/*
 * Connects a bottom-sheet fragment to Dagger Hilt. Attaching creates one FragmentContextWrapper
 * around the host. It then pulls languageWords and appData from the app component reached through
 * generatedComponent into SizeGuideSheetFragment, the only subclass the cast in injectMembers
 * accepts. The wrapped context is what getContext and the layout inflater return, and ViewModels
 * default to Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import sizeguide.SizeGuideSheetEntryPoint;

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


public abstract class Hilt_SizeGuideSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper. When true, getContext keeps returning the wrapper after
   * the host is gone.
   */
  public boolean hasCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset, so detaching and reattaching the same instance keeps the first injected values.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity. A first attach, or one to the same
    // activity, passes.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls use super.getContext(), because the overridden getContext invokes this method.
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only on the first attach.
  public final void injectMembers() {
    if (!injected) {
      injected = true;
      SizeGuideSheetEntryPoint entryPoint = (SizeGuideSheetEntryPoint) generatedComponent();
      SizeGuideSheetFragment fragment = (SizeGuideSheetFragment) this;
      AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
      fragment.languageWords = appComponent.languageWords();
      fragment.appData = appComponent.provideAppData(appComponent);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read keeps later calls cheap, and the recheck inside
    // the lock stops two threads from each building a manager.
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
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt as the delegate factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Adds Dagger Hilt injection to the option picker bottom sheet. Attaching wraps the host context
 * once. Then injectMembers takes the app component from the fragment's component and gives
 * SelectOptionBottomSheetFragment its languageWords field and, through setOptionLoader, the
 * currency data store. getContext and the inflater expose the wrapped context, and ViewModels are
 * built by Hilt's fragment factory.
 */
package com.elmerio.features.store.productOptions.subControllers;

import app.datastore.CurrencyPrefsWriter;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import optionpickers.SelectOptionEntryPoint;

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


public abstract class Hilt_SelectOptionBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // The host must be attached before initContextWrapper reads super.getContext(), and the
    // wrapper exists before injection starts.
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Guards against one instance attaching to a second activity. The first attach has no wrapper
    // and always passes.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded alongside the wrapper, this decides whether getContext still answers after
      // detach.
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only on the first attach.
  public final void injectMembers() {
    if (!injected) {
      // Set first so neither a repeated attach nor the other overload injects twice.
      injected = true;
      SelectOptionEntryPoint entryPoint = (SelectOptionEntryPoint) generatedComponent();
      SelectOptionBottomSheetFragment fragment = (SelectOptionBottomSheetFragment) this;
      AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
      fragment.languageWords = appComponent.languageWords();
      // This dependency goes through a setter rather than a field write, so any logic in
      // setOptionLoader runs at injection time.
      fragment.setOptionLoader((CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get());
      appComponent.provideAppData(appComponent);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the recheck inside componentLock keeps two racing threads from
    // building separate managers.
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
    // Example: before attach, super.getContext() is null and hasCustomContext is false, so null is
    // returned without creating a wrapper.
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that inflated views resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

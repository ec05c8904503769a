/*
 * Injects the digital cards bottom sheet through Hilt. The injection is written out inside each
 * onAttach overload instead of in a separate method. On the first attach the sheet receives the
 * whole application component in sharedDependency rather than individual dependencies. The
 * wrapper, the component manager and getContext behave as in the other store fragments: each is
 * created once and then reused. A change to one injection block has to be copied to the other, or
 * the two attach paths will fill the sheet differently.
 */
package com.elmerio.features.store.productDetails;

import productdetails.ProductDetailsDigitalCardsSheetFragment_GeneratedInjector;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_ProductDetailsDigitalCardsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean needsContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    // Whichever overload runs first sets the flag, so the block in the other overload is skipped
    // on that attach and on any later one.
    if (!injected) {
      injected = true;
      // The casts go from the component to the injector and then to FragmentEntryPoint. The
      // component field handed to the sheet is read from FragmentEntryPoint.
      ProductDetailsDigitalCardsSheetFragment_GeneratedInjector injector = (ProductDetailsDigitalCardsSheetFragment_GeneratedInjector) generatedComponent();
      ((ProductDetailsDigitalCardsSheetFragment) this).sharedDependency =
          ((FragmentEntryPoint) injector).component;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // When an existing wrapper resolves to another activity the check throws, so a reattached
    // sheet is never reinjected for a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    if (!injected) {
      injected = true;
      ProductDetailsDigitalCardsSheetFragment_GeneratedInjector injector = (ProductDetailsDigitalCardsSheetFragment_GeneratedInjector) generatedComponent();
      ((ProductDetailsDigitalCardsSheetFragment) this).sharedDependency =
          ((FragmentEntryPoint) injector).component;
    }
  }

  public final void createComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed together with the wrapper and never updated, so getContext keeps using the value
      // from the first attach.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone bound to a wrapped context, so the sheet's views see this fragment's
    // context wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Example: getContext before attach returns null, because the base context is null and the
    // flag has its default false.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    createComponentManager();
    return contextWrapper;
  }

  // Created lazily with double-checked locking on componentLock.
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The volatile field is read once outside the lock, so calls after creation avoid
    // synchronizing.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory from the base sheet class.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Connects the payment bottom sheet to Hilt. Attaching wraps the host context once and then, on
 * the first pass only, gives the fragment its analytics, language words and three store objects.
 * Unlike the full-screen fragments, most values are handed over through setter methods rather than
 * written to fields. Both onAttach overloads follow the same order: the base attach, then the
 * wrapper, then injection. The injected flag means the component is asked for these objects a
 * single time per instance.
 */
package com.elmerio.features.store.paymentSheetFragment;

import payment.PaymentSheetFragment_GeneratedInjector;

import app.datastore.AdRepository;
import app.datastore.CurrencyPrefsWriter;
import app.datastore.TimestampFlagProvider;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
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
public abstract class Hilt_PaymentSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  // Shared by getContext and the activity check in onAttach(Activity); it stays null until
  // createComponentManager runs.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean needsContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before injection so that the component manager already has an
    // attached fragment to resolve against.
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // The wrapper is null on the first attach, so the check passes. On a later attach the activity
    // found through the wrapper must be the one passed in, or the check throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  public final void createComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is computed only alongside the wrapper, so it reflects the base context at first
      // attach.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      PaymentSheetFragment_GeneratedInjector injector = (PaymentSheetFragment_GeneratedInjector) generatedComponent();
      PaymentSheetFragment fragment = (PaymentSheetFragment) this;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) injector;
      // Analytics is taken from the entry point object itself, while the remaining values come
      // from its component field.
      fragment.analyticsEvents = entryPoint.getEntryPoint();
      AppComponent appComponent = entryPoint.component;
      fragment.languageWords = appComponent.languageWords();
      // Currency, ad and timestamp objects go through the fragment's setters rather than direct
      // field writes.
      fragment.setCurrencyPrefsWriter((CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get());
      fragment.setAdRepository((AdRepository) appComponent.getAppStateDataStoreProvider().get());
      // The timestamp flag provider is obtained from getRalbeZaDataStoreProvider.
      fragment.setTimestampFlagProvider((TimestampFlagProvider) appComponent.getRalbeZaDataStoreProvider().get());
      // Resolved from the component but not kept by this fragment.
      UserPreferencesRepository userPreferencesRepository = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false. In every other case
    // the wrapper is created if missing and handed back.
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
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The component itself comes from the manager, which owns its construction.
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class factory is kept as the delegate inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

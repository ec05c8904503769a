/*
 * Lets the orders screen fragment receive its dependencies through Hilt. When the fragment
 * attaches, it wraps the host context and then fills the fragment's fields once from the
 * application component. createComponentManager has to run before inject, because inject and
 * getContext both depend on the wrapper it builds and on the manager that generatedComponent
 * creates lazily. The contextWrapper and injected fields make each step run at most once per
 * instance, so a second attach keeps the values from the first.
 */
package com.elmerio.features.store.orders;

import app.datastore.CurrencyPrefsWriter;
import app.datastore.UserPreferencesRepository;

import orders.OrdersFragment_GeneratedInjector;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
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
public abstract class Hilt_OrdersFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  // Set once by createComponentManager from the base context. It is then returned by getContext
  // and compared with the activity on any later attach.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean needsContextFix;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // If a wrapper from an earlier attach exists, it must resolve to this same activity. Otherwise
    // the check throws instead of keeping fields that were injected for the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  public final void createComponentManager() {
    if (contextWrapper == null) {
      // super.onAttach has already run in both callers, so the base context being wrapped is the
      // attached host.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before resolving anything, so a repeated attach skips every assignment below.
      injected = true;
      OrdersFragment_GeneratedInjector injector = (OrdersFragment_GeneratedInjector) generatedComponent();
      OrdersFragment fragment = (OrdersFragment) this;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) injector;
      AppComponent appComponent = entryPoint.component;
      fragment.languageWords = appComponent.languageWords();
      fragment.appData = appComponent.provideAppData(appComponent);
      fragment.dataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
      fragment.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
      fragment.analyticsEvents = entryPoint.getEntryPoint();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context that is also wrapped for it, not the bare
    // activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before any attach, super.getContext() is null and needsContextFix is still false, so null is
    // returned. If the flag was read as true, the wrapper built earlier is returned even after the
    // base context goes away.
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
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps this factory and receives the base class factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

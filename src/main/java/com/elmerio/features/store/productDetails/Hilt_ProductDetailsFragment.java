/*
 * Provides Hilt injection for the product details fragment, which receives more dependencies than
 * the other store fragments: nine values in all. Attaching creates the context wrapper first and
 * then runs inject. inject resolves everything from the application component reached through a
 * FragmentEntryPoint cast, except analytics, which comes from the entry point itself. getContext,
 * onGetLayoutInflater and the view model factory route through the same wrapper and component
 * manager. The injected flag and the null checks make that setup happen once per instance.
 */
package com.elmerio.features.store.productDetails;

import productdetails.ProductDetailsFragment_GeneratedInjector;

import app.datastore.AppStateRepository;
import app.datastore.CurrencyPrefsWriter;
import app.datastore.CartRepository;
import app.datastore.SyncRepository;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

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
public abstract class Hilt_ProductDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  // Holds the host context wrapped for this fragment. Null means no attach has happened yet, and
  // createComponentManager will build it on the next call.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  // Once true, it stays true for the life of the instance, so a detached and reattached fragment
  // keeps its first dependencies.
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
    // The activity check guards against a retained fragment: a wrapper from an earlier attach must
    // resolve to the activity now passed in.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  public final void createComponentManager() {
    if (contextWrapper == null) {
      // The context comes from super.getContext() because this class's getContext returns the
      // wrapper being built.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent creates the component manager on first use, so inject also triggers
      // that setup.
      ProductDetailsFragment_GeneratedInjector injector = (ProductDetailsFragment_GeneratedInjector) generatedComponent();
      ProductDetailsFragment fragment = (ProductDetailsFragment) this;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) injector;
      AppComponent appComponent = entryPoint.component;
      fragment.languageWords = appComponent.languageWords();
      // Built from the stored schema, unlike the provider lookups below.
      fragment.appData = appComponent.provideAppData(appComponent);
      // Every remaining value apart from analytics is a provider lookup on the component, and the
      // results are cast to the field types.
      fragment.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
      fragment.analyticsEvents = entryPoint.getEntryPoint();
      fragment.cartDataStore = (CartRepository) appComponent.cartDataStoreProvider.get();
      fragment.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
      // The language data store is an AppStateRepository obtained from
      // currentLanguageDataStoreProvider.
      fragment.languageDataStore = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
      fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
      // Liked products are held in a SyncRepository.
      fragment.likedProductsDataStore = (SyncRepository) appComponent.likedProductsDataStoreProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, the result is null. Otherwise the wrapper is
    // created if needed and returned.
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
          // Inside the lock the field is checked again, so only one manager is ever stored for
          // this fragment.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the base class default factory, which it receives as the
    // delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

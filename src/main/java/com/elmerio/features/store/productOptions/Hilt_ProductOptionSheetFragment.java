/*
 * Injects the product option sheet's collaborators through Dagger Hilt when it attaches. After the
 * host context is wrapped once, injectMembers casts the fragment's component to
 * ProductOptionsMarker and FragmentEntryPoint. It then fills languageWords, uploadHandler,
 * locationHelper, fileUploader and settingsManager on ProductOptionSheetFragment, most of them
 * from providers on the app component. getContext returns that same wrapper, a fresh one backs
 * each layout inflater, and ViewModels default to Hilt's fragment factory.
 */
package com.elmerio.features.store.productOptions;

import app.datastore.CurrencyPrefsWriter;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import app.productoptions2.ProductOptionsMarker;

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


public abstract class Hilt_ProductOptionSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Calling super first attaches the host, which initContextWrapper then reads. The wrapper
    // therefore exists before any injection runs.
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // A non-null wrapper means an earlier attach, and its activity must match this one or the
    // check fails.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only on the first attach.
  public final void injectMembers() {
    if (!injected) {
      // Flipped before any lookup, so the other onAttach overload or a later reattach skips this
      // block.
      injected = true;
      ProductOptionsMarker entryPoint = (ProductOptionsMarker) generatedComponent();
      ProductOptionSheetFragment fragment = (ProductOptionSheetFragment) this;
      // Kept as a local because it serves twice: its component supplies most fields, and its
      // getEntryPoint supplies locationHelper.
      FragmentEntryPoint entryPoint1 = (FragmentEntryPoint) entryPoint;
      AppComponent appComponent = entryPoint1.component;
      fragment.languageWords = appComponent.languageWords();
      appComponent.provideAppData(appComponent);
      fragment.uploadHandler = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
      fragment.locationHelper = entryPoint1.getEntryPoint();
      fragment.fileUploader = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
      fragment.settingsManager = (StoreSettingsReader)appComponent.settingsManagerProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The manager is built lazily under componentLock. The volatile field lets the unlocked check
    // see a fully constructed instance.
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
    // Returns null before the first attach, since the host is absent and hasCustomContext is still
    // false.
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
    // The inflater's own context is wrapped here, not contextWrapper, so inflated views still
    // resolve to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

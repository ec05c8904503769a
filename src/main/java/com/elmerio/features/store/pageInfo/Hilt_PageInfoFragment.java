/*
 * Sets up Hilt injection for the page info fragment. On the first attach it wraps the host
 * context, then copies six values from the application component into the fragment. The component
 * comes from a FragmentComponentManager that generatedComponent builds lazily and tied to this
 * fragment. The contextWrapper, needsContextFix and injected fields are shared by the attach
 * callbacks, getContext and createComponentManager. Those fields keep later attaches from
 * rebuilding the wrapper or reassigning dependencies.
 */
package com.elmerio.features.store.pageInfo;

import app.datastore.AppStateRepository;
import app.datastore.FavoritesRepository;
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

import pageinfo.PageInfoFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Hilt_PageInfoFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  // Built on the first attach and never replaced, so every later getContext call returns this same
  // object.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  // Read from the base context at the time the wrapper is built. It decides whether getContext may
  // return the wrapper while the base context is null.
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
    // A retained instance that reattaches to a different activity fails here. That keeps it from
    // serving a wrapper bound to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }

  public final void createComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to the injector type and then to FragmentEntryPoint, whose component
      // field supplies the providers used below.
      PageInfoFragment_GeneratedInjector injector = (PageInfoFragment_GeneratedInjector) generatedComponent();
      PageInfoFragment fragment = (PageInfoFragment) this;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint) injector;
      AppComponent appComponent = entryPoint.component;
      fragment.languageWords = appComponent.languageWords();
      fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
      fragment.userPreferencesRepository = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
      fragment.analyticsEvents = entryPoint.getEntryPoint();
      // The app state repository is taken from currentLanguageDataStoreProvider.
      fragment.appStateRepository = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
      // The favorites repository comes from switchingProvider7.
      fragment.favoritesRepository = (FavoritesRepository) appComponent.switchingProvider7.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // An unattached fragment with the flag still false gives null, which matches the base
    // behaviour. Otherwise the wrapper is built if needed and returned.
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
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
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
    // View models requested without an explicit factory go through Hilt's fragment factory, which
    // delegates to the base class factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}

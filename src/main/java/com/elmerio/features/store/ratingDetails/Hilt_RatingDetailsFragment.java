/*
 * Hilt base class for RatingDetailsFragment. On attach it wraps the host context in a
 * component-aware wrapper and runs inject once. inject fills five subclass fields: languageWords,
 * an ImageUploader built here, and three values taken from app-component providers. The fragment
 * component is created lazily and only once per instance. The same wrapper is later returned by
 * getContext and used by the layout inflater.
 */
package com.elmerio.features.store.ratingDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.datastore.AppStateRepository;
import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import ratingdetails.RatingDetailsEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_RatingDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

  public FragmentContextWrapper componentContext;
  public boolean disableGetContextFallback;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Must follow initializeComponentContext, because inject's requireContext call goes through
    // this class's getContext, which returns that wrapper.
    inject();
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper current = this.componentContext;
    // Holds trivially on the first attach. Afterwards the stored wrapper must resolve to the
    // incoming activity, so a re-attach to a different activity fails here.
    Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    // Runs only while no wrapper exists. The fallback flag is read from the same base context and
    // is fixed from this point on.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before any field is assigned, so a second onAttach does nothing. A failure partway
      // through leaves some fields unset, with no retry.
      injected = true;
      RatingDetailsEntryPoint entryPoint = (RatingDetailsEntryPoint) generatedComponent();
      RatingDetailsFragment frag = (RatingDetailsFragment) this;
      AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
      frag.languageWords = appComponent.languageWords();
      // A new ImageUploader is created for each fragment instance, holding the application context
      // of the wrapper. requireContext throws if getContext returns null, so this needs a prior
      // super.onAttach.
      frag.imageUploader = new helpers.ImageUploader(frag.requireContext().getApplicationContext());
      // These three fields are read from app-component providers, each cast to the field's
      // declared type.
      frag.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
      frag.ratingFlow = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
      frag.languageDataStore = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
    }
  }

  @Override public final Object generatedComponent() {
    // Lazy double-checked initialisation guarded by componentManagerLock. The volatile field makes
    // a manager built by one thread visible to the others.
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
    // Before the first attach, or after detach with the flag false, this returns null and does not
    // create a wrapper.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the one the superclass would have returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the superclass inflater unchanged and gives inflated views the component
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

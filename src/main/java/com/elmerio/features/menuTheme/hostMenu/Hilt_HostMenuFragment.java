/*
 * Gives the host-menu fragment an injection-aware context and fills its fields from the app-wide
 * component when it attaches. Either onAttach overload wraps the base context once in a Hilt
 * FragmentContextWrapper, which getContext then hands out, and copies four dependencies into the
 * HostMenuFragment subclass only once. The Hilt fragment component is built lazily under a lock on
 * first use and reused afterwards. Before the first attach, getContext returns null.
 */
package com.elmerio.features.menuTheme.hostMenu;

import app.datastore.UserPreferencesRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import hostmenu.HostMenuInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Hilt base class of {@link HostMenuFragment} that injects its dependencies.
 */
public abstract class Hilt_HostMenuFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Wrapped context returned by getContext; built on the first attach and never cleared, so it
   * stays tied to the first host.
   */
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Stays false until createComponentManager first runs, so it cannot affect getContext before the
   * first attach.
   */
  public boolean hasHiltContext;

  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that reads a non-null holder outside the lock also sees it fully
   * constructed.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;

  /**
   * Keeps injection to one run per instance, even when both onAttach overloads run during one
   * attach.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(android.content.Context context) {
    // super.onAttach runs first so that super.getContext() is non-null when the wrapper is built
    // from it.
    super.onAttach(context);
    createComponentManager();
    injectFragmentMembers();
  }

  @Override
  public final void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper activityComponentManager = componentManager;
    // Throws IllegalStateException when a wrapper already exists for a different activity, as when
    // a retained fragment is reattached to a new activity; a first attach passes because the
    // wrapper is still null.
    Preconditions.checkState(activityComponentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(activityComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    injectFragmentMembers();
  }

  // Wraps the context once; later calls keep the first wrapper.
  public final void createComponentManager() {
    if (componentManager == null) {
      // Reads the base context from the superclass rather than the overridden getContext, which
      // would call back into this method while the wrapper is still null and recurse.
      componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final android.content.Context getContext() {
    // While detached, returns null unless the flag is set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // A no-op once the wrapper exists, so every later call returns the same wrapper object.
    createComponentManager();
    return componentManager;
  }

  // Copies the dependencies held by the component into the fragment.
  public final void injectFragmentMembers() {
    if (!injected) {
      // Set before the lookups, so if a cast or provider below throws, a later attach will not
      // retry injection.
      injected = true;
      // The cast only holds while the generated component implements HostMenuInjector.
      HostMenuInjector entryPoint = (HostMenuInjector) this.generatedComponent();
      HostMenuFragment fragment = (HostMenuFragment) this;
      AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
      fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
      // provideAppData receives the component itself; settingsManager and userDataStore are
      // fetched through providers and cast to the field types.
      fragment.appData = appComponent.provideAppData(appComponent);
      fragment.languageWords = appComponent.languageWords();
      fragment.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          // The second null check inside the lock stops two threads that both saw null from
          // creating two holders.
          componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    // The holder returns the Hilt fragment component that injectFragmentMembers casts to its entry
    // point.
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt, and the factory it returns is the one this fragment's
    // ViewModels are created through.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater's context, so views inflated for this
    // fragment get a Hilt-aware context and not the plain activity one.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

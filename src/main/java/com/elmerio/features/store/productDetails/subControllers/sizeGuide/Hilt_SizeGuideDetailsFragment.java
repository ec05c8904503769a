/*
 * Wires a fragment into Dagger Hilt. Either onAttach overload first wraps the host context in a
 * FragmentContextWrapper. It then asks the lazily built component from generatedComponent for
 * dependencies and stores them on SizeGuideDetailsFragment, which this instance must be because
 * the cast in injectMembers fails otherwise. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host, and ViewModels default to Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide;

import app.datastore.AppStateRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import sizeguide.SizeGuideDetailsEntryPoint;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SizeGuideDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  public boolean hasCustomContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is the host when initContextWrapper
    // reads it.
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity. Reattaching to a
    // new one, as a retained fragment would, fails here with the message below.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() rather than getContext(), which would call back into this method.
      // Once built, the wrapper is kept and never rebuilt.
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only on the first attach.
  public final void injectMembers() {
    if (!injected) {
      // Set before the lookup, so the other overload or a later reattach never injects again.
      injected = true;
      SizeGuideDetailsEntryPoint entryPoint = (SizeGuideDetailsEntryPoint) generatedComponent();
      SizeGuideDetailsFragment fragment = (SizeGuideDetailsFragment) this;
      AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
      fragment.sizeGuideLoader = (AppStateRepository)
          appComponent.currentLanguageDataStoreProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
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
    // Before the first attach there is no host and the flag is still false, so callers get null.
    // After detach, the old wrapper comes back only when the flag was set.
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
    // Each call wraps a fresh context around the inflater, so the views it inflates reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

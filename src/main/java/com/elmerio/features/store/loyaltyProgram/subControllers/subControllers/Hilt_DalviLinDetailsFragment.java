/*
 * Hooks a details fragment into Hilt's dependency graph as it attaches, and routes its context,
 * inflater and view-model factory through that graph. Either onAttach overload lets the base class
 * attach first. It then builds a fragment-scoped context wrapper once and copies five bindings
 * from the component into fields of the concrete DalviLinDetailsFragment. getContext and
 * onGetLayoutInflater hand out that same wrapper, so anything using the fragment's context reaches
 * the same component.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers;

import app.datastore.CurrencyPrefsWriter;
import app.datastore.StoreCategoryCache;
import app.datastore.UserPreferencesRepository;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dalvilin.DalviLinEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_DalviLinDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentManager;
    /**
     * Lets getContext keep returning the wrapper after the base context is null; set from
     * FragmentGetContextFix when the wrapper is first built.
     */
    public boolean hasHiltContext;
    /**
     * Limits injection to the first call, even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so super.getContext() is non-null when initComponentContext
        // builds the wrapper from it.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = componentManager;
        // A repeat attach passes only if the existing wrapper belongs to this same activity. The
        // wrapper and injected fields are never rebuilt, so a different activity fails the check
        // instead of leaving them tied to the old one.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context that leads to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before the lookups, so a binding that throws is not retried on a later attach.
            injected = true;
            DalviLinEntryPoint dalviLinEntryPoint = (DalviLinEntryPoint) generatedComponent();
            // Throws ClassCastException unless this is a DalviLinDetailsFragment and the component
            // implements both entry-point interfaces.
            DalviLinDetailsFragment entryPoint = (DalviLinDetailsFragment) this;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) dalviLinEntryPoint);
            // Each field takes exactly the binding cast on its line.
            entryPoint.languageWords = fragmentEntryPoint.component.languageWords();
            entryPoint.userPreferencesRepository = (UserPreferencesRepository) fragmentEntryPoint.component.userDataStoreProvider.get();
            entryPoint.storeCategoryCache = (StoreCategoryCache) fragmentEntryPoint.component.categoriesDataStoreProvider.get();
            entryPoint.currencyPrefsWriter = (CurrencyPrefsWriter) fragmentEntryPoint.component.currencyDataStoreProvider.get();
            entryPoint.settingsManager = (StoreSettingsReader) fragmentEntryPoint.component.settingsManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and hasHiltContext is still false, so
        // this returns null rather than building a wrapper over a null base.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

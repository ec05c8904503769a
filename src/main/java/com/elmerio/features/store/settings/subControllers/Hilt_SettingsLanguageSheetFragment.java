/*
 * Wires dependencies into the language sheet opened from settings. On attach it wraps the host
 * context in a fragment-bound wrapper, then sets language words and an app-state repository on the
 * concrete SettingsLanguageSheetFragment from the application component. The component is reached
 * through a FragmentComponentManager created once under a lock and shared with generatedComponent.
 * getContext and onGetLayoutInflater return the wrapper, and view models are built through the
 * injection library's factory.
 */
package com.elmerio.features.store.settings.subControllers;

import app.datastore.AppStateRepository;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import settingssheets.SettingsLanguageSheetFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SettingsLanguageSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on first need and never replaced, so it always wraps the first host context seen.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Copied from the library's fix-disabled flag; when true, getContext keeps answering after
     * detach.
     */
    public boolean hiltContextAvailable;
    /**
     * Volatile so the lock-free check in generatedComponent sees a manager another thread created.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock;
    /**
     * Once true, later attaches skip injection.
     */
    public boolean injected;

    public Hilt_SettingsLanguageSheetFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity makes a later attach to another activity throw
        // IllegalStateException; the first attach always passes.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Goes through super.getContext because the overridden getContext calls this method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Marked before the lookups, so a provider that throws is not retried on the next
            // attach.
            this.injected = true;
            SettingsLanguageSheetFragment_GeneratedInjector injector = (SettingsLanguageSheetFragment_GeneratedInjector) this.generatedComponent();
            SettingsLanguageSheetFragment fragment = (SettingsLanguageSheetFragment) this;
            // This entry point exposes the component through a field named appComponent.
            AppComponent appComponent = ((FragmentEntryPoint) injector).appComponent;
            fragment.languageWords = appComponent.languageWords();
            // The provider result is cast to AppStateRepository; another bound type fails with
            // ClassCastException.
            fragment.appStateRepository = (AppStateRepository) appComponent.appStateRepositoryProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Outer check avoids locking after creation; inner check stops two first callers from each
        // making a manager.
        if (this.componentSupplier == null) {
            synchronized (this.componentLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentSupplier.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only if the host context is gone and the flag is false; otherwise the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through the injection library, falling back to the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // Wraps the cloned inflater's context so inflated views see a context tied to this
        // fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

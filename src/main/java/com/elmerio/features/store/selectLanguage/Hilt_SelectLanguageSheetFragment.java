/*
 * Wires dependencies into the language selection sheet. Attaching builds a context wrapper tied to
 * this fragment, then copies a schema store, a language store and language words from the
 * application component into the concrete SelectLanguageSheetFragment. A FragmentComponentManager
 * is created on first use under a lock and then reused by both injection and generatedComponent.
 * getContext and the layout inflater expose the wrapper, and view models are created through the
 * library's default factory.
 */
package com.elmerio.features.store.selectLanguage;

import app.datastore.AppStateRepository;
import app.datastore.SchemaPrefsRepository;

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

import languagesheet.SelectLanguageSheetFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SelectLanguageSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentManager; later calls keep this first wrapper.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Copied from the library's fix-disabled flag; decides whether getContext may still answer
     * after detach.
     */
    public boolean hiltContextAvailable;
    /**
     * Volatile, so a manager assigned under the lock is visible to the unlocked check in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentLock;
    /**
     * Guards injection so it happens at most once per instance.
     */
    public boolean injected;

    public Hilt_SelectLanguageSheetFragment() {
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
        // Passes on the first attach, when no wrapper exists yet; afterwards throws
        // IllegalStateException unless the wrapper's activity is the same one being attached.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Uses the superclass context directly, since the overridden getContext calls this
            // method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Marked done before the lookups, so a later attach or a failing provider never
            // repeats the work.
            this.injected = true;
            SelectLanguageSheetFragment_GeneratedInjector injector = (SelectLanguageSheetFragment_GeneratedInjector) this.generatedComponent();
            SelectLanguageSheetFragment fragment = (SelectLanguageSheetFragment) this;
            // This entry point exposes its component through a field named component.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            // Each provider result is cast to the field's type; a provider bound to another type
            // fails here with ClassCastException.
            fragment.schemaDataStore = (SchemaPrefsRepository) appComponent.schemaDataStoreProvider.get();
            fragment.languageDataStore = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
            fragment.languageWords = appComponent.languageWords();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Checks once without the lock and again inside it, so concurrent first calls still create
        // only one manager.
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
        // With the host context gone and the flag false, reports no context; otherwise the wrapper
        // already exists and is returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the injection library supply view models, falling back to the base factory passed
        // as delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // Builds a clone of the base inflater whose context is a wrapper bound to this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

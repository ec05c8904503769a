/*
 * Wires dependencies into the currency selection sheet. On attach it builds a context wrapper tied
 * to this fragment, then copies a store-settings reader, an app-state repository, a currency
 * writer and language words from the application component into fields of the concrete
 * SelectCurrencySheetFragment. The component comes from a FragmentComponentManager, created lazily
 * under a lock and shared by injection and the generatedComponent accessor. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw host context. Each attach path
 * creates the wrapper first and injects second.
 */
package com.elmerio.features.store.selectCurrency;

import app.datastore.AppStateRepository;
import app.datastore.CurrencyPrefsWriter;
import app.datastore.SchemaPrefsRepository;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;
import app.util.StoreSettingsReader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import currencysheet.SelectCurrencySheetFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SelectCurrencySheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call; volatile so the unlocked null check sees a
     * manager that another thread published.
     */
    public volatile FragmentComponentManager componentSupplier;
    /**
     * Monitor that guards creation of componentSupplier; final, so every thread locks the same
     * object.
     */
    public final Object componentLock;
    /**
     * Once true it stays true, so later attaches skip injection.
     */
    public boolean injected;
    /**
     * Wrapper context bound to this fragment, built once and then returned by getContext and used
     * for the activity check.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Mirrors the library's fix-disabled flag; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean hiltContextAvailable;

    public Hilt_SelectCurrencySheetFragment() {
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
        // Throws IllegalStateException when a wrapper already exists for another activity, for
        // example attached to activity A and later re-attached to B; the first attach passes
        // because the wrapper is still null.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Reads super.getContext because the overridden getContext calls back into this
            // method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the application component, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Set before any provider runs, so a repeated attach, or a provider that throws part
            // way, never starts a second injection.
            this.injected = true;
            // Relies on one component object implementing both the injector type and
            // FragmentEntryPoint; the cast of this needs the instance to be a
            // SelectCurrencySheetFragment, or ClassCastException follows.
            SelectCurrencySheetFragment_GeneratedInjector injector = (SelectCurrencySheetFragment_GeneratedInjector) this.generatedComponent();
            SelectCurrencySheetFragment fragment = (SelectCurrencySheetFragment) this;
            AppComponent appComponent = ((FragmentEntryPoint) injector).appComponent;
            fragment.storeSettingsReader = (StoreSettingsReader) appComponent.storeSettingsReaderProvider.get();
            // The provider is resolved but its value is not kept.
            SchemaPrefsRepository schemaPrefsRepository = (SchemaPrefsRepository) appComponent.schemaPrefsRepositoryProvider.get();
            fragment.appStateRepository = (AppStateRepository) appComponent.appStateRepositoryProvider.get();
            fragment.currencyPrefsWriter = (CurrencyPrefsWriter) appComponent.currencyPrefsWriterProvider.get();
            fragment.languageWords = appComponent.languageWords();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner test
        // stops two threads that both saw null from creating two managers.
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
        // Returns null only when the host context is gone and the flag is false; if the flag is
        // true, initComponentManager has already run, so the stored wrapper is returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through the injection library, with the base class factory as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // Clones the inflater around a wrapper tied to this fragment, so views inflated for the
        // sheet get that context instead of the bare host one.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

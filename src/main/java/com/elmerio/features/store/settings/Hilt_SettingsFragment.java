/*
 * Wires dependencies into the settings screen fragment, which extends BaseFragment rather than a
 * bottom sheet. On attach it creates a fragment-bound context wrapper, then fills fourteen fields
 * of the concrete SettingsFragment: language words plus repositories for local data, store
 * settings, categories, user preferences, currency, cart, app state, ids, settings, language
 * words, payment methods, schema and favorites. All come from the application component reached
 * through the fragment's lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out the wrapper, and view models go through the injection library's
 * factory.
 */
package com.elmerio.features.store.settings;

import app.datastore.AppStateRepository;
import app.datastore.CartRepository;
import app.datastore.CurrencyPrefsWriter;
import app.datastore.FavoritesRepository;
import app.datastore.IdRepository;
import app.datastore.LanguageWordsRepository;
import app.datastore.LocalDataRepository;
import app.datastore.PaymentMethodsSaver;
import app.datastore.SchemaPrefsRepository;
import app.datastore.SettingsRepository;
import app.datastore.StoreCategoryCache;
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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import settingsscreen.SettingsFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_SettingsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper context tied to this fragment; created on first need and reused after that.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Copied from the library's fix-disabled flag; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean hiltContextAvailable;
    /**
     * Lazily created manager; volatile so the unlocked read in generatedComponent sees a fully
     * published value.
     */
    public volatile FragmentComponentManager componentSupplier;
    /**
     * Lock object for creating componentSupplier; final, so all threads synchronize on the same
     * monitor.
     */
    public final Object componentLock;
    /**
     * Stops a second attach from repeating all fourteen lookups.
     */
    public boolean injected;

    public Hilt_SettingsFragment() {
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
        // First attach passes because no wrapper exists; a later attach to a different activity
        // than the wrapper's fails with IllegalStateException.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.injectFragment();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Reads super.getContext to avoid recursing through the overridden getContext, which
            // calls this method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Fills the fragment's dependencies from the fragment and application components, once.
    public final void injectFragment() {
        if (!this.injected) {
            // Flag goes up before the lookups, so if one provider throws, injection is not retried
            // on the next attach.
            this.injected = true;
            // The same component object must implement both this injector type and
            // FragmentEntryPoint.
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) this.generatedComponent();
            // This cast requires the running instance to be a SettingsFragment.
            SettingsFragment fragment = (SettingsFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) injector;
            AppComponent appComponent = entryPoint.component;
            // Language words come from a component method; the remaining fields come from provider
            // get calls.
            fragment.languageWords = appComponent.languageWords();
            // Each provider result is cast to the field's declared type; a provider bound to a
            // different type fails with ClassCastException at its line, leaving any later fields
            // null.
            fragment.localDataRepository = (LocalDataRepository) appComponent.switchingProvider15.get();
            fragment.storeSettingsReader = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
            fragment.storeCategoryCache = (StoreCategoryCache) appComponent.categoriesDataStoreProvider.get();
            fragment.userPreferencesRepository = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
            fragment.currencyPrefsWriter = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
            fragment.cartRepository = (CartRepository) appComponent.cartDataStoreProvider.get();
            fragment.appStateRepository = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
            fragment.idRepository = (IdRepository) appComponent.authApiProvider.get();
            fragment.settingsRepository = (SettingsRepository) appComponent.settingsDataStoreProvider.get();
            fragment.languageWordsRepository = (LanguageWordsRepository) appComponent.languageWordsDataStoreProvider.get();
            fragment.paymentMethodsSaver = (PaymentMethodsSaver) appComponent.paymentMethodsDataStoreProvider.get();
            fragment.schemaPrefsRepository = (SchemaPrefsRepository) appComponent.schemaDataStoreProvider.get();
            fragment.favoritesRepository = (FavoritesRepository) appComponent.switchingProvider7.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test avoids the lock after the first call, and the
        // inner test keeps racing threads from building two managers.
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
        // Null only when the host context is gone and the flag is false; a true flag means the
        // wrapper was already built, so it is returned.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view-model creation to the injection library, with the base factory as the
        // fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle disambiguatedStateOrNull) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(disambiguatedStateOrNull);
        // Clones the base inflater with a wrapper context bound to this fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}

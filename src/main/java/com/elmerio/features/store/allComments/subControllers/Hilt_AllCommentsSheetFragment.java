/*
 * Adds dependency injection to the all-comments bottom sheet, sitting between
 * BaseBottomSheetFragment and AllCommentsSheetFragment. A context wrapper bound to the fragment is
 * built on attach and returned by getContext, while a component manager, created when first
 * needed, supplies the component that inject reads. inject fills six fields of the subclass: five
 * from the AppComponent and one from the fragment-level entry point. Both onAttach overloads end
 * in the same guarded, one-time injection.
 */
package com.elmerio.features.store.allComments.subControllers;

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

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.markers.ConfigMarker;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AllCommentsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapper from the first attach; it is reused rather than rebuilt, which is what
     * lets onAttach(Activity) compare hosts.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    public final void initFragmentComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.generatedComponentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in as the delegate, and the returned factory lets view
        // models be created through the injection component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone get a context wrapped around this fragment, so they can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentComponentManager();
        inject();
    }

    // Before attaching, there is no context unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        // Example: after detach with disableGetContextFix false, this returns null; with it true,
        // the kept wrapper is returned although the base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initFragmentComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingContext = this.componentManager;
        // Fails when this fragment was attached before and its wrapper leads to a different
        // activity than the one now attaching.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        inject();
    }

    // Copies the dependencies from the component into the fragment, once.
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ConfigMarker entryPoint = (ConfigMarker) generatedComponent();
        AllCommentsSheetFragment fragment = (AllCommentsSheetFragment) this;
        // The component object is cast twice, so it must implement both ConfigMarker and
        // FragmentEntryPoint; the cast just above requires this instance to be an
        // AllCommentsSheetFragment.
        FragmentEntryPoint fragmentComponent = (FragmentEntryPoint) entryPoint;
        AppComponent appComponent = fragmentComponent.component;
        fragment.languageWords = appComponent.languageWords();
        fragment.analyticsTracker = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
        fragment.networkMonitor = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
        fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
        // Unlike the other fields, this one comes from the fragment-level entry point rather than
        // from AppComponent.
        fragment.sortAdapterHolder = fragmentComponent.getEntryPoint();
        fragment.imageLoader = (FavoritesRepository) appComponent.switchingProvider7.get();
    }
}

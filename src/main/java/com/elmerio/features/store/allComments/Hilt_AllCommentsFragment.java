/*
 * Wires dependency injection into the all-comments screen as an abstract layer between
 * BaseFragment and AllCommentsFragment. Attaching builds a context wrapper bound to the fragment
 * and, when first needed, a component manager. inject then copies five values from the
 * AppComponent, reached through the entry point, into fields of the concrete subclass. getContext
 * returns that same wrapper, the layout inflater is cloned onto a wrapper bound to this fragment,
 * and the view-model factory is routed through the component. Either onAttach overload can run
 * first, but injection happens only once.
 */
package com.elmerio.features.store.allComments;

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

import allcomments.AllCommentsFragment_GeneratedInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AllCommentsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager;
     * the lock below guards its creation.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    /**
     * The body runs only while componentManager is null, so the calls from both onAttach overloads
     * and from getContext build a single wrapper; the fix flag is read from the same base context
     * at that moment.
     */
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // When the host has an activity, androidx's Fragment.onAttach(Context) calls
        // onAttach(Activity), so the override below usually injects first and the two calls after
        // this line then do nothing.
        super.onAttach(context);
        initFragmentComponentManager();
        inject();
    }

    // Before attaching, there is no context unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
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
        // Example: the first attach finds null and passes; reattaching under the same activity
        // passes; reattaching under a new activity finds the old activity behind the kept wrapper
        // and fails with this message.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        inject();
    }

    // Copies the dependencies from the component into the fragment, once.
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before any lookup, so if a cast or provider below throws, the fragment stays marked
        // as injected and later attaches do not retry.
        this.injected = true;
        // The component object must implement both the entry-point type and FragmentEntryPoint,
        // and this object must be an AllCommentsFragment, or these casts throw.
        AllCommentsFragment_GeneratedInjector entryPoint = (AllCommentsFragment_GeneratedInjector) generatedComponent();
        AllCommentsFragment fragment = (AllCommentsFragment) this;
        AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
        fragment.languageWords = appComponent.languageWords();
        fragment.analyticsTracker = (AppStateRepository) appComponent.currentLanguageDataStoreProvider.get();
        fragment.networkMonitor = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
        fragment.imageLoader = (FavoritesRepository) appComponent.switchingProvider7.get();
        fragment.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
    }
}

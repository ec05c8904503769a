/*
 * Injects the product category screen's dependencies through Hilt when it attaches, and routes its
 * context, layout inflation and view model creation through the fragment's Hilt component. Either
 * attach overload first builds a context wrapper once, then runs a one-time injection. That
 * injection reaches the app component through the fragment entry point and writes its objects into
 * fields of the concrete ProductsCategoryFragment. The component manager is created lazily under a
 * lock, and getContext, the view model factory and the inflater all depend on the wrapper or that
 * component.
 */
package com.elmerio.features.store.productsCategory;

import app.datastore.CurrencyPrefsWriter;
import app.datastore.StoreCategoryCache;
import app.datastore.VerticalFlagProvider;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import events.ProductsCategoryInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Only usable as the superclass of ProductsCategoryFragment, because injectFragment casts this to
 * that type and would throw ClassCastException otherwise.
 */
public abstract class Hilt_ProductsCategoryFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentComponentManager;
    public boolean contextReady;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set once injection starts, so a later attach, or both onAttach overloads running during one
     * attach, cannot overwrite the injected fields.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fcm = fragmentComponentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // a fragment carried across activity recreation fails at once instead of keeping a
        // component tied to the old activity.
        Preconditions.checkState(fcm == null || FragmentComponentManager.findActivity(fcm) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        // Builds the wrapper only the first time; later calls, including every call from
        // getContext, return it unchanged and leave contextReady as it was.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only when the getContext fix is disabled, which lets getContext keep returning
            // the wrapper even after the base context becomes null.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The casts below expect the fragment component to implement both this injector and
            // FragmentEntryPoint; a component of another shape throws ClassCastException here.
            ProductsCategoryInjector holder = (ProductsCategoryInjector) generatedComponent();
            // Accessing 'ProductsCategoryFragment' fields here
            ProductsCategoryFragment fragment = (ProductsCategoryFragment) this;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) holder;
            AppComponent appComponent = entryPoint.component;
            fragment.categoryCache = (StoreCategoryCache) appComponent.categoriesDataStoreProvider.get();
            appComponent.settingsManagerProvider.get();
            fragment.currencyPrefsWriter = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
            fragment.languageWords = appComponent.languageWords();
            fragment.analyticsEvents = entryPoint.getEntryPoint();
            fragment.verticalFlagProvider = (VerticalFlagProvider) appComponent.switchingProvider21.get();
            fragment.appData = appComponent.provideAppData(appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once a manager exists, and the
        // second one stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context, either before attach or after detach with
        // the fix enabled, rather than building a wrapper around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models built by Hilt's fragment factory come from this fragment's component, and
        // other view models fall back to the base factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper bound to this fragment, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

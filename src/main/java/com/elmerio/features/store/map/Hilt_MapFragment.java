/*
 * Attaches a bottom-sheet map fragment to Hilt. On attach it wraps the base context in a
 * fragment-scoped wrapper and fills languageWords and settingsManager on the concrete MapFragment
 * from the component. The wrapper is built once and served by getContext and by the cloned layout
 * inflater, so views and later lookups share one graph. The component manager is created lazily
 * under a lock, and view models come from Hilt's factory layered over the base one.
 */
package com.elmerio.features.store.map;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import map.MapInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_MapFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built once from the base context in initComponentContext and never replaced; every later
     * call returns this same wrapper.
     */
    public FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = componentManager;
        // Fails with the message below when an earlier wrapper was made for a different activity,
        // because neither the wrapper nor the injected fields would be refreshed.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // The second null test stops a thread that waited on the lock from building a
                // second manager.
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
            // Flipped before any lookup, so injection happens at most once per instance even if a
            // provider below throws.
            injected = true;
            MapInjector configHolder = (MapInjector) generatedComponent();
            MapFragment entryPoint = (MapFragment) this;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) configHolder);
            entryPoint.languageWords = fragmentEntryPoint.component.languageWords();
            entryPoint.settingsManager = (StoreSettingsReader) fragmentEntryPoint.component.settingsManagerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null. The existing wrapper is still returned only when
        // hasHiltContext is true; otherwise callers get null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to Hilt's factory as its delegate rather than being replaced.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

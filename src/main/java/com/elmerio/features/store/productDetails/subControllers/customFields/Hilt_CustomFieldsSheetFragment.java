/*
 * Connects a bottom sheet fragment to Hilt-style injection. On attach it wraps the host context
 * once, lazily builds a single FragmentComponentManager, and casts the generated component to the
 * sheet's entry point. It then copies languageWords from the app component into the concrete
 * CustomFieldsSheetFragment. getContext and onGetLayoutInflater hand out the wrapped context, and
 * the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.elmerio.features.store.productDetails.subControllers.customFields;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import customfields.CustomFieldsComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_CustomFieldsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentManagerLock. It is volatile so a thread that reads it as
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Stays false until initializeComponentContext reads the flag, so before the first attach
     * getContext returns null whenever the base context is null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the injection block so it runs only once, even when both onAttach overloads fire for
     * the same attach.
     */
    public boolean injected = false;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapped context on the first call; later calls keep that first wrapper.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CustomFieldsComponent entryPoint
                    = (CustomFieldsComponent) generatedComponent();
            // The cast assumes this instance is a CustomFieldsSheetFragment; any other subclass
            // throws ClassCastException here.
            CustomFieldsSheetFragment fragment = (CustomFieldsSheetFragment) this;
            // The entry point must also be a FragmentEntryPoint exposing the AppComponent, which
            // supplies languageWords for the fragment.
            AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
            fragment.languageWords = appComponent.languageWords();
            appComponent.provideAppData(appComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be the one passed in. Otherwise
        // checkState throws IllegalStateException, which blocks reuse of a retained fragment under
        // a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CustomFieldsComponent entryPoint
                    = (CustomFieldsComponent) generatedComponent();
            CustomFieldsSheetFragment fragment = (CustomFieldsSheetFragment) this;
            AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
            fragment.languageWords = appComponent.languageWords();
            appComponent.provideAppData(appComponent);
        }
    }

    @Override
    public final Context getContext() {
        // A null base context gives null unless the fix flag is disabled. In that case the method
        // falls through and returns the existing or newly built wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() rather than getContext(), because the override calls back
            // into this method and would recurse.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory as the delegate, so Hilt's factory can fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager is set, and
        // the second read under the lock stops two threads from each creating one.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a context wrapper, so views inflated by this sheet get a
        // context tied to the fragment's component.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

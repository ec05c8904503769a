/*
 * Wires the write-note sheet into dependency injection on attach. After the base attach, a context
 * wrapper bound to this fragment is created once, and languageWords on WriteNoteSheetFragment is
 * set from the component behind FragmentEntryPoint. getContext returns that wrapper, the layout
 * inflater is cloned with a second wrapper of its own, and the fragment component is created
 * lazily under componentLock.
 */
package com.elmerio.features.store.cart.subControllers;

import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import injectors.WriteNoteSheetEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_WriteNoteSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and never reset, so getContext keeps returning it after detach
     * when the fix is disabled.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Flipped before the component lookup so the injection body runs at most once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        // The base attach must complete before the wrapper is built from super.getContext().
        super.onAttach(context);
        ensureComponentManager();
        injectFragmentFields();
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // An existing wrapper bound to another activity makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // Guarded calls: a second onAttach during the same attach returns early from both.
        injectFragmentFields();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectFragmentFields() {
        if (!injected) {
            injected = true;
            // The component must implement WriteNoteSheetEntryPoint, or ClassCastException is
            // thrown.
            WriteNoteSheetEntryPoint entryPoint = (WriteNoteSheetEntryPoint) generatedComponent();
            WriteNoteSheetFragment fragment = (WriteNoteSheetFragment) this;
            FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) entryPoint;
            fragment.languageWords = fragmentEntryPoint.component.languageWords();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free after the first call; the recheck inside the lock keeps racing threads from
        // building two holders.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: when detached, super.getContext() is null. Flag false gives null; flag true
        // gives the wrapper from the last attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory handles any view model the injection factory does not.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper for this fragment, so views inflated from it can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

package com.elmerio.bases;

import basecomponents.DialogComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Abstract Hilt-generated base class for dialog fragments.
 *
 * It extends [DialogFragment] and is extended by [BaseDialogFragment].
 * The class sets up the Hilt component manager, handles context wrapping,
 * and triggers field injection at proper lifecycle points.
 *
 */
public abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Holds the current Hilt context wrapper used by the fragment.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Indicates whether the base context (activity/application) is available.
     */
    public boolean hasBaseContext;

    /**
     * Reference to the actual generated component manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object for synchronizing access to componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Flag to prevent multiple injections.
     */
    public boolean injected = false;

    /**
     * Creates and returns the Hilt component as [Object] (cast internally later).
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // stops two threads each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller gets the component of the single manager, whichever thread created it.
        return componentManager.generatedComponent();
    }

    /**
     * Returns the fragment context wrapped for Hilt injection.
     */
    @Override
    public final Context getContext() {
        // Null only before any attach; after the first attach hasBaseContext keeps this returning
        // the cached wrapper even once super.getContext() is null again.
        if (super.getContext() == null && !hasBaseContext) return null;

        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Ensures Hilt-aware ViewModel factory is used.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses cannot swap out the Hilt factory; the framework default is passed
        // in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when fragment is attached to a context (before onCreate).
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();

        // This inlines the injection step; injected is set before the call, so a failing injection
        // is never retried.
        if (!injected) {
            injected = true;
            ((DialogComponent) generatedComponent()).injectBaseDialogFragment((BaseDialogFragment) this);
        }
    }

    /**
     * Returns a LayoutInflater wrapped with Hilt context for view injection.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per inflater keeps inflated views tied to this fragment, not to the
        // cached contextWrapper.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates or reuses a context wrapper for Hilt injection.
     */
    public final void ensureContextWrapper() {
        // Created only on the first call and never replaced, so it keeps the first context it saw.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Recorded at creation so getContext can tell "never attached" apart from "detached
            // after attach".
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant of onAttach that takes [Activity] instead of [Context].
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Guard against multiple different activity attachments
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same activity as the stored wrapper; otherwise
        // checkState fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        // Runs after the check so the first attach, with no wrapper yet, always passes.
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((DialogComponent) generatedComponent()).injectBaseDialogFragment((BaseDialogFragment) this);
        }
    }
}

/*
 * Gives the signup success bottom sheet a Hilt-aware context and, on first attach, sets its
 * languageWords field from the app component. Despite its name, injectMembers only builds the
 * context wrapper; the injection itself is written inline in each onAttach overload after
 * super.onAttach and the wrapper setup. generatedComponent builds the fragment component manager
 * once, under componentLock. The injected flag lets only the first attach inject, even when both
 * overloads run.
 */
package com.elmerio.features.authentication.singupSuccessDialog;

import signupsuccess.SignupSuccessInjector;

import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_SignupSuccessBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Returned by getContext; built once and never reset, so it stays bound to the first host.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so a thread that skips the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * True when Hilt's getContext fix flag is disabled, letting getContext return the wrapper
     * after detach.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    // Wraps the base context once so Hilt can resolve the fragment's components.
    public final void injectMembers() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the same base context the wrapper was made from.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check keeps it to one instance.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and hasBaseContext is false, so null is
        // returned and no wrapper is built.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectMembers();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines Hilt's view model factory with the superclass's default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Must run before injectMembers so a base context exists to wrap.
        super.onAttach(context);
        injectMembers();
        // If super.onAttach(context) forwarded to onAttach(Activity), that call has already
        // injected and this block is skipped.
        if (!this.injected) {
            this.injected = true;
            SignupSuccessInjector signupSuccessInjector = (SignupSuccessInjector) generatedComponent();
            // This instance must be a SignupSuccessBottomSheetFragment or the cast throws
            // ClassCastException.
            SignupSuccessBottomSheetFragment signupSuccessBottomSheetFragment = (SignupSuccessBottomSheetFragment) this;
            signupSuccessBottomSheetFragment.languageWords = ((FragmentEntryPoint) signupSuccessInjector).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentManager;
        // First attach passes with a null wrapper; attaching later to another activity throws
        // IllegalStateException because the wrapper is kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectMembers();
        if (!this.injected) {
            this.injected = true;
            SignupSuccessInjector signupSuccessInjector = (SignupSuccessInjector) generatedComponent();
            SignupSuccessBottomSheetFragment signupSuccessBottomSheetFragment = (SignupSuccessBottomSheetFragment) this;
            signupSuccessBottomSheetFragment.languageWords = ((FragmentEntryPoint) signupSuccessInjector).component.languageWords();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped for this fragment, through which Hilt can
        // reach its components.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

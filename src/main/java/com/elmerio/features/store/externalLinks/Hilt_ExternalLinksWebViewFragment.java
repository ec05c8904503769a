/*
 * Hooks the external-links web view fragment into Hilt without setting any fields. On attach, both
 * onAttach overloads wrap the host context in a Hilt FragmentContextWrapper and, only on the first
 * attach, resolve the fragment's component through generatedComponent, which creates its
 * FragmentComponentManager on first use. getContext and onGetLayoutInflater then supply the
 * wrapped context, and ViewModels come from Hilt's default factory. Injection is written inline in
 * each overload rather than in a shared method, so any change has to be made in both places.
 */
package com.elmerio.features.store.externalLinks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import webview.WebviewEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ExternalLinksWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach; after that the same wrapper is returned by getContext.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Taken from the base context alongside the wrapper; when false, getContext returns null while
     * detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so a manager created under the lock is fully visible to callers that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so the component lookup happens only once per instance.
     */
    public boolean injected = false;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() because the overridden getContext would loop back into this
            // method.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same block as in the Activity overload below; keep the two in step.
        if (!this.injected) {
            this.injected = true;
            // Resolving the component here makes a missing or misconfigured component fail at
            // attach time, not later.
            WebviewEntryPoint entryPoint = (WebviewEntryPoint) generatedComponent();
            ExternalLinksWebViewFragment fragment = (ExternalLinksWebViewFragment) this;
            // Nothing to inject; only the component is null-checked
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Rejects reattaching to another Activity while the existing wrapper still points at the
        // first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            WebviewEntryPoint entryPoint = (WebviewEntryPoint) generatedComponent();
            ExternalLinksWebViewFragment fragment = (ExternalLinksWebViewFragment) this;
            // Nothing to inject; only the component is null-checked
            entryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached fragments get null here unless the fix was disabled when the wrapper was
        // created.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapped context, so views inflated in this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

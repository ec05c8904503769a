/*
 * Connects the QR code preview fragment to Hilt without setting any of its fields. On attach it
 * wraps the host context once, builds the fragment component, and looks up the injector. The
 * component manager is created lazily under a lock and then reused. getContext, the view model
 * factory and the layout inflater all hand out versions built on that wrapper, so attach must
 * happen before any of them give a usable context.
 */
package com.elmerio.features.appPreviewQrCode;

import preview.AppPreviewQrCodeInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AppPreviewQrCodeFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContext from the base fragment's context and never reset, so a later
     * attach reuses it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run during one attach.
     */
    public boolean injected = false;
    /**
     * Only written inside initContext, so when it is true the wrapper already exists.
     */
    public boolean disableGetContext;

    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse while the wrapper is still null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag read at the first attach is set; in
        // that case it returns the wrapper kept from that attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed as the delegate, so view models can come from Hilt's factory
        // or from the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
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
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() is set before initContext builds the wrapper
        // from it.
        super.onAttach(context);
        initContext();
        if (!injected) {
            // The flag is set before the lookup, so if a cast throws, the flag stays true and a
            // later attach does not try again.
            injected = true;
            // Throws ClassCastException if the component does not implement the injector
            // interface.
            AppPreviewQrCodeInjector injector = (AppPreviewQrCodeInjector) generatedComponent();
            AppPreviewQrCodeFragment fragment = (AppPreviewQrCodeFragment) this;
            // Nothing to inject; only checks that the injector is present.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // Example: an instance that kept its wrapper from activity A and is then attached to
        // activity B fails here with IllegalStateException. A first attach, with a null wrapper,
        // always passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            AppPreviewQrCodeInjector injector = (AppPreviewQrCodeInjector) generatedComponent();
            AppPreviewQrCodeFragment fragment = (AppPreviewQrCodeFragment) this;
            // Nothing to inject; only checks that the injector is present.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around this inflater and tied to
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Ties the host login fragment to Hilt and fills its appData and localDataRepository fields on
 * attach. Both onAttach overloads first build the wrapped context through initContext and then
 * call inject. inject looks up the lazily created fragment component and reads the values from the
 * app component it exposes. The injected flag keeps the fields from being assigned twice, and
 * getContext, the view model factory and the layout inflater return Hilt-aware versions.
 */
package com.elmerio.features.authentication.hostLogin;

import app.datastore.LocalDataRepository;

import hostlogin.HostLoginInjector;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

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


public abstract class Hilt_HostLoginFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Only set inside initContext, so it can be true only once the wrapper exists.
     */
    public boolean disableGetContext;

    public final void initContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() because calling the overridden getContext here would loop
            // back into initContext.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag is set; then the wrapper from the
        // earlier attach is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so that two racing threads still create only one
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs at most once per instance. The concrete class must be HostLoginFragment, or the cast
     * throws ClassCastException.
     */
    public final void inject() {
        if (!injected) {
            // Set before any lookup, so an exception below leaves it true and injection is not
            // retried.
            injected = true;
            HostLoginInjector injector = (HostLoginInjector) generatedComponent();
            HostLoginFragment hostLoginFragment = (HostLoginFragment) this;
            // The injector must also be a FragmentEntryPoint, and its component field supplies
            // both values assigned below.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            // The app component is passed to its own provideAppData method to produce the value.
            hostLoginFragment.appData = appComponent.provideAppData(appComponent);
            // The provider's result is cast, so a binding of another type throws
            // ClassCastException here.
            hostLoginFragment.localDataRepository = (LocalDataRepository) appComponent.switchingProvider15.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so that initContext has a real context to wrap.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to another activity, for
        // example when the instance is reattached after its activity was recreated.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a context wrapped around the original, so inflated views can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

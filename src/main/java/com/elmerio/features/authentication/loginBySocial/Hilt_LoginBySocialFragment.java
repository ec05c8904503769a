/*
 * Ties the social login fragment to Hilt and sets its userPreferencesRepository field on attach.
 * Both onAttach overloads build the wrapped context through initContext and then call inject.
 * inject takes the repository from the app component reached through the lazily created fragment
 * component. The injected flag limits this to one assignment per instance. getContext, the view
 * model factory and the layout inflater return Hilt-aware versions built on the same wrapper.
 */
package com.elmerio.features.authentication.loginBySocial;

import app.datastore.UserPreferencesRepository;

import app.util.FragmentEntryPoint;

import sociallogin.LoginBySocialInjector;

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


public abstract class Hilt_LoginBySocialFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach from the base context and reused afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a thread that skips the lock still sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Set only inside initContext, so a true value means the wrapper exists.
     */
    public boolean disableGetContext;

    public final void initContext() {
        if (contextWrapper == null) {
            // super.getContext() avoids a loop through the overridden getContext while the wrapper
            // is still null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag is set; then the wrapper from the
        // earlier attach is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the delegate behind Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The null check is repeated under the lock so that only one manager is ever created.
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
     * Runs once per instance. The concrete class must be LoginBySocialFragment or the cast throws
     * ClassCastException.
     */
    public final void inject() {
        if (!injected) {
            // Set before the lookups, so a failure leaves it true and later attaches do not retry.
            injected = true;
            LoginBySocialInjector injector = (LoginBySocialInjector) generatedComponent();
            LoginBySocialFragment loginBySocialFragment = (LoginBySocialFragment) this;
            // The injector must also be a FragmentEntryPoint. The provider's value is cast, so a
            // binding of another type throws here.
            loginBySocialFragment.userPreferencesRepository = (UserPreferencesRepository) ((FragmentEntryPoint) injector).component.userDataStoreProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so the base context exists for initContext.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity.
        // A first attach always passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps the original one, so inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

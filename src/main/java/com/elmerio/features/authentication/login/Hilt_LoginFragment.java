/*
 * Ties the login fragment to Hilt and fills its languageWords and storeSettingsReader fields on
 * attach. Both onAttach overloads build the wrapped context through initContext and then call
 * inject. inject reads the values from the app component reached through the lazily created
 * fragment component. The injected flag stops the fields being assigned twice. getContext, the
 * view model factory and the layout inflater return Hilt-aware versions.
 */
package com.elmerio.features.authentication.login;

import app.util.StoreSettingsReader;
import app.util.FragmentEntryPoint;
import app.util.AppComponent;

import login.LoginInjector;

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


public abstract class Hilt_LoginFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once from the base context on the first attach and kept afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Only assigned in initContext, so true implies the wrapper exists.
     */
    public boolean disableGetContext;

    public final void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext(), since the overridden getContext calls initContext and would
            // recurse.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null unless the flag is set; in that case the wrapper from the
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
        // Double-checked locking keeps manager creation to one instance even under concurrent
        // calls.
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
     * At most one injection per instance. The concrete class must be LoginFragment or the cast
     * throws ClassCastException.
     */
    public final void inject() {
        if (!injected) {
            // Set first, so an exception from the lookups leaves it true and injection is not
            // retried.
            injected = true;
            LoginInjector injector = (LoginInjector) generatedComponent();
            LoginFragment loginFragment = (LoginFragment) this;
            // The injector must also be a FragmentEntryPoint, whose component supplies both values
            // below.
            AppComponent appComponent = ((FragmentEntryPoint) injector).component;
            loginFragment.languageWords = appComponent.languageWords();
            // The provider result is cast to StoreSettingsReader, so a binding of another type
            // throws ClassCastException.
            loginFragment.storeSettingsReader = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super first so initContext can wrap a non-null base context.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        // IllegalStateException if the kept wrapper's activity is not this activity, for example
        // after the instance is reattached to a recreated activity.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the fragment receive a context wrapped around this inflater, linked
        // to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Gives the host profile editing fragment a Hilt fragment component and checks during attach that
 * the app component can be reached. Unlike the other fragments, this one assigns no fields: each
 * onAttach overload builds the context wrapper, fetches the component once, casts this to
 * HostEditProfileFragment and checks that the entry point's AppComponent is non-null. The
 * component manager is created lazily with double-checked locking. getContext and
 * onGetLayoutInflater both supply the wrapped context.
 */
package com.elmerio.features.store.hostProfile;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import hostprofile.HostProfileComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_HostEditProfileFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager only after it has
     * been fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Wrapped host context, created once by ensureComponentManager and then returned by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentComponentManager;
    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so repeated attach calls keep the first wrapper and flag.
     */
    public final void ensureComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before the component is fetched. If both attach overloads run, the cast
        // and the null check therefore happen once.
        if (!this.injected) {
            this.injected = true;
            HostProfileComponent component = (HostProfileComponent) generatedComponent();
            HostEditProfileFragment hostEditProfileFragment = (HostEditProfileFragment) this;
            // Preconditions.checkNotNull throws if the entry point has no AppComponent, so attach
            // fails early instead of later at first use.
            Preconditions.checkNotNull(((FragmentEntryPoint) component).component);
        }
    }

    @Override // hilt.AdsHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Only the first thread to take the lock creates the manager. A thread that was
            // waiting sees it is non-null and skips creation.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true, the saved wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.fragmentComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentComponentManager;
        boolean sameActivity = true;
        // A missing wrapper counts as the same activity, so the first attach always passes. Only a
        // second attach to a different activity fails checkState.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            HostProfileComponent component = (HostProfileComponent) generatedComponent();
            HostEditProfileFragment hostEditProfileFragment = (HostEditProfileFragment) this;
            Preconditions.checkNotNull(((FragmentEntryPoint) component).component);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on the wrapped context so that views it creates can find this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

/*
 * Sets up the Hilt wiring beneath PaymentDisableSheetFragment, a bottom-sheet fragment. Either
 * attach overload builds a context wrapper once, then on first entry casts the component straight
 * to FragmentEntryPoint and sets the subclass's languageWords from its AppComponent. Both
 * overloads carry the same inline injection, guarded by the injected flag. The wrapper is what
 * getContext returns and what inflated views receive. The component manager is created lazily
 * under a lock.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_PaymentDisableSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper viewComponentManager;

    public boolean contextFixEnabled;

    /**
     * Volatile so that the lock-free read in generatedComponent sees a completely constructed
     * manager or null.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

    public final Object lock = new Object();


    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (lock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the single stored manager on every call.
        return fragmentComponentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper manager = viewComponentManager;
        // Passes when no wrapper exists yet, which is the first attach. Afterwards it passes only
        // if the wrapper's activity is the same instance as the one now attaching, so a move to
        // another activity fails.
        Preconditions.checkState(
                manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initViewComponentManager();
        if (!injected) {
            // Flipped first, so if both overloads run for one attach, only the first one injects,
            // and a failure below is not retried.
            injected = true;
            // Unlike the sibling sheets, the component is cast directly to FragmentEntryPoint; a
            // component of any other type throws ClassCastException here.
            FragmentEntryPoint generatedInjector = (FragmentEntryPoint) generatedComponent();
            PaymentDisableSheetFragment paymentDisableSheetFragment = (PaymentDisableSheetFragment) this;
            paymentDisableSheetFragment.languageWords = generatedInjector.component.languageWords();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initViewComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint generatedInjector = (FragmentEntryPoint) generatedComponent();
            PaymentDisableSheetFragment paymentDisableSheetFragment = (PaymentDisableSheetFragment)this;
            paymentDisableSheetFragment.languageWords = generatedInjector.component.languageWords();
        }
    }

    public final void initViewComponentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only when the wrapper is first built; getContext consults it.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when no base context exists and the flag is false; otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initViewComponentManager();
        return viewComponentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the superclass's default factory and returns the factory for this sheet's
        // ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }
}

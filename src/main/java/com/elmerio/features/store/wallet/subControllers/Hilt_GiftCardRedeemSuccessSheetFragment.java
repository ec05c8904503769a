/*
 * Attaches a bottom sheet fragment to Hilt and assigns its languageWords field from the app
 * component the first time it attaches. Both attach overloads wrap the host context through
 * inject() and then share an injected flag, so the assignment happens once. The component manager
 * is created on first demand under a lock. getContext, the view model factory and the inflater all
 * hand out this fragment's wrapper or component.
 */
package com.elmerio.features.store.wallet.subControllers;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import walletsheets.GiftCardRedeemSuccessComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GiftCardRedeemSuccessSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first inject(); after that, onAttach(Activity) uses it for the same-activity
     * check.
     */
    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    /**
     * A dedicated lock for creating the manager, kept separate from the fragment instance itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // inject() runs on every attach, but only the first call builds a wrapper.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GiftCardRedeemSuccessSheetFragment) this).languageWords = ((FragmentEntryPoint) (GiftCardRedeemSuccessComponent) generatedComponent()).component.languageWords();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is this one; otherwise
        // it fails with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GiftCardRedeemSuccessSheetFragment) this).languageWords = ((FragmentEntryPoint) (GiftCardRedeemSuccessComponent) generatedComponent()).component.languageWords();
    }

    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the moment the wrapper is built, and not refreshed
            // later.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is built once, and each call then asks it for the component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The wrapper is returned whenever a host context exists, or always when
        // disableGetContextFix is true; otherwise the result is null.
        if (super.getContext() != null || this.disableGetContextFix) {
            inject();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is kept as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}

/*
 * Links a bottom sheet fragment to Hilt; on its first attach, the fragment's languageWords field
 * is filled from the app component. inject() builds the fragment context wrapper once and reads
 * the disableGetContextFix flag, while generatedComponent creates the component manager once under
 * a lock. The injected flag shared by both attach overloads stops a second injection, and
 * getContext and the inflater return the wrapper.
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

import walletsheets.WalletGiftCardComponent;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WalletGiftCardBottomSheet<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Created on the first generatedComponent call; volatile so threads that skip the lock still
     * see a manager set under it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Stays true after the first attach, so later attaches skip the languageWords lookup.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already run, so super.getContext() is the host when inject() builds
        // the wrapper.
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WalletGiftCardBottomSheet) this).languageWords = ((FragmentEntryPoint) (WalletGiftCardComponent) generatedComponent()).component.languageWords();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before inject(), so a wrapper from an earlier attach can be compared with this
        // activity.
        FragmentContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WalletGiftCardBottomSheet) this).languageWords = ((FragmentEntryPoint) (WalletGiftCardComponent) generatedComponent()).component.languageWords();
    }

    public final void inject() {
        // The guard keeps the first wrapper, so a second attach to the same activity reuses it.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so that two threads racing past the outer check create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: a null host context with the flag false gives null; a present host context
        // gives the wrapper, built now if it is still missing.
        if (super.getContext() != null || this.disableGetContextFix) {
            inject();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // createContextWrapper is given the inflater, and the clone uses the resulting context for
        // views that this fragment inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

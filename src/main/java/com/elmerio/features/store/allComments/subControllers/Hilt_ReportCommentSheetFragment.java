package com.elmerio.features.store.allComments.subControllers;

import app.util.FragmentEntryPoint;

import app.checks.FragmentViewModels;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.j_2;

import j4.a_2;

import app.components.AdsHolder;

import app.markers.StateMarker;

import app.ui.support.MiscUtils;

import app.viewmodels.ViewModelFactories;

/**
 * Base for the report sheet; it only needs languageWords, so injection is inlined into both
 * onAttach overloads.
 */
public abstract class Hilt_ReportCommentSheetFragment<VB extends a_2, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements AdsHolder {
    public j_2 componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    public final void initFragmentComponentManager() {
        // Kept from the first call, so the flag reflects the first context.
        if (this.componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.disableGetContextFix = MiscUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so only one manager is created even under concurrent access.
        if (this.generatedComponentManager == null) {
            synchronized (this.generatedComponentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentComponentManager();
        // Whichever overload runs first injects, and the other returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReportCommentSheetFragment) this).languageWords = ((FragmentEntryPoint) ((StateMarker) generatedComponent())).appComponent.languageWords();
    }

    // Before attaching, there is no context unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        // When the fix is enabled, a detached sheet returns null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initFragmentComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 existingContext = this.componentManager;
        // Fails if the sheet is attached again to a different activity.
        FragmentViewModels.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReportCommentSheetFragment) this).languageWords = ((FragmentEntryPoint) ((StateMarker) generatedComponent())).appComponent.languageWords();
    }
}

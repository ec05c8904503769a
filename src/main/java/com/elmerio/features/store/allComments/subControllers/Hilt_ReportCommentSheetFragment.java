/*
 * Gives the report-comment bottom sheet the same injection plumbing as the other sheets, but the
 * only dependency it sets is languageWords, taken from the AppComponent. The injection steps are
 * written inline in both onAttach overloads rather than in a separate method. Each copy is guarded
 * by the same injected flag, so the lookup runs once. A context wrapper built on attach backs
 * getContext, the layout inflater is cloned onto a wrapper bound to this fragment, and a component
 * manager created when first needed supplies the component object.
 */
package com.elmerio.features.store.allComments.subControllers;

import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.markers.StateMarker;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_ReportCommentSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile plus the lock below give one manager per fragment even if generatedComponent is
     * first called from two threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

    /**
     * No-op once the wrapper exists; the flag saying whether the getContext fix is disabled is
     * captured alongside it and not re-read.
     */
    public final void initFragmentComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // With an activity host this super call runs onAttach(Activity) below first, so by the
        // time the check after it runs, injected is normally already true.
        super.onAttach(context);
        initFragmentComponentManager();
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a failing cast leaves it true and no later attach
        // tries again.
        this.injected = true;
        ((ReportCommentSheetFragment) this).languageWords = ((FragmentEntryPoint) ((StateMarker) generatedComponent())).component.languageWords();
    }

    // Before attaching, there is no context unless the getContext fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initFragmentComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingContext = this.componentManager;
        // Blocks reuse across activities: a wrapper left from an earlier attach must lead to the
        // same activity that is attaching now.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReportCommentSheetFragment) this).languageWords = ((FragmentEntryPoint) ((StateMarker) generatedComponent())).component.languageWords();
    }
}

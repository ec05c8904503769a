/*
 * Injects the blogs list fragment, as an abstract layer between BaseFragment and BlogsFragment. It
 * holds a context wrapper bound to the fragment, built on attach and returned by getContext, plus
 * a component manager created when first needed. inject, reached from either onAttach overload,
 * runs once. It fills two subclass fields from the AppComponent: languageWords and appData.
 */
package com.elmerio.features.store.blogs;

import app.blogs.CategoryMarker;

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
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_BlogsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call, then fixed; onAttach(Activity) relies on it
     * to tell whether the host activity changed.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix = false;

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
        // The superclass factory becomes the fallback inside the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // For an activity host, androidx's Fragment.onAttach(Context) delegates to
        // onAttach(Activity), which injects, so the next two calls here usually find their work
        // done.
        super.onAttach(context);
        initFragmentComponentManager();
        inject();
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
        // Example: attached under activity A, detached, then attached under activity B; the stored
        // wrapper still leads to A, so the check fails.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentComponentManager();
        inject();
    }

    // Copies the dependencies from the component into the fragment, once.
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Marked before the casts, so an exception below still leaves later attaches skipping
        // injection.
        this.injected = true;
        // Requires the component object to implement CategoryMarker and FragmentEntryPoint, and
        // this instance to be a BlogsFragment.
        CategoryMarker entryPoint = (CategoryMarker) generatedComponent();
        BlogsFragment fragment = (BlogsFragment) this;
        AppComponent appComponent = ((FragmentEntryPoint) entryPoint).component;
        fragment.languageWords = appComponent.languageWords();
        // appData is built by passing the AppComponent to its own provideAppData method rather
        // than through a provider.
        fragment.appData = appComponent.provideAppData(appComponent);
    }
}

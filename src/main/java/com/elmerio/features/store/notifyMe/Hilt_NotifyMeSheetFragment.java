/*
 * Connects the notify-me bottom sheet to Hilt: attaching builds a fragment-scoped context wrapper
 * once and then copies languageWords from the component into NotifyMeSheetFragment. The same
 * wrapper backs getContext and the cloned layout inflater, and view models come from Hilt's
 * factory over the base one.
 */
package com.elmerio.features.store.notifyMe;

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

import notifyme.NotifyMeSheetInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_NotifyMeSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Null until the first initComponentContext call; afterwards fixed for the life of this
     * instance.
     */
    public FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    /**
     * Both onAttach overloads call injectFragment, so this flag is what makes the second call a
     * no-op.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must precede initComponentContext, which reads super.getContext() to
        // build the wrapper.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper currentContext = componentManager;
        // Passes when there is no wrapper yet or when the existing one traces back to this
        // activity. Otherwise it fails rather than keep a wrapper tied to another activity.
        Preconditions.checkArgument(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // Only threads that saw null contend for the lock; the inner test makes exactly one of
            // them create the manager.
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Runs at most once per instance; later calls keep the first wrapper and the
        // hasHiltContext value read alongside it.
        if (componentManager == null) {
            Context parentContext = super.getContext();
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Private, unlike initComponentContext, so only the two onAttach overloads trigger injection.
     */
    private void injectFragment() {
        if (!injected) {
            injected = true;
            // A component that does not implement NotifyMeSheetInjector and FragmentEntryPoint, or
            // a subclass other than NotifyMeSheetFragment, throws ClassCastException in these
            // casts.
            NotifyMeSheetInjector appConfig = (NotifyMeSheetInjector) generatedComponent();
            NotifyMeSheetFragment entryPoint = (NotifyMeSheetFragment) this;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) appConfig);
            entryPoint.languageWords = fragmentEntryPoint.component.languageWords();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is null and hasHiltContext is false.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives the logout confirmation bottom sheet a Hilt-aware context and fills its languageWords
 * field from the app component when it attaches. The context wrapper is built lazily by
 * injectMembers, which getContext and both onAttach overloads call, while generatedComponent
 * builds the fragment's component manager once under a lock. Injection happens on the first
 * onAttach only, guarded by the injected flag, and must follow super.onAttach so a base context
 * exists to wrap. The generated component is cast to the logout injector and then to
 * FragmentEntryPoint, so the component must implement both.
 */
package com.elmerio.features.authentication.logoutDialog;

import logout.LogoutConfirmationInjector;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.FragmentEntryPoint;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_LogoutConfirmationBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Returned by getContext; created once and never reset, so it stays tied to the first host it
     * wrapped.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread wrote.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * True when Hilt's getContext fix flag is disabled; getContext then keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean hasBaseContext;
    /**
     * Set on the first attach so a second onAttach call does not assign languageWords again.
     */
    public boolean injected = false;

    // Wraps the base context once so Hilt can resolve the fragment's components.
    public final void injectMembers() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context the wrapper was built from, and only
            // once, together with the wrapper.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the usual path skips the lock, and the inner check keeps two
        // racing threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach super.getContext() is null and hasBaseContext is still false, so
        // null is returned instead of wrapping a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectMembers();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines Hilt's view model factory with the factory the superclass would return.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when injectMembers wraps it.
        super.onAttach(context);
        injectMembers();
        // When androidx's onAttach(Context) forwards to onAttach(Activity), that nested call
        // injects first and this guard then skips the work.
        if (!this.injected) {
            this.injected = true;
            LogoutConfirmationInjector logoutConfirmationInjector = (LogoutConfirmationInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a
            // LogoutConfirmationBottomSheetFragment.
            LogoutConfirmationBottomSheetFragment logoutConfirmationBottomSheetFragment = (LogoutConfirmationBottomSheetFragment) this;
            logoutConfirmationBottomSheetFragment.languageWords = ((FragmentEntryPoint) logoutConfirmationInjector).component.languageWords();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // The first attach passes because the wrapper is still null; since componentManager is
        // never cleared, attaching later to a different activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectMembers();
        if (!this.injected) {
            this.injected = true;
            LogoutConfirmationInjector logoutConfirmationInjector = (LogoutConfirmationInjector) generatedComponent();
            LogoutConfirmationBottomSheetFragment logoutConfirmationBottomSheetFragment = (LogoutConfirmationBottomSheetFragment) this;
            logoutConfirmationBottomSheetFragment.languageWords = ((FragmentEntryPoint) logoutConfirmationInjector).component.languageWords();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated from this fragment's layouts get a context wrapped for this fragment, so
        // Hilt can find the fragment's components from them.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

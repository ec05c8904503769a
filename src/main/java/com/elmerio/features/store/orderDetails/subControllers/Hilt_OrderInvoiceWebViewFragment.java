/*
 * Hooks the order-invoice web view fragment into Hilt and runs its one-time setup on first attach.
 * The setup takes the fragment component from a lazily built FragmentComponentManager, casts it to
 * OrderInvoiceWebViewEntryPoint and then FragmentEntryPoint, and reaches an AppComponent. It
 * passes that component to its own provideAppData and then reads languageWords into the fragment.
 * Context lookups and layout inflation go through FragmentContextWrapper instances around the host
 * context, and ViewModels are created through the factory from DefaultViewModelFactories. State
 * kept across calls is the injected flag, the wrapper and the manager.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import orderdetails.OrderInvoiceWebViewEntryPoint;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_OrderInvoiceWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs; it is then reused for every later lookup.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the injection block so it runs once even though one attach can pass through both
     * onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderInvoiceWebViewEntryPoint entryPoint = (OrderInvoiceWebViewEntryPoint) generatedComponent();
            OrderInvoiceWebViewFragment fragment = (OrderInvoiceWebViewFragment) this;
            AppComponent component = ((FragmentEntryPoint) entryPoint).component;
            // provideAppData runs before languageWords is read, so whatever it sets up on the
            // component is in place when the words are fetched.
            component.provideAppData(component);
            fragment.languageWords = component.languageWords();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Wraps the raw host context from super.getContext(), skipping this class's own
            // getContext override, and reads the get-context flag from that same context.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists. The second stops two
        // threads that both saw null from building two managers.
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until ensureComponentManager runs, so an unattached
        // fragment returns null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public FragmentContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from DefaultViewModelFactories takes the superclass factory and this
        // fragment, so the default ViewModel factory is tied to the fragment's Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper parentContext = componentManager;
        // If a wrapper exists from an earlier attach, its activity must equal the new one.
        // Otherwise checkState throws IllegalStateException before any injection.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            OrderInvoiceWebViewEntryPoint entryPoint = (OrderInvoiceWebViewEntryPoint) generatedComponent();
            OrderInvoiceWebViewFragment fragment = (OrderInvoiceWebViewFragment) this;
            AppComponent component = ((FragmentEntryPoint) entryPoint).component;
            // The same order as in onAttach(Context): provideAppData first, then languageWords.
            component.provideAppData(component);
            fragment.languageWords = component.languageWords();
        }
    }
}

/*
 * Injects the cart fragment base through Hilt, which is the largest set of fields in these bases.
 * On the first attach, inject casts the fragment component to CartEntryPoint and
 * FragmentEntryPoint and fills the CartFragment subclass with language words, app data, analytics
 * events and several store objects: payment methods, user preferences, currency, string flow,
 * cart, data store manager and settings. Later attaches only check the activity and reuse the
 * wrapper, and getContext, view model creation and layout inflation share that wrapper and the
 * lazily built component manager.
 */
package com.elmerio.features.store.cart;

import cart.CartEntryPoint;
import app.util.AppComponent;
import app.util.FragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class Hilt_CartFragment <VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
    
    /**
     * Fragment-bound wrapper of the host context; built once from the attach-time context and
     * returned by getContext afterwards.
     */
    public ContextWrapper contextWrapper;
    
    public boolean disableGetContextFix;
    
    /**
     * volatile together with componentManagerLock gives lazy, single creation of the manager even
     * when called from several threads.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Guards the long injection in inject so it runs on the first attach only, not again on a
     * repeat or on the second overload.
     */
    public boolean injected = false;
    
    @Override
    public final void onAttach(Context context) {
        // The superclass must attach before initContextWrapper, whose base is super.getContext();
        // injection comes last, after the wrapper exists.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the context-fix flag; later calls keep
        // both values.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }  

    /**
     * Every field is set in one pass here, so a new dependency for CartFragment needs a matching
     * assignment in this method.
     */
    public final void inject() {
      if (injected) {
          return;
      }
      injected = true;
      // Most fields come from a provider's get() on the component, cast to the declared type
      // (PaymentMethodsSaver, UserPreferencesRepository, CurrencyPrefsWriter, StringFlowProvider,
      // CartRepository, DataStoreManager, StoreSettingsReader); appData comes from provideAppData,
      // given the component itself, and analyticsEvents from getEntryPoint.
      CartEntryPoint entryPoint = (CartEntryPoint) generatedComponent();
        ((CartFragment) this).languageWords = ((FragmentEntryPoint) entryPoint).component
                    .languageWords();
            ((CartFragment) this).paymentStore = (app.datastore.PaymentMethodsSaver) ((FragmentEntryPoint) entryPoint).component
                    .paymentMethodsDataStoreProvider.get();
            ((CartFragment) this).userDataStore = (app.datastore.UserPreferencesRepository) ((FragmentEntryPoint) entryPoint).component
                    .userDataStoreProvider.get();
            ((CartFragment) this).appData = ((FragmentEntryPoint) entryPoint).component.provideAppData(((FragmentEntryPoint) entryPoint).component);
            ((CartFragment) this).currencyPrefs = (app.datastore.CurrencyPrefsWriter) ((FragmentEntryPoint) entryPoint).component
                    .currencyDataStoreProvider.get();
            ((CartFragment) this).stringFlow = (app.datastore.StringFlowProvider) ((FragmentEntryPoint) entryPoint).component
                    .switchingProvider16.get();
            ((CartFragment) this).cartRepository = (app.datastore.CartRepository) ((FragmentEntryPoint) entryPoint).component
                    .cartDataStoreProvider.get();
            ((CartFragment) this).analyticsEvents = ((FragmentEntryPoint) entryPoint).getEntryPoint();
            ((CartFragment) this).paymentMethodsDataStore = (app.datastore.DataStoreManager) ((FragmentEntryPoint) entryPoint).component
                    .dataStoreManagerProvider.get();
            ((CartFragment) this).settingsManager = (app.util.StoreSettingsReader) ((FragmentEntryPoint) entryPoint).component
                    .settingsManagerProvider.get();
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper has to resolve to the activity now attaching; a fragment reattached
        // to another activity fails this state check.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper)
               == activity,
              "onAttach called multiple times with different Context! " +
              "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
    
    @Override
    public final Object generatedComponent() {
      // The manager is created at most once; without the inner null test, two threads passing the
      // outer test together would each build one.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
          }
        }
      }
      return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Detaching makes super.getContext() null, and with the fix enabled null goes back to the
        // caller instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models requested through the default factory go through Hilt's fragment factory,
      // which wraps the one from the base class.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning swaps in a fragment-bound wrapper as the inflater's context, so views inflated
        // for the cart see this fragment's context.
        android.view.LayoutInflater cloned = original.cloneInContext(FragmentComponentManager.createContextWrapper(
                    original, this));
        return cloned;
    }
}

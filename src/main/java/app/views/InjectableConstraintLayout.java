/*
 * Base ConstraintLayout for several app views that fills their dependency fields from a Hilt view
 * component. An integer type passed by each constructor picks the subclass. The constructor that
 * takes attributes injects at once, by casting this to the matching view and reading providers
 * from the app component. The constructor without attributes leaves injection to inject(), which
 * only handles type 10. generatedComponent creates one ViewComponentManager per view on first use
 * and asks it for the component, and the injected flag keeps each view from being filled twice.
 */
package app.views;

import app.arrangesort.ArrangeSortViewInjector;
import dagger.hilt.internal.GeneratedComponentManager;

import app.datastore.CurrencyPrefsWriter;
import app.datastore.AdRepository;
import app.datastore.UserPreferencesRepository;
import app.datastore.VerticalFlagProvider;

import app.gifting.GiftingStepperInjector;
import app.hosttabs.CustomBackgroundBottomTabsViewInjector;
import app.orders.PriceViewInjector;
import app.productoptions.OptionsViewInjector;
import app.profile.DeleteAccountViewInjector;
import app.rating.StepperViewInjector;

import app.util.ActivityEntryPoint;
import app.util.AppComponent;
import app.util.StoreSettingsReader;

import app.views.listeners.CartTotalViewInjector;
import app.views.listeners.CustomToolbarViewInjector;
import app.views.listeners.FiltersViewInjector;
import app.views.listeners.QuantityItemViewInjector;
import app.views.listeners.SendCommentCellInjector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.GiftingStepper;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.FiltersView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.arrangeSort.ArrangeSortView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Exposing generatedComponent through GeneratedComponentManager lets each injection path, and
 * outside callers, reach the view's component.
 */
public abstract class InjectableConstraintLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent on its first call and reused for the rest of the view's
     * life; null until then.
     */
    public ViewComponentManager componentManager;
    /**
     * Set to true before any field is filled, so each injection path runs at most once per view,
     * including a later inject() after the attribute constructor.
     */
    public boolean injected;
    /**
     * Fixed at construction. It must match the concrete subclass, because the injection code casts
     * this to the view class tied to the number.
     */
    public final int componentType;

    /**
     * Stores the type only and injects nothing. For any type but 10, which inject() fills, the
     * view's injected fields stay unset.
     */
    public InjectableConstraintLayout(Context context, int componentType) {
        super(context);
        this.componentType = componentType;
    }

    // componentType selects which view subclass gets its dependencies injected.
    public InjectableConstraintLayout(Context context, AttributeSet attrs, int componentType) {
        // Injection runs inside this constructor. Any field initializers a subclass declares run
        // after this constructor returns and could overwrite the injected values.
        super(context, attrs);
        this.componentType = componentType;
        // Each case checks injected, sets it, fetches the entry point and copies providers into
        // the view's fields. A type with no case of its own, such as 0 to 3, 10 or 25, falls to
        // default and is treated as a CartTotalView.
        switch (componentType) {
            case 4:
                if (!injected) {
                    injected = true;
                    // The component must implement both this injector interface and
                    // ActivityEntryPoint, since it is cast to each in turn. The view cast throws
                    // ClassCastException if type 4 is used by a class other than
                    // CustomToolbarView.
                    CustomToolbarViewInjector entryPoint = (CustomToolbarViewInjector) generatedComponent();
                    CustomToolbarView view = (CustomToolbarView) this;
                    // The entry point's component field supplies every provider used in this case.
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    // provideAppData receives the same component it is called on.
                    view.appData = appComponent.provideAppData(appComponent);
                    // Providers hand back plain objects, so each value is cast to the field's
                    // declared store type; a provider yielding another type fails here with
                    // ClassCastException.
                    view.appAdsDataStore = (AdRepository) appComponent.switchingProvider9.get();
                    view.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
                }
                // Returning ends the switch here; without it, control would fall through into the
                // next case and run a second injection.
                return;

            case 5:
                if (!injected) {
                    injected = true;
                    // Only the language words are copied for FiltersView; the same single-field
                    // pattern repeats for types 6, 9, 16 and 19.
                    FiltersViewInjector entryPoint = (FiltersViewInjector) generatedComponent();
                    ((FiltersView) this).languageWords
                            = ((ActivityEntryPoint) entryPoint).component.languageWords();
                }
                return;

            case 6:
                if (!injected) {
                    injected = true;
                    QuantityItemViewInjector entryPoint = (QuantityItemViewInjector) generatedComponent();
                    ((QuantityItemView) this).languageWords
                            = ((ActivityEntryPoint) entryPoint).component.languageWords();
                }
                return;

            case 7:
                if (!injected) {
                    injected = true;
                    // SendCommentCell gets the language words and the user data store, both from
                    // one component instance.
                    SendCommentCellInjector entryPoint = (SendCommentCellInjector) generatedComponent();
                    SendCommentCell cell = (SendCommentCell) this;
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    cell.languageWords = appComponent.languageWords();
                    cell.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
                }
                return;

            case 8:
                if (!injected) {
                    injected = true;
                    ArrangeSortViewInjector entryPoint = (ArrangeSortViewInjector) generatedComponent();
                    ArrangeSortView view = (ArrangeSortView) this;
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    view.languageWords = appComponent.languageWords();
                    view.listTypeDataStore = (VerticalFlagProvider) appComponent.switchingProvider21.get();
                }
                return;

            case 9:
                if (!injected) {
                    injected = true;
                    GiftingStepperInjector entryPoint = (GiftingStepperInjector) generatedComponent();
                    ((GiftingStepper) this).languageWords
                            = ((ActivityEntryPoint) entryPoint).component.languageWords();
                }
                return;

            case 14:
                if (!injected) {
                    injected = true;
                    // For example, an OptionsView built from a layout with type 14 receives the
                    // currency store, the language words and the settings manager in that order,
                    // and any later injection call finds injected already true.
                    OptionsViewInjector entryPoint = (OptionsViewInjector) generatedComponent();
                    OptionsView view = (OptionsView) this;
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    view.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
                    view.languageWords = appComponent.languageWords();
                    view.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
                }
                return;

            case 15:
                if (!injected) {
                    injected = true;
                    // Type 15 injects only app data into CustomBackgroundBottomTabsView, calling
                    // provideAppData on the entry point's component with that same component.
                    CustomBackgroundBottomTabsViewInjector entryPoint
                            = (CustomBackgroundBottomTabsViewInjector) generatedComponent();
                    ((CustomBackgroundBottomTabsView) this).appData =
                            ((ActivityEntryPoint) entryPoint).component.provideAppData(((ActivityEntryPoint) entryPoint).component);
                }
                return;

            case 16:
                if (!injected) {
                    injected = true;
                    DeleteAccountViewInjector entryPoint = (DeleteAccountViewInjector) generatedComponent();
                    ((DeleteAccountView) this).languageWords
                            = ((ActivityEntryPoint) entryPoint).component.languageWords();
                }
                return;

            case 19:
                if (!injected) {
                    injected = true;
                    StepperViewInjector entryPoint = (StepperViewInjector) generatedComponent();
                    ((StepperView) this).languageWords
                            = ((ActivityEntryPoint) entryPoint).component.languageWords();
                }
                return;

            case 26:
                if (!injected) {
                    injected = true;
                    // PriceView takes the currency store and the language words, but, unlike
                    // OptionsView, no settings manager.
                    PriceViewInjector entryPoint = (PriceViewInjector) generatedComponent();
                    PriceView view = (PriceView) this;
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    view.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
                    view.languageWords = appComponent.languageWords();
                }
                return;

            // Reached for every type without its own case, so any view built from a layout with
            // such a type must be a CartTotalView, or the cast below throws ClassCastException.
            default:
                if (!injected) {
                    injected = true;
                    // CartTotalView receives only the user data store and the settings manager.
                    CartTotalViewInjector entryPoint = (CartTotalViewInjector) generatedComponent();
                    CartTotalView view = (CartTotalView) this;
                    AppComponent appComponent = ((ActivityEntryPoint) entryPoint).component;
                    view.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
                    view.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
                }
                return;
        }

    }
    /**
     * Fills the fields of a view built in code, which the constructor without attributes leaves
     * unset; type 10 is the product cell.
     */
    protected void inject() {
        // Returns at once when a constructor already injected or when the type is anything but 10,
        // so calling it on any other view does nothing.
        if (injected || componentType != 10) return;
        injected = true;
        // Casts straight to ActivityEntryPoint without an injector interface; if no manager exists
        // yet, this call creates it.
        AppComponent appComponent = ((ActivityEntryPoint) generatedComponent()).component;
        // The runtime class must be ProductCellView for type 10, or this cast throws
        // ClassCastException.
        app.product.like.ProductCellView view = (app.product.like.ProductCellView) this;
        view.languageWords = appComponent.languageWords();
        view.currencyDataStore = (CurrencyPrefsWriter) appComponent.currencyDataStoreProvider.get();
        view.userDataStore = (UserPreferencesRepository) appComponent.userDataStoreProvider.get();
        view.settingsManager = (StoreSettingsReader) appComponent.settingsManagerProvider.get();
        // Six fields are filled here, more than in any constructor case, including analytics
        // events and the liked products store.
        view.analyticsEvents = appComponent.analyticsEvents();
        // The liked products store is cast to SyncRepository, and the cast fails if the provider
        // yields another type.
        view.likedProductsDataStore = (app.datastore.SyncRepository) appComponent.likedProductsDataStoreProvider.get();
    }

    /**
     * Every case, including default, runs the same lazy creation and returns the manager's
     * component, so the result does not depend on componentType.
     */
    @Override
    public final Object generatedComponent() {
        switch (componentType) {
            case 0:
                // Creating the manager only when it is null keeps one manager per view, so the
                // constructor, inject() and outside callers share it.
                if (componentManager == null) {
                    // The manager is built from this view with the same false flag in every case.
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 1:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 2:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 3:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 4:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 5:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 6:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 7:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 8:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 9:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 10:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 11:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 12:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 13:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 14:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 15:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 16:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 17:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 18:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 19:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 20:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 21:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 22:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 23:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 24:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            case 25:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();

            // Types above 25, including 26 used by PriceView, land here and behave exactly like
            // the numbered cases.
            default:
                if (componentManager == null) {
                    componentManager = new ViewComponentManager(this, false);
                }
                return componentManager.generatedComponent();
        }
    }
}

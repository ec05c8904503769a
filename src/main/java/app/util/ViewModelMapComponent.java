/*
 * Acts as the activity-level component: it builds the Hilt view model factory from a fixed set of
 * view model class names, injects MainActivity's fields from app-level providers, and hands out
 * builders for fragment and view components. It keeps the app component and the retained-activity
 * holder and passes them on to the builders it creates; fragmentComponentBuilder also passes this
 * object, which FragmentEntryPoint later asks for its view model factory. No method caches its
 * result, so each call builds fresh objects.
 */
package app.util;

import activities.ActivityInjector;
import app.analytics.AnalyticsEventReporter;
import app.datastore.AdRepository;
import app.datastore.DataStoreManager;
import app.datastore.FavoritesRepository;
import app.datastore.IdRepository;
import app.datastore.SyncRepository;
import app.datastore.UserPreferencesRepository;
import app.hilt.FragmentComponentBuilderImpl;
import app.hilt.ViewComponentBuilderImpl;
import app.hilt.ViewModelComponentBuilderImpl;
import com.elmerio.features.mainActivity.MainActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

public final class ViewModelMapComponent implements ActivityComponent, ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Reference to this same object, set in the constructor.
     */
    public final ViewModelMapComponent self;
    public final AppComponent component;
    /**
     * Retained-activity holder, passed on to the view model and fragment builders.
     */
    public final ComponentManagerHolder holder;

    public ViewModelMapComponent(AppComponent component, ComponentManagerHolder holder) {
        this.self = this;
        this.component = component;
        this.holder = holder;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Must match the number of keys put below; adding or removing a view model means updating
        // the capacity of 47 on the next line.
        // Keys of the view models this component can create.
        MapBuilder<String, Boolean> keysBuilder = MapBuilder.newMapBuilder(47);
        // Every value is true; only which class names are present carries information.
        Boolean present = true;
        keysBuilder.put("com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel", present);
        keysBuilder.put("com.elmerio.features.store.allComments.AllCommentsViewModel", present);
        keysBuilder.put("com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogArticle.BlogArticleViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogsByTag.BlogsByTagViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogs.BlogsViewModel", present);
        keysBuilder.put("com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel", present);
        // Keys are fully qualified names, so the two BranchesViewModel classes in different
        // packages stay separate entries.
        keysBuilder.put("com.elmerio.features.menuTheme.branches.BranchesViewModel", present);
        keysBuilder.put("com.elmerio.features.store.brandDetails.BrandDetailsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.brands.BrandsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.cart.CartViewModel", present);
        keysBuilder.put("com.elmerio.features.store.categories.CategoriesViewModel", present);
        keysBuilder.put("com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel", present);
        keysBuilder.put("com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel", present);
        keysBuilder.put("com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel", present);
        keysBuilder.put("com.elmerio.features.store.homePage.HomePageViewModel", present);
        keysBuilder.put("com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel", present);
        keysBuilder.put("com.elmerio.features.ralbeZaFragment.RalbeZaViewModel", present);
        keysBuilder.put("com.elmerio.features.authentication.login.LoginViewModel", present);
        keysBuilder.put("com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel", present);
        keysBuilder.put("com.elmerio.features.veldeVoFragment.MainRestaurantViewModel", present);
        keysBuilder.put("com.elmerio.features.mainActivity.MainViewModel", present);
        keysBuilder.put("com.elmerio.features.menuTheme.search.MenuSearchViewModel", present);
        keysBuilder.put("com.elmerio.features.menuTheme.menu.MenuViewModel", present);
        keysBuilder.put("com.elmerio.features.store.notifications.NotificationsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel", present);
        keysBuilder.put("com.elmerio.features.store.orderDetails.OrderDetailsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.orders.OrdersViewModel", present);
        keysBuilder.put("com.elmerio.features.store.pageInfo.PageViewViewModel", present);
        keysBuilder.put("com.elmerio.features.store.paymentSheetFragment.PaymentSheetViewModel", present);
        keysBuilder.put("com.elmerio.features.store.paymentSheetFragment.PaymentViewModel", present);
        keysBuilder.put("com.elmerio.features.store.productDetails.ProductDetailsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.productOptions.ProductOptionsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.productsCategory.ProductsCategoryViewModel", present);
        keysBuilder.put("com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel", present);
        keysBuilder.put("com.elmerio.features.store.profile.ProfileViewModel", present);
        keysBuilder.put("com.elmerio.features.store.qrCode.QrCodeViewModel", present);
        keysBuilder.put("com.elmerio.features.store.ratingDetails.RatingDetailsViewModel", present);
        keysBuilder.put("com.elmerio.features.store.rating.RatingViewModel", present);
        keysBuilder.put("com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel", present);
        keysBuilder.put("com.elmerio.features.store.search.SearchViewModel", present);
        keysBuilder.put("com.elmerio.features.store.selectLanguage.SelectLanguageViewModel", present);
        keysBuilder.put("com.elmerio.features.store.settings.SettingsViewModel", present);
        keysBuilder.put("com.elmerio.features.splash.SplashViewModel", present);
        keysBuilder.put("com.elmerio.features.authentication.verification.VerificationViewModel", present);
        keysBuilder.put("com.elmerio.features.store.wallet.WalletViewModel", present);
        keysBuilder.put("com.elmerio.features.store.wishList.WishListViewModel", present);
        Map<String, Boolean> viewModels = keysBuilder.build();
        // LazyClassKeyMap.of wraps the string-keyed map so it can be looked up by Class while the
        // listed classes are named only as strings.
        Map<Class<?>, Boolean> factory = LazyClassKeyMap.of(viewModels);
        ComponentManagerHolder holder = this.holder;
        AppComponent component = this.component;
        // The view model builder gets the app component and the retained holder rather than this
        // activity component.
        ViewModelComponentBuilder provider = new ViewModelComponentBuilderImpl(component, holder);
        // A new factory, map and builder are made on every call; FragmentEntryPoint forwards here
        // as well, so each fragment request repeats this work.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(factory, provider);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        // Each provider result is cast to the setter's parameter type; a mismatch throws
        // ClassCastException, leaving the fields set so far in place and the later ones unset.
        activity.setDataStoreManager((DataStoreManager) component.dataStoreManagerProvider.get());
        activity.setSettingsManager((StoreSettingsReader) component.settingsManagerProvider.get());
        activity.setUserDataStore((UserPreferencesRepository) component.userDataStoreProvider.get());
        // Provider names do not line up with the setters they feed, as here where authApiProvider
        // fills the liked-blogs store; keep each provider paired with its cast, not its name.
        activity.setLikedBlogsDataStore((IdRepository) component.authApiProvider.get());
        activity.setLikedCommentsDataStore((FavoritesRepository) component.switchingProvider7.get());
        activity.setLikedProductsDataStore((SyncRepository) component.likedProductsDataStoreProvider.get());
        activity.setMoEngageTracker((AnalyticsEventReporter) component.userTrackerProvider.get());
        activity.setAppAdsDataStore((AdRepository) component.switchingProvider9.get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this component along with the app component and holder, the same three objects
        // FragmentEntryPoint's constructor takes.
        return new FragmentComponentBuilderImpl(component, holder, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Only the app component is passed, neither the holder nor this component.
        return new ViewComponentBuilderImpl(component);
    }
}

package app.util;

import collections.ListTypeToken;
import collections.SizeChecks;
import app.common.RangeValue;
import components.ChildOwner;
import factories.ViewModelComponentBuilder;
import io.sentry.Z0_2;
import providers.ViewModelKeys;

/**
 * Supplies the view model factory for one holder; self lets generated code reach this instance.
 */
public final class ViewModelMapComponent implements activities.ActivityInjector, hiltlifecycle.ViewModelFactoryEntryPoint, dagger.hilt.android.internal.managers.g_2, dagger.hilt.android.internal.managers.k_2, ChildOwner {
    public final ViewModelMapComponent self;
    public final AppComponent component;
    public final ComponentManagerHolder holder;

    public ViewModelMapComponent(AppComponent component, ComponentManagerHolder holder) {
        this.self = this;
        this.component = component;
        this.holder = holder;
    }

    @Override
    public final Z0_2 viewModelFactory() {
        // Must match the number of keys put below; adding or removing a view model means updating
        // both 47 here and the capacity on the next line.
        SizeChecks.checkNonNegative(47, "expectedSize");
        // Keys of the view models this component can create.
        RangeValue keysBuilder = new RangeValue(47, 16);
        // Every key maps to the same true value; the map only records which classes are available.
        Boolean present = true;
        keysBuilder.put("com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel", present);
        keysBuilder.put("com.elmerio.features.store.allComments.AllCommentsViewModel", present);
        keysBuilder.put("com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogArticle.BlogArticleViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogsByTag.BlogsByTagViewModel", present);
        keysBuilder.put("com.elmerio.features.store.blogs.BlogsViewModel", present);
        keysBuilder.put("com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel", present);
        // Two classes share the simple name BranchesViewModel, so keys must be full class names.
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
        ListTypeToken viewModels = keysBuilder.build();
        ViewModelKeys factory = new ViewModelKeys(viewModels);
        ComponentManagerHolder holder = this.holder;
        AppComponent component = this.component;
        // The provider builds view models with the same component and holder this map was created
        // with.
        ViewModelComponentBuilder provider = new ViewModelComponentBuilder(4, component, holder);
        return new Z0_2(24, factory, provider);
    }
}

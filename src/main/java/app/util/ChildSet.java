/*
 * Builds one view model factory per index from 0 to 46, each given the shared app component and
 * this set, and hands them to Hilt through two lookup tables. getHiltViewModelMap pairs every
 * factory with a view model class name and wraps the result so Hilt can look a provider up by
 * class. getHiltViewModelAssistedMap reports that none of these view models takes assisted
 * arguments. The factories are created once in the constructor, so every map built later refers to
 * the same 47 instances.
 */
package app.util;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Acts as the view-model-scoped component: it implements the Hilt entry point interface from which
 * Hilt's view model factory reads its provider maps.
 */
public final class ChildSet implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The app-wide component; the constructor passes this same instance to every child factory, so
     * all 47 share one parent instance.
     */
    public final AppComponent owner;
    /**
     * child0 through child46 each hold the factory built with the index that matches its suffix;
     * for example, child12 is built with 12. Being final, they are set once in the constructor and
     * never replaced, so each map built later points at these exact objects.
     */
    public final ViewModelFactory child0;
    public final ViewModelFactory child1;
    public final ViewModelFactory child2;
    public final ViewModelFactory child3;
    public final ViewModelFactory child4;
    public final ViewModelFactory child5;
    public final ViewModelFactory child6;
    public final ViewModelFactory child7;
    public final ViewModelFactory child8;
    public final ViewModelFactory child9;
    public final ViewModelFactory child10;
    public final ViewModelFactory child11;
    public final ViewModelFactory child12;
    public final ViewModelFactory child13;
    public final ViewModelFactory child14;
    public final ViewModelFactory child15;
    public final ViewModelFactory child16;
    public final ViewModelFactory child17;
    public final ViewModelFactory child18;
    public final ViewModelFactory child19;
    public final ViewModelFactory child20;
    public final ViewModelFactory child21;
    public final ViewModelFactory child22;
    public final ViewModelFactory child23;
    public final ViewModelFactory child24;
    public final ViewModelFactory child25;
    public final ViewModelFactory child26;
    public final ViewModelFactory child27;
    public final ViewModelFactory child28;
    public final ViewModelFactory child29;
    public final ViewModelFactory child30;
    public final ViewModelFactory child31;
    public final ViewModelFactory child32;
    public final ViewModelFactory child33;
    public final ViewModelFactory child34;
    public final ViewModelFactory child35;
    public final ViewModelFactory child36;
    public final ViewModelFactory child37;
    public final ViewModelFactory child38;
    public final ViewModelFactory child39;
    public final ViewModelFactory child40;
    public final ViewModelFactory child41;
    public final ViewModelFactory child42;
    public final ViewModelFactory child43;
    public final ViewModelFactory child44;
    public final ViewModelFactory child45;
    public final ViewModelFactory child46;

    /**
     * Creates the factories in index order, and each one receives this set itself as well as the
     * owner, so a factory can reach the set it belongs to.
     */
    public ChildSet(AppComponent appComponent, ComponentManagerHolder componentManagerHolder) {
        // Assigned before any child is built, so owner is already set by the time this set is
        // handed to the factories below.
        this.owner = appComponent;
        // Each child is bound to the owner and identified by its index.
        child0 = new ViewModelFactory(appComponent, this, 0);
        child1 = new ViewModelFactory(appComponent, this, 1);
        child2 = new ViewModelFactory(appComponent, this, 2);
        child3 = new ViewModelFactory(appComponent, this, 3);
        child4 = new ViewModelFactory(appComponent, this, 4);
        child5 = new ViewModelFactory(appComponent, this, 5);
        child6 = new ViewModelFactory(appComponent, this, 6);
        child7 = new ViewModelFactory(appComponent, this, 7);
        child8 = new ViewModelFactory(appComponent, this, 8);
        child9 = new ViewModelFactory(appComponent, this, 9);
        child10 = new ViewModelFactory(appComponent, this, 10);
        child11 = new ViewModelFactory(appComponent, this, 11);
        child12 = new ViewModelFactory(appComponent, this, 12);
        child13 = new ViewModelFactory(appComponent, this, 13);
        child14 = new ViewModelFactory(appComponent, this, 14);
        child15 = new ViewModelFactory(appComponent, this, 15);
        child16 = new ViewModelFactory(appComponent, this, 16);
        child17 = new ViewModelFactory(appComponent, this, 17);
        child18 = new ViewModelFactory(appComponent, this, 18);
        child19 = new ViewModelFactory(appComponent, this, 19);
        child20 = new ViewModelFactory(appComponent, this, 20);
        child21 = new ViewModelFactory(appComponent, this, 21);
        child22 = new ViewModelFactory(appComponent, this, 22);
        child23 = new ViewModelFactory(appComponent, this, 23);
        child24 = new ViewModelFactory(appComponent, this, 24);
        child25 = new ViewModelFactory(appComponent, this, 25);
        child26 = new ViewModelFactory(appComponent, this, 26);
        child27 = new ViewModelFactory(appComponent, this, 27);
        child28 = new ViewModelFactory(appComponent, this, 28);
        child29 = new ViewModelFactory(appComponent, this, 29);
        child30 = new ViewModelFactory(appComponent, this, 30);
        child31 = new ViewModelFactory(appComponent, this, 31);
        child32 = new ViewModelFactory(appComponent, this, 32);
        child33 = new ViewModelFactory(appComponent, this, 33);
        child34 = new ViewModelFactory(appComponent, this, 34);
        child35 = new ViewModelFactory(appComponent, this, 35);
        child36 = new ViewModelFactory(appComponent, this, 36);
        child37 = new ViewModelFactory(appComponent, this, 37);
        child38 = new ViewModelFactory(appComponent, this, 38);
        child39 = new ViewModelFactory(appComponent, this, 39);
        child40 = new ViewModelFactory(appComponent, this, 40);
        child41 = new ViewModelFactory(appComponent, this, 41);
        child42 = new ViewModelFactory(appComponent, this, 42);
        child43 = new ViewModelFactory(appComponent, this, 43);
        child44 = new ViewModelFactory(appComponent, this, 44);
        child45 = new ViewModelFactory(appComponent, this, 45);
        child46 = new ViewModelFactory(appComponent, this, 46);
    }

    /**
     * The provider of each view model class this component creates, by the class's name; the
     * names are in the same order as the activity component's keys.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity 47 matches the number of put calls below, one per child field; adding or
        // removing a view model means changing both this number and the list.
        MapBuilder map = MapBuilder.newMapBuilder(47);
        // Keys are fully qualified class names held as strings, not Class objects. LazyClassKeyMap
        // matches a lookup by Class against the class's name, so each string must equal that
        // class's getName() exactly, or lookups for that class find no provider.
        map.put("com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel", child0);
        map.put("com.elmerio.features.store.allComments.AllCommentsViewModel", child1);
        map.put("com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel", child2);
        map.put("com.elmerio.features.store.blogArticle.BlogArticleViewModel", child3);
        map.put("com.elmerio.features.store.blogsByTag.BlogsByTagViewModel", child4);
        map.put("com.elmerio.features.store.blogs.BlogsViewModel", child5);
        // Two classes share the simple name BranchesViewModel but live in different packages.
        // Their full names therefore differ, and they get separate entries, child6 and child7;
        // keys made from simple names alone would collide.
        map.put("com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel", child6);
        map.put("com.elmerio.features.menuTheme.branches.BranchesViewModel", child7);
        map.put("com.elmerio.features.store.brandDetails.BrandDetailsViewModel", child8);
        map.put("com.elmerio.features.store.brands.BrandsViewModel", child9);
        map.put("com.elmerio.features.store.cart.CartViewModel", child10);
        map.put("com.elmerio.features.store.categories.CategoriesViewModel", child11);
        map.put("com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel", child12);
        map.put("com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel", child13);
        map.put("com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel", child14);
        map.put("com.elmerio.features.store.homePage.HomePageViewModel", child15);
        map.put("com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel", child16);
        map.put("com.elmerio.features.ralbeZaFragment.RalbeZaViewModel", child17);
        map.put("com.elmerio.features.authentication.login.LoginViewModel", child18);
        map.put("com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel", child19);
        map.put("com.elmerio.features.veldeVoFragment.MainRestaurantViewModel", child20);
        map.put("com.elmerio.features.mainActivity.MainViewModel", child21);
        map.put("com.elmerio.features.menuTheme.search.MenuSearchViewModel", child22);
        map.put("com.elmerio.features.menuTheme.menu.MenuViewModel", child23);
        map.put("com.elmerio.features.store.notifications.NotificationsViewModel", child24);
        map.put("com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel", child25);
        map.put("com.elmerio.features.store.orderDetails.OrderDetailsViewModel", child26);
        map.put("com.elmerio.features.store.orders.OrdersViewModel", child27);
        map.put("com.elmerio.features.store.pageInfo.PageViewViewModel", child28);
        // PaymentSheetViewModel and PaymentViewModel sit in the same package yet are distinct
        // classes, each bound to its own factory, child29 and child30.
        map.put("com.elmerio.features.store.paymentSheetFragment.PaymentSheetViewModel", child29);
        map.put("com.elmerio.features.store.paymentSheetFragment.PaymentViewModel", child30);
        map.put("com.elmerio.features.store.productDetails.ProductDetailsViewModel", child31);
        map.put("com.elmerio.features.store.productOptions.ProductOptionsViewModel", child32);
        map.put("com.elmerio.features.store.productsCategory.ProductsCategoryViewModel", child33);
        map.put("com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel", child34);
        map.put("com.elmerio.features.store.profile.ProfileViewModel", child35);
        map.put("com.elmerio.features.store.qrCode.QrCodeViewModel", child36);
        map.put("com.elmerio.features.store.ratingDetails.RatingDetailsViewModel", child37);
        map.put("com.elmerio.features.store.rating.RatingViewModel", child38);
        map.put("com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel", child39);
        map.put("com.elmerio.features.store.search.SearchViewModel", child40);
        map.put("com.elmerio.features.store.selectLanguage.SelectLanguageViewModel", child41);
        map.put("com.elmerio.features.store.settings.SettingsViewModel", child42);
        map.put("com.elmerio.features.splash.SplashViewModel", child43);
        map.put("com.elmerio.features.authentication.verification.VerificationViewModel", child44);
        map.put("com.elmerio.features.store.wallet.WalletViewModel", child45);
        // child46 is the 47th and last entry, which fills the capacity given to the builder.
        map.put("com.elmerio.features.store.wishList.WishListViewModel", child46);
        // build() fixes the collected entries, and the wrapper lets Hilt query them with Class
        // keys while the entries stay stored by name.
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model here is created with assisted arguments. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() returns a shared immutable empty map, so any attempt to add to
        // the returned map throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}

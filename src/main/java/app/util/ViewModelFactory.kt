/*
 * Builds one view model per integer index, acting as a javax.inject Provider whose get branches on
 * the index fixed at construction. Most dependencies come from component, either through its
 * provide methods or by calling get on one of its providers and casting the result to the type the
 * view model expects. componentHolder.owner supplies the profile repository and the pieces for the
 * force update repository. Every call to get builds a new view model, and the MainViewModel case
 * also builds a new Retrofit instance and data sources. Indices outside the handled set end in an
 * AssertionError.
 */
package app.util

import api.AppVersionApi
import app.appversion.AppVersionOfflineDataSource
import app.appversion.AppVersionRemoteDataSource
import dagger.internal.Preconditions
import retrofit2.converter.gson.GsonConverterFactory
import app.wallet.GetWalletDataUseCase
import javax.inject.Provider
import retrofit2.Retrofit
import app.repository.AppVersionRepository
import app.storage.CacheKey
import app.usecase.GetLatestForceUpdateVersionUseCase
import app.wallet.ActivateGiftCardUseCase
import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import app.datastore.AdRepository
import app.datastore.AppStateRepository
import app.datastore.CartRepository as CartDataStore
import app.datastore.CurrencyPrefsWriter
import app.datastore.LanguageWordsRepository
import app.datastore.LocalDataRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.SchemaPrefsRepository
import app.datastore.StoreCategoryCache
import app.datastore.SyncRepository
import app.datastore.TimestampFlagProvider
import app.datastore.UserPreferencesRepository
import com.google.gson.Gson

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressViewModel
import com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.homePage.HomePageViewModel
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.features.store.notifyMe.NotifyMeSheetViewModel
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.features.store.orders.OrdersViewModel
import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetViewModel
import com.elmerio.features.store.paymentSheetFragment.PaymentViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.features.store.productOptions.ProductOptionsViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.features.store.qrCode.QrCodeViewModel
import com.elmerio.features.store.rating.RatingViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.features.store.wallet.WalletViewModel
import com.elmerio.features.store.wishList.WishListViewModel

/**
 * index is set once, so one factory instance always yields the same kind of view model;
 * componentHolder is read only through its owner, in the branches for indices 21, 42 and 45.
 */
class ViewModelFactory(
    @JvmField val component: AppComponent,
    @JvmField val componentHolder: ChildSet,
    @JvmField val index: Int
) : Provider<Any> {

    /**
     * Indices 0 to 46 each have exactly one branch, and any other value throws AssertionError with
     * the index as its message. Each as cast is checked at runtime, so a provider that yields
     * another type throws ClassCastException only when its branch runs.
     */
    override fun get(): Any = when (index) {
        // Indices 26, 27, 29 and 30 are the only ones that call provideConfigRepository.
        27 -> OrdersViewModel(component.provideConfigRepository())
        // Every branch that reads userDataStoreProvider casts it to UserPreferencesRepository;
        // analyticsEvents is passed here and at indices 26 and 44.
        39 -> RegisterNewUserViewModel(
            component.provideProductRepository(),
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.analyticsEvents(),
        )
        // likedProductsDataStoreProvider is always cast to SyncRepository, here and at indices 15,
        // 31, 33 and 40.
        46 -> WishListViewModel(
            component.provideCategoriesRepository(),
            component.likedProductsDataStoreProvider.get() as SyncRepository,
        )
        // Indices 33 and 40 pass the same three dependencies in the same order.
        33 -> ProductsCategoryViewModel(
            component.provideCategoriesRepository(),
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.likedProductsDataStoreProvider.get() as SyncRepository,
        )
        // Only indices 0 and 7 call provideCartRepository; every other cart dependency comes from
        // cartDataStoreProvider cast to CartDataStore, which is an import alias for
        // app.datastore.CartRepository.
        0 -> AddNewAddressViewModel(
            component.provideCartRepository(),
        )
        // Index 19 combines three provide methods with the user preferences store.
        19 -> LoyaltyProgramViewModel(
            component.provideAccountRepository(),
            component.provideStoreSettingsRepository(),
            component.provideCategoriesRepository(),
            component.userDataStoreProvider.get() as UserPreferencesRepository,
        )
        // Six branches pass only provideCategoriesRepository: 8, 9, 22, 25, 34 and 36.
        36 -> QrCodeViewModel(
            component.provideCategoriesRepository()
        )
        // Indices 13 and 18 each take just provideProductRepository.
        18 -> LoginViewModel(
            component.provideProductRepository()
        )
        30 -> {
            // The orders repository is still resolved although the view model takes no arguments
            component.provideConfigRepository()
            PaymentViewModel(
            )
        }
        // Index 29 shares its single dependency with index 27.
        29 -> PaymentSheetViewModel(
            component.provideConfigRepository()
        )
        // Indices 1 and 24 pass the store settings and categories repositories in that order.
        24 -> NotificationsViewModel(
            component.provideStoreSettingsRepository(),
            component.provideCategoriesRepository(),
        )
        // Indices 3, 4, 5, 12, 28 and 38 take only provideStoreSettingsRepository.
        12 -> ContactUsRestaurantViewModel(
            component.provideStoreSettingsRepository(),
        )
        38 -> RatingViewModel(
            component.provideStoreSettingsRepository(),
        )
        // component.languageWords() is a method call separate from languageWordsDataStoreProvider;
        // only indices 31 and 37 use it.
        37 -> RatingDetailsViewModel(
            component.provideStoreSettingsRepository(),
            component.languageWords(),
        )
        // This BranchesViewModel from ralbeZaFragment takes six dependencies;
        // currencyDataStoreProvider, cast to CurrencyPrefsWriter, is read only here and at index
        // 43.
        6 -> BranchesViewModel(
            component.provideStoreSettingsRepository(),
            component.provideAccountRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.currencyDataStoreProvider.get() as CurrencyPrefsWriter,
        )
        // schemaDataStoreProvider is cast to SchemaPrefsRepository here and at index 43, its only
        // two readers.
        2 -> AppPreviewQrCodeViewModel(
            component.provideStoreSettingsRepository(),
            component.languageWordsDataStoreProvider.get() as LanguageWordsRepository,
            component.schemaDataStoreProvider.get() as SchemaPrefsRepository,
        )
        // Index 44 takes the product repository and analytics events.
        44 -> VerificationViewModel(
            component.provideProductRepository(),
            component.analyticsEvents(),
        )
        // languageWordsDataStoreProvider is cast to LanguageWordsRepository in every branch that
        // reads it: 2, 20, 21, 41 and 42.
        41 -> SelectLanguageViewModel(
            component.provideStoreSettingsRepository(),
            component.languageWordsDataStoreProvider.get() as LanguageWordsRepository,
        )
        // Indices 10 and 16 pass the same five dependencies in the same order.
        16 -> HostMenuViewModel(
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.provideAccountRepository(),
            component.provideCategoriesRepository(),
            component.provideStoreSettingsRepository(),
        )
        // The profile repository comes from componentHolder.owner, not from component, and reaches
        // the view model wrapped in the wallet data use case.
        42 -> SettingsViewModel(
            component.provideStoreSettingsRepository(),
            component.provideProductRepository(),
            component.currentLanguageDataStoreProvider.get() as AppStateRepository,
            component.languageWordsDataStoreProvider.get() as LanguageWordsRepository,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            GetWalletDataUseCase(componentHolder.owner.provideProfileRepository())
        )
        // Index 26 pairs the config repository with analytics events and the cart store.
        26 -> OrderDetailsViewModel(
            component.provideConfigRepository(),
            component.analyticsEvents(),
            component.cartDataStoreProvider.get() as CartDataStore,
        )
        10 -> CartViewModel(
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.provideAccountRepository(),
            component.provideCategoriesRepository(),
            component.provideStoreSettingsRepository(),
        )
        31 -> ProductDetailsViewModel(
            component.provideCategoriesRepository(),
            component.provideAccountRepository(),
            component.provideStoreSettingsRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
            component.languageWords(),
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.likedProductsDataStoreProvider.get() as SyncRepository,
        )
        3 -> BlogArticleViewModel(
            component.provideStoreSettingsRepository(),
        )
        // categoriesDataStoreProvider is cast to StoreCategoryCache here and at indices 11 and 23.
        15 -> HomePageViewModel(
            component.provideStoreSettingsRepository(),
            component.provideAccountRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.categoriesDataStoreProvider.get() as StoreCategoryCache,
            component.likedProductsDataStoreProvider.get() as SyncRepository,
        )
        1 -> AllCommentsViewModel(
            component.provideStoreSettingsRepository(),
            component.provideCategoriesRepository(),
        )
        // currentLanguageDataStoreProvider is cast to AppStateRepository here and at 17, 21 and
        // 42; paymentMethodsDataStoreProvider, cast to PaymentMethodsSaver, is read only here and
        // at 21.
        20 -> MainRestaurantViewModel(
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.provideAccountRepository(),
            component.provideStoreSettingsRepository(),
            component.paymentMethodsDataStoreProvider.get() as PaymentMethodsSaver,
            component.languageWordsDataStoreProvider.get() as LanguageWordsRepository,
            component.currentLanguageDataStoreProvider.get() as AppStateRepository
        )

        // appStateDataStoreProvider is read only here and is cast to AdRepository, while
        // AppStateRepository comes from currentLanguageDataStoreProvider; the force update use
        // case is the fifth of nine arguments.
        21 -> MainViewModel(
            component.appStateDataStoreProvider.get() as AdRepository,
            component.languageWordsDataStoreProvider.get() as LanguageWordsRepository,
            component.currentLanguageDataStoreProvider.get() as AppStateRepository,
            component.paymentMethodsDataStoreProvider.get() as PaymentMethodsSaver,
            // The force update repository gets its own Retrofit instance and a cache-backed offline source
            GetLatestForceUpdateVersionUseCase(componentHolder.owner.let { owner ->
                val client = owner.okHttpClient()
                // Both the HTTP client and Gson come from componentHolder.owner rather than
                // component, so this Retrofit instance is wired to the owner's OkHttp client.
                val gson = owner.gsonProvider.get() as Gson
                val retrofitBuilder = Retrofit.Builder()
                // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so
                // ApiConstants.BASE_URL must end with one or this branch throws.
                retrofitBuilder.baseUrl(ApiConstants.BASE_URL)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                retrofitBuilder.client(client)
                // create returns an implementation of AppVersionApi; checkNotNull throws
                // NullPointerException if it were null.
                val appVersionApi = retrofitBuilder.build().create(AppVersionApi::class.java)
                Preconditions.checkNotNull(appVersionApi)
                val remoteDataSource = AppVersionRemoteDataSource(appVersionApi)
                val storeCache = owner.storeCache()
                val cacheKey = CacheKey.ForceUpdate
                // The offline data source is tied to storeCache and the ForceUpdate key.
                Preconditions.checkNotNull(cacheKey)
                val offlineDataSource = AppVersionOfflineDataSource(storeCache, cacheKey)
                // The repository is created empty and both data sources are assigned before let
                // returns it, so the use case never receives it with either source unset.
                val repository = AppVersionRepository()
                repository.remoteDataSource = remoteDataSource
                repository.offlineDataSource = offlineDataSource
                repository
            }),
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.provideStoreSettingsRepository(),
            component.provideProductRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
        )
        // Index 25 takes the categories repository alone.
        25 -> NotifyMeSheetViewModel(
            component.provideCategoriesRepository(),
        )
        13 -> ForceUpdateMobileNumberViewModel(
            component.provideProductRepository(),
        )
        5 -> BlogsViewModel(
            component.provideStoreSettingsRepository(),
        )
        // Index 23 reads the categories cache alongside the store settings and account
        // repositories.
        23 -> MenuViewModel(
            component.provideStoreSettingsRepository(),
            component.provideAccountRepository(),
            component.categoriesDataStoreProvider.get() as StoreCategoryCache,
        )
        4 -> BlogsByTagViewModel(
            component.provideStoreSettingsRepository(),
        )
        22 -> MenuSearchViewModel(
            component.provideCategoriesRepository(),
        )
        // Index 17 has the longest list, eleven arguments; it alone reads ralbeZaDataStoreProvider
        // and the three tracker providers, whose cast types are WebEngageUserSync,
        // OneSignalUserSync and AnalyticsEventReporter whatever the provider names say.
        17 -> RalbeZaViewModel(
            component.provideStoreSettingsRepository(),
            component.provideProductRepository(),
            component.provideAccountRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.currentLanguageDataStoreProvider.get() as AppStateRepository,
            component.ralbeZaDataStoreProvider.get() as TimestampFlagProvider,
            component.provideCategoriesRepository(),
            component.screenTrackerProvider.get() as WebEngageUserSync,
            component.purchaseTrackerProvider.get() as OneSignalUserSync,
            component.userTrackerProvider.get() as AnalyticsEventReporter,
        )
        // Same arguments, in the same order, as index 33.
        40 -> SearchViewModel(
            component.provideCategoriesRepository(),
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.likedProductsDataStoreProvider.get() as SyncRepository,
        )
        // Indices 42 and 45 both wrap the profile repository from componentHolder.owner in
        // GetWalletDataUseCase.
        45 -> {
            val walletWrapper = GetWalletDataUseCase(componentHolder.owner.provideProfileRepository())
            ActivateGiftCardUseCase.Companion
            // provideProfileRepository is called once for the wallet use case and again for the
            // gift card use case.
            WalletViewModel(
                walletWrapper,
                ActivateGiftCardUseCase(
                    componentHolder.owner.provideProfileRepository(),
                )
            )
        }
        // This name clashes with the ralbeZaFragment BranchesViewModel at index 6, so it is
        // written fully qualified.
        7 -> com.elmerio.features.menuTheme.branches.BranchesViewModel(
            component.provideCartRepository(),
            component.provideStoreSettingsRepository(),
        )
        // Index 14 takes the categories and account repositories.
        14 -> GiftingSystemViewModel(
            component.provideCategoriesRepository(),
            component.provideAccountRepository(),
        )
        9 -> BrandsViewModel(
            component.provideCategoriesRepository(),
        )
        8 -> BrandDetailsViewModel(
            component.provideCategoriesRepository(),
        )
        // The splash view model alone reads splashDataStoreProvider, cast to LocalDataRepository,
        // and it shares the schema and currency stores with indices 2 and 6;
        // settingsManagerProvider is cast to StoreSettingsReader here as at 6, 11, 31, 33 and 40.
        43 -> SplashViewModel(
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.schemaDataStoreProvider.get() as SchemaPrefsRepository,
            component.splashDataStoreProvider.get() as LocalDataRepository,
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.currencyDataStoreProvider.get() as CurrencyPrefsWriter,
            component.provideStoreSettingsRepository(),
            component.cartDataStoreProvider.get() as CartDataStore,
        )
        // Index 11 mixes two repositories with the settings reader and the categories cache.
        11 -> CategoriesViewModel(
            component.provideStoreSettingsRepository(),
            component.provideCategoriesRepository(),
            component.settingsManagerProvider.get() as StoreSettingsReader,
            component.categoriesDataStoreProvider.get() as StoreCategoryCache,
        )
        28 -> PageViewViewModel(
            component.provideStoreSettingsRepository(),
        )
        // Index 32 is the only branch with provideAccountRepository as its sole dependency.
        32 -> ProductOptionsViewModel(
            component.provideAccountRepository(),
        )
        34 -> ProductsListRestaurantViewModel(
            component.provideCategoriesRepository(),
        )
        // Index 35 takes the user preferences store and the product repository.
        35 -> ProfileViewModel(
            component.userDataStoreProvider.get() as UserPreferencesRepository,
            component.provideProductRepository(),
        )
        else -> throw AssertionError(index)
    }
}

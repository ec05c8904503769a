/*
 * Wires the app's networking, storage and analytics objects together as a Hilt component that also
 * hands out the activity-retained component builder. Shared objects come from the Provider fields,
 * which are untyped, so each use casts the result to the type it needs. The helper methods build
 * new clients, caches and trackers on every call from those shared pieces, and the provide methods
 * combine them into repositories. Each provide method creates its Retrofit API interfaces from a
 * newly built Retrofit. Loading app data or language words blocks the calling thread with
 * runBlocking until the datastore read finishes.
 */
package app.util

import app.analytics.AdjustEventTracker
import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import app.analytics2.AnalyticsTracker
import app.context.ComponentLifecycle
import app.datastore.AppStateRepository
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.DataStoreManager
import app.datastore.LanguageWordsRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.SchemaPrefsRepository
import app.datastore.SettingsRepository
import app.datastore.StoreCategoryCache
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.loaders.AppDataLoader
import app.loaders.LanguageWordsLoader
import app.profile.ProfileRepository
import app.remote.CartRepository as AccountRepository
import app.remote.AuthRepository
import app.remote.BranchRepository
import app.remote.CategoriesRepository
import app.remote.OrdersRepository
import app.remote.StoreRepository
import app.sources.CartApiSource
import app.storage.JsonCache
import api.AddressApi
import api.AuthApi
import api.CartApi
import api.OrdersApi
import api.ProductApi
import api.StoreApi
import wallet.CacheWrapper
import dagger.internal.Preconditions
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.runBlocking
import di.ProviderFactory
import retrofit2.Retrofit
import javax.inject.Provider
import dagger.internal.DoubleCheck
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import app.hilt.RetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import useragent.UserAgentInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.CartChangedErrorInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders
import com.elmerio.models.AuthAuthenticator
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.OkHttpClient
import io.sentry.HttpStatusCodeRange
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit

class AppComponent(
    val componentContext: ComponentLifecycle
) :
    AppSingletonComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
    val self: AppComponent = this
    /**
     * Every provider is typed Provider<*>, so each get() must be cast by its caller. If a
     * provider's object does not match the cast type, the ClassCastException surfaces at that
     * call, not when the component is constructed.
     */
    @JvmField
    val applicationContextProvider: Provider<*> = ProviderFactory.cached(this, 3)
    @JvmField
    val dataStoreManagerProvider: Provider<*> = ProviderFactory.cached(this, 2)
    @JvmField
    val settingsDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 1)
    @JvmField
    val settingsManagerProvider: Provider<*> = ProviderFactory.cached(this, 0)
    @JvmField
    val languageWordsDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 4)
    @JvmField
    val userDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 5)
    @JvmField
    val authApiProvider: Provider<*> = ProviderFactory.cached(this, 6)
    @JvmField
    val switchingProvider7: Provider<*> = ProviderFactory.cached(this, 7)
    @JvmField
    val likedProductsDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 8)
    @JvmField
    val switchingProvider9: Provider<*> = ProviderFactory.cached(this, 9)
    @JvmField
    val screenTrackerProvider: Provider<*> = ProviderFactory.cached(this, 10)
    @JvmField
    val purchaseTrackerProvider: Provider<*> = ProviderFactory.cached(this, 11)
    @JvmField
    val userTrackerProvider: Provider<*> = ProviderFactory.cached(this, 12)
    @JvmField
    val eventTrackerProvider: Provider<*> = ProviderFactory.cached(this, 13)
    @JvmField
    val schemaDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 14)
    @JvmField
    val switchingProvider15: Provider<*> = ProviderFactory.cached(this, 15)
    @JvmField
    val switchingProvider16: Provider<*> = ProviderFactory.cached(this, 16)
    @JvmField
    val cartDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 17)
    @JvmField
    val branchesDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 18)
    @JvmField
    val currencyDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 19)
    @JvmField
    val currentLanguageDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 20)
    @JvmField
    val switchingProvider21: Provider<*> = ProviderFactory.cached(this, 21)
    @JvmField
    val paymentMethodsDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 22)
    @JvmField
    val categoriesDataStoreProvider: Provider<*> = ProviderFactory.cached(this, 23)
    @JvmField
    val switchingProvider24: Provider<*> = ProviderFactory.cached(this, 24)
    /**
     * DoubleCheck.provider makes these three per-component singletons. The first get() creates the
     * object, and later calls from any thread return that same instance. So the Gson and
     * AuthInterceptor used by every client built in okHttpClient() are shared.
     */
    @JvmField
    val authInterceptorLazy: Provider<*> = DoubleCheck.provider(ServiceFactory(this, 25))
    @JvmField
    val authInterceptorProvider: Provider<*> = DoubleCheck.provider(ServiceFactory(this, 26))
    @JvmField
    val gsonProvider: Provider<*> = DoubleCheck.provider(ServiceFactory(this, 27))

    // An activity's retained component, which builds its activity component in turn.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    // No fragment opts out of Hilt's fragment getContext fix.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

        /**
         * Every provide method takes the component to draw its dependencies from, and defaults to
         * this one. The loader reads through the schema datastore, and runBlocking holds the
         * calling thread until it returns. A null result throws NullPointerException from
         * checkNotNull instead of reaching the caller.
         */
        fun provideAppData(assistedProvider: AppComponent = this): AppData {
            val schemaDataStore = assistedProvider.schemaDataStoreProvider.get() as SchemaPrefsRepository
            val appDataLoader = AppDataLoader(schemaDataStore, null)
            val data = runBlocking(EmptyCoroutineContext, appDataLoader) as AppData
            Preconditions.checkNotNull(data)
            return data
        }

        /**
         * Builds a new OkHttpClient and Retrofit on each call, then creates the AuthApi interface
         * from them. The JsonCache is also new, though it wraps the shared DataStoreManager.
         */
        fun provideProductRepository(assistedProvider: AppComponent = this): AuthRepository {
            val retrofit = assistedProvider.retrofit()
            val storeCache = assistedProvider.storeCache()
            val authApi = retrofit.create(AuthApi::class.java)
            return AuthRepository(authApi, storeCache)
        }

        fun provideCartRepository(assistedProvider: AppComponent = this): BranchRepository {
            val retrofit = assistedProvider.retrofit()
            val storeCache = assistedProvider.storeCache()
            val cartDataStore = assistedProvider.cartDataStoreProvider.get() as CartRepository
            val addressApi = retrofit.create(AddressApi::class.java)
            return BranchRepository(addressApi, storeCache, cartDataStore)
        }

        /**
         * Both API interfaces come from one Retrofit, so they share this call's client and
         * interceptor chain.
         */
        fun provideAccountRepository(assistedProvider: AppComponent = this): AccountRepository {
            val retrofit = assistedProvider.retrofit()
            val cartDataStore = assistedProvider.cartDataStoreProvider.get() as CartRepository
            val userDataStore = assistedProvider.userDataStoreProvider.get() as UserPreferencesRepository
            val cartApi = retrofit.create(CartApi::class.java)
            val productApi = retrofit.create(ProductApi::class.java)
            return AccountRepository(cartApi, productApi, cartDataStore, userDataStore)
        }

        fun provideConfigRepository(assistedProvider: AppComponent = this): OrdersRepository {
            val retrofit = assistedProvider.retrofit()
            val storeCache = assistedProvider.storeCache()
            val ordersApi = retrofit.create(OrdersApi::class.java)
            return OrdersRepository(ordersApi)
        }

        /**
         * Besides a new client, this builds a new AnalyticsTracker and blocks in languageWords()
         * for the word list. So constructing this repository costs a datastore read on the calling
         * thread.
         */
        fun provideCategoriesRepository(assistedProvider: AppComponent = this): CategoriesRepository {
            val retrofit = assistedProvider.retrofit()
            val storeCache = assistedProvider.storeCache()
            val analyticsEvents = assistedProvider.analyticsEvents()
            val categoriesDataStore = assistedProvider.categoriesDataStoreProvider.get() as StoreCategoryCache
            val languageWords = assistedProvider.languageWords()
            val currencyDataStore = assistedProvider.currencyDataStoreProvider.get() as CurrencyPrefsWriter
            val cartDataStore = assistedProvider.cartDataStoreProvider.get() as CartRepository
            val likedProductsDataStore = assistedProvider.likedProductsDataStoreProvider.get() as SyncRepository
            val productApi = retrofit.create(ProductApi::class.java)
            val categoriesRepository = CategoriesRepository(productApi, analyticsEvents, storeCache, categoriesDataStore, languageWords, currencyDataStore, cartDataStore, likedProductsDataStore)
            return categoriesRepository
        }

        /**
         * The settings manager provider is cast to StoreSettingsReader here and in okHttpClient().
         * There the same reader also feeds the authenticator and HttpRequestHeaders.
         */
        fun provideStoreSettingsRepository(assistedProvider: AppComponent = this): StoreRepository {
            val retrofit = assistedProvider.retrofit()
            val storeCache = assistedProvider.storeCache()
            val settingsRepository = assistedProvider.settingsDataStoreProvider.get() as SettingsRepository
            val paymentMethodsSaver = assistedProvider.paymentMethodsDataStoreProvider.get() as PaymentMethodsSaver
            val currencyPrefsWriter = assistedProvider.currencyDataStoreProvider.get() as CurrencyPrefsWriter
            val storeSettingsReader = assistedProvider.settingsManagerProvider.get() as StoreSettingsReader
            val storeApi = retrofit.create(StoreApi::class.java)
            val productApi = retrofit.create(ProductApi::class.java)
            return StoreRepository(storeApi, productApi, storeCache, settingsRepository, paymentMethodsSaver, currencyPrefsWriter, storeSettingsReader)
        }

        /**
         * checkNotNull throws NullPointerException if create returns null. The API is wrapped in
         * CartApiSource and the new cache in CacheWrapper before both reach ProfileRepository.
         */
        fun provideProfileRepository(assistedProvider: AppComponent = this): ProfileRepository {
            val retrofit = assistedProvider.retrofit()
            val cartApi = retrofit.create(CartApi::class.java)
            Preconditions.checkNotNull(cartApi)
            val cartApiSource = CartApiSource(cartApi)
            val storeCache = assistedProvider.storeCache()
            val cacheWrapper = CacheWrapper(storeCache)
            return ProfileRepository(cartApiSource, cacheWrapper)
        }

    /**
     * The casts fix which provider fills which tracker slot: the event tracker provider must yield
     * an AdjustEventTracker, the screen tracker provider a WebEngageUserSync, and so on. A
     * mismatch throws ClassCastException here. A new AnalyticsTracker is made on every call, while
     * FirebaseAnalytics.getInstance returns one process-wide instance.
     */
    fun analyticsEvents(): AnalyticsTracker {
        val firebaseAnalytics = firebaseAnalytics()
        val analyticsTracker = AnalyticsTracker(
            firebaseAnalytics,
            eventTrackerProvider.get() as AdjustEventTracker,
            screenTrackerProvider.get() as WebEngageUserSync,
            purchaseTrackerProvider.get() as OneSignalUserSync,
            userTrackerProvider.get() as AnalyticsEventReporter
        )
        return analyticsTracker
    }

    fun firebaseAnalytics(): FirebaseAnalytics {
        val context = componentContext.applicationContext
        Preconditions.checkNotNull(context)
        val instance = FirebaseAnalytics.getInstance(context)
        Preconditions.checkNotNull(instance)
        return instance
    }

    /**
     * Loads the stored words with a blocking runBlocking call. It then returns the result of
     * passing them to show() on the same datastore, not the loaded object itself.
     */
    fun languageWords(): LanguageWords {
        val languageWordsDataStore = languageWordsDataStoreProvider.get() as LanguageWordsRepository
        val languageWordsLoader = LanguageWordsLoader(languageWordsDataStore, null)
        val words = runBlocking(EmptyCoroutineContext, languageWordsLoader) as LanguageWords
        Preconditions.checkNotNull(words)
        return languageWordsDataStore.show(words)
    }

    /**
     * Builds a new client on every call, so each retrofit() call gets its own connection pool,
     * dispatcher and interceptor chain. Only the provider-held pieces such as Gson and
     * AuthInterceptor are shared.
     */
    fun okHttpClient(): OkHttpClient {
        val userDataStore = userDataStoreProvider.get() as UserPreferencesRepository
        val authInterceptor = authInterceptorProvider.get() as AuthInterceptor
        val currentLanguage = currentLanguageDataStoreProvider.get() as AppStateRepository
        val currency = currencyDataStoreProvider.get() as CurrencyPrefsWriter
        val branches = branchesDataStoreProvider.get() as CurrencyPrefsRepository
        val settingsManager = settingsManagerProvider.get() as StoreSettingsReader
        val gson = gsonProvider.get() as Gson
        val cartDataStore = cartDataStoreProvider.get() as CartRepository
        // Uses the same Gson instance that retrofit() gives its converter factory.
        val cartChangedErrorInterceptor = CartChangedErrorInterceptor(gson, cartDataStore)
        val context = componentContext.applicationContext
        Preconditions.checkNotNull(context)
        // GenericCallback(16)'s body, until that file compiles: every host is checked. The 1.x
        // API said so with includeHost("*.*"); 2.x checks every host unless told otherwise and
        // refuses "*.*".
        val init: (CTInterceptorBuilder) -> Unit = { }
        val interceptorBuilder = CTInterceptorBuilder()
        // The init block fills the builder's include and exclude hosts before the interceptor is
        // built below.
        init.invoke(interceptorBuilder)
        // The builder copies its host sets, so later changes to it do not reach the interceptor.
        val networkCacheInterceptor = interceptorBuilder.build()
        val builder = OkHttpClient.Builder()
        // cache(null) turns off OkHttp's disk response cache, so every request goes to the
        // network. Connect and read each give up after 30 seconds, while the write and whole-call
        // timeouts keep OkHttp's defaults.
        builder.cache(null)
        val seconds = TimeUnit.SECONDS
        builder.connectTimeout(30L, seconds)
        builder.readTimeout(30L, seconds)
        // As a network interceptor, this check runs once a connection exists and the server's
        // certificate chain is available. It runs again on each redirect or retry, unlike the
        // application interceptors below.
        builder.addNetworkInterceptor(networkCacheInterceptor)
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. The request gets the user agent, then auth, then HttpRequestHeaders before the
        // network, while the response passes CartChangedErrorInterceptor first and
        // UserAgentInterceptor last.
        builder.addInterceptor(UserAgentInterceptor())
        builder.addInterceptor(authInterceptor)
        // OkHttp calls the authenticator only when a response comes back 401. It must return a new
        // request to retry, or null to give up and pass the 401 through.
        builder.authenticator(AuthAuthenticator(userDataStore, settingsManager))
        builder.addInterceptor(HttpRequestHeaders(currentLanguage, currency, branches, settingsManager))
        builder.addInterceptor(ExceptionInterceptor(userDataStore))
        // A one-code range: only responses with status exactly 400 are reported to Sentry as
        // failed requests, so 401, 404 or 500 are not.
        val failedStatusCodes = listOf(HttpStatusCodeRange(400))
        builder.addInterceptor(SentryOkHttpInterceptor(failedRequestStatusCodes = failedStatusCodes))
        builder.addInterceptor(cartChangedErrorInterceptor)
        val client = builder.build()
        Preconditions.checkNotNull(client)
        return client
    }

    /**
     * Makes a new JsonCache on every call, over the shared DataStoreManager and the application
     * context. checkNotNull throws if the context is null.
     */
    fun storeCache(): JsonCache {
        val context = componentContext.applicationContext
        Preconditions.checkNotNull(context)
        val dataStoreManager = dataStoreManagerProvider.get() as DataStoreManager
        val storeCache = JsonCache(dataStoreManager, context)
        return storeCache
    }

    /**
     * Each call builds its own client through okHttpClient(). Retrofit requires the base URL to
     * end in "/" and throws IllegalArgumentException otherwise. Bodies are converted with the
     * shared Gson.
     */
    fun retrofit(): Retrofit {
        val client = okHttpClient()
        val gson = gsonProvider.get() as Gson
        val builder = Retrofit.Builder()
        builder.baseUrl(AppStyleConfig.baseUrl)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(client)
        val retrofitInstance = builder.build()
        return retrofitInstance
    }

    /** The view models' names for three of the shared data stores above (ads, order flags, intro images). */
    val appStateDataStoreProvider: Provider<*> get() = switchingProvider9
    /**
     * These are getters returning the same provider objects as the numbered fields, so reading an
     * alias never creates a new provider.
     */
    val ralbeZaDataStoreProvider: Provider<*> get() = switchingProvider24
    val splashDataStoreProvider: Provider<*> get() = switchingProvider15
}

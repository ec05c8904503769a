/*
 * Builds app-wide objects on demand. Each ServiceFactory is bound to one id, and get() maps that
 * id (0 through 27) to one private builder that makes a new object. The builders take their
 * dependencies from providers and the context held by module. The DataStore<Preferences> built by
 * get3 is the type that get2 wraps in a DataStoreManager, which most repositories take. Builders
 * that need a Context check it first and throw NullPointerException when it is missing, and an id
 * outside 0 to 27 throws AssertionError.
 */
package app.util

import app.datastore.AdRepository
import app.datastore.AppStateRepository
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.DataStoreManager
import app.datastore.FavoritesRepository
import app.datastore.IdRepository
import app.datastore.LanguageWordsRepository
import app.datastore.LocalDataRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.SchemaPrefsRepository
import app.datastore.SearchHistoryRepository
import app.datastore.SettingsRepository
import app.datastore.StoreCategoryCache
import app.datastore.StringFlowProvider
import app.datastore.SyncRepository
import app.datastore.TimestampFlagProvider
import app.datastore.UserPreferencesRepository
import app.datastore.VerticalFlagProvider
import app.analytics.AdjustEventTracker
import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import javax.inject.Provider
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.features.store.filter.adapter.FilterValuesJsonAdapter
import com.elmerio.models.BaseModel

/**
 * module supplies the providers and context the builders read. id is fixed at construction and
 * selects the single type this instance returns.
 */
class ServiceFactory(
  private val `module`: AppComponent,
  private val id: Int
) : Provider<Any> {
  /**
   * Wraps whatever settingsDataStoreProvider yields; the cast fails if that provider gives
   * anything other than a SettingsRepository.
   */
  private fun get0(): StoreSettingsReader {
    return StoreSettingsReader(`module`.settingsDataStoreProvider.get() as SettingsRepository)
  }

  /**
   * Needs the shared DataStoreManager and a non-null context; checkNotNull throws before the
   * repository is made if the context is null.
   */
  private fun get1(): SettingsRepository {
    val dataStoreManager = `module`.dataStoreManagerProvider.get() as DataStoreManager
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    return SettingsRepository(dataStoreManager, context)
  }

  /**
   * Whatever applicationContextProvider yields is cast to DataStore<Preferences> and wrapped. The
   * cast is unchecked because of generic erasure, so a wrong element type would only show up later
   * when preferences are read.
   */
  private fun get2(): DataStoreManager {
    @Suppress("UNCHECKED_CAST")
    return DataStoreManager((`module`.applicationContextProvider.get() as DataStore<Preferences>))
  }

  /**
   * DataStore allows only one active instance per file in a process, so the store built here for
   * "app_data_store" has to be created once and shared; a second instance on the same file fails
   * when it is used.
   */
  private fun get3(): DataStore<Preferences> {
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    // Preferences are migrated from the SharedPreferences the app used before ("elmerio") before
    // the store is first read.
    val migrations = listOf(SharedPreferencesMigration(context, "elmerio"))
    // The store runs on the IO dispatcher with its own Job, so its scope can be cancelled apart
    // from other scopes.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return PreferenceDataStoreFactory.create(
      migrations = migrations,
      scope = scope,
      produceFile = { context.preferencesDataStoreFile("app_data_store") }
    )
  }

  /**
   * Takes the same inputs as get1: the shared manager plus a checked context.
   */
  private fun get4(): LanguageWordsRepository {
    val dataStoreManager = `module`.dataStoreManagerProvider.get() as DataStoreManager
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    return LanguageWordsRepository(dataStoreManager, context)
  }

  /**
   * Like most builders from here on, this needs only the DataStoreManager from
   * dataStoreManagerProvider. ServiceFactory itself stores no instance, so each get() call builds
   * a new repository around that manager.
   */
  private fun get5(): UserPreferencesRepository {
    return UserPreferencesRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get6(): IdRepository {
    return IdRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get7(): FavoritesRepository {
    return FavoritesRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  /**
   * Depends on two providers: the DataStoreManager, and the UserPreferencesRepository from
   * userDataStoreProvider, which is the type get5 builds.
   */
  private fun get8(): SyncRepository {
    return SyncRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager),
        (`module`.`userDataStoreProvider`.get() as UserPreferencesRepository))
  }

  private fun get9(): AdRepository {
    return AdRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  /**
   * Built with no arguments, so it needs nothing from module.
   */
  private fun get10(): WebEngageUserSync {
    return WebEngageUserSync()
  }

  private fun get11(): OneSignalUserSync {
    return OneSignalUserSync()
  }

  /**
   * The context is assigned as a property after construction rather than passed in, so the
   * reporter is without a context between these two lines.
   */
  private fun get12(): AnalyticsEventReporter {
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    val instance: AnalyticsEventReporter = AnalyticsEventReporter()
    instance.context = context
    return instance
  }

  private fun get13(): AdjustEventTracker {
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    return AdjustEventTracker(context)
  }

  /**
   * Built like get1 and get4, from the shared manager and a checked context.
   */
  private fun get14(): SchemaPrefsRepository {
    val dataStoreManager = `module`.dataStoreManagerProvider.get() as DataStoreManager
    val context = `module`.componentContext.context
    Preconditions.checkNotNull(context)
    return SchemaPrefsRepository(dataStoreManager, context)
  }

  private fun get15(): LocalDataRepository {
    return LocalDataRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get16(): StringFlowProvider {
    return StringFlowProvider((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get17(): CartRepository {
    return CartRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get18(): CurrencyPrefsRepository {
    return CurrencyPrefsRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get19(): CurrencyPrefsWriter {
    return CurrencyPrefsWriter((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  /**
   * Also takes the SchemaPrefsRepository from schemaDataStoreProvider, the type get14 builds.
   */
  private fun get20(): AppStateRepository {
    return AppStateRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager),
        (`module`.`schemaDataStoreProvider`.get() as SchemaPrefsRepository))
  }

  private fun get21(): VerticalFlagProvider {
    return VerticalFlagProvider((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get22(): PaymentMethodsSaver {
    return PaymentMethodsSaver((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get23(): StoreCategoryCache {
    return StoreCategoryCache((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get24(): TimestampFlagProvider {
    return TimestampFlagProvider((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  private fun get25(): SearchHistoryRepository {
    return SearchHistoryRepository((`module`.dataStoreManagerProvider.get() as DataStoreManager))
  }

  /**
   * The interceptor takes the UserPreferencesRepository from userDataStoreProvider, not the
   * DataStoreManager.
   */
  private fun get26(): AuthInterceptor {
    return AuthInterceptor((`module`.`userDataStoreProvider`.get() as UserPreferencesRepository))
  }

  /**
   * Builds a new Gson on each call. BaseModel.Filter values go through FilterValuesJsonAdapter,
   * and LENIENT strictness lets the parser accept JSON that strict mode rejects, such as unquoted
   * names or single-quoted strings.
   */
  private fun get27(): Gson {
    val this_: GsonBuilder = GsonBuilder()
    this_.registerTypeAdapter(BaseModel.Filter::class.java, FilterValuesJsonAdapter())
    this_.setStrictness(Strictness.LENIENT)
    return this_.create()
  }

  /**
   * A plain dispatch on id: every branch returns its builder's result directly, so callers get Any
   * and must cast it to the type for that id.
   */
  override fun `get`(): Any {
    when (id) {
      0 -> {
        return get0()
      }
      1 -> {
        return get1()
      }
      2 -> {
        return get2()
      }
      3 -> {
        return get3()
      }
      4 -> {
        return get4()
      }
      5 -> {
        return get5()
      }
      6 -> {
        return get6()
      }
      7 -> {
        return get7()
      }
      8 -> {
        return get8()
      }
      9 -> {
        return get9()
      }
      10 -> {
        return get10()
      }
      11 -> {
        return get11()
      }
      12 -> {
        return get12()
      }
      13 -> {
        return get13()
      }
      14 -> {
        return get14()
      }
      15 -> {
        return get15()
      }
      16 -> {
        return get16()
      }
      17 -> {
        return get17()
      }
      18 -> {
        return get18()
      }
      19 -> {
        return get19()
      }
      20 -> {
        return get20()
      }
      21 -> {
        return get21()
      }
      22 -> {
        return get22()
      }
      23 -> {
        return get23()
      }
      24 -> {
        return get24()
      }
      25 -> {
        return get25()
      }
      26 -> {
        return get26()
      }
      27 -> {
        return get27()
      }
      else -> {
        // Any id outside 0 through 27 fails here, with the id as the error's message.
        throw AssertionError(id)
      }
    }
  }
}

package app.datastore

import androidx.datastore.core.DataStore
import app.context.ComponentLifecycle
import app.util.AppComponent
import com.elmerio.models.Currency
import com.elmerio.models.GenerateCart
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the app's component keeps in its data store (through its DataStoreManager and the cart store it builds on it)
 * is read back by the component of the next start, built afresh over the same file.
 */
@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Ends a run as the process's end would: the scope of the component's data store is cancelled, which closes its file. */
    private suspend fun close(component: AppComponent) = scopeOf(component.applicationContextProvider.get())!!.coroutineContext.job.cancelAndJoin()

    /** The scope a data store runs in (the library keeps it in a private field, under its preferences wrapper). */
    private fun scopeOf(store: Any): CoroutineScope? = store.javaClass.declaredFields.firstNotNullOfOrNull { field ->
        when (val value = field.apply { isAccessible = true }.get(store)) { is CoroutineScope -> value; is DataStore<*> -> scopeOf(value); else -> null }
    }

    @Test
    fun savedValuesAreReadBackByANewManagerOnTheSameFile() = runBlocking {
        val first = (app as AppConfig).generatedComponent() as AppComponent
        val manager = first.dataStoreManagerProvider.get() as DataStoreManager
        manager.saveValue(DataStoreManager.currentSymbol, "USD")
        manager.saveValue(DataStoreManager.lunchedTime, 4L)
        (first.cartDataStoreProvider.get() as CartRepository).saveCart(GenerateCart(77, 3, true))
        close(first)

        val second = AppComponent(ComponentLifecycle(app))
        val restarted = second.dataStoreManagerProvider.get() as DataStoreManager
        assertEquals("USD", restarted.observeValue(DataStoreManager.currentSymbol, "SAR").first())
        assertEquals(4L, restarted.observeValue(DataStoreManager.lunchedTime, 0L).first())
        assertEquals(true, restarted.observeValue(DataStoreManager.isFirstTime, true).first())
        assertEquals(GenerateCart(77, 3, true), (second.cartDataStoreProvider.get() as CartRepository).cartFlow().first())
    }

    @Test
    fun keptCurrenciesAreReadBackAsTheStoresCurrencies() = runBlocking {
        val component = (app as AppConfig).generatedComponent() as AppComponent
        (component.dataStoreManagerProvider.get() as DataStoreManager).saveValue(DataStoreManager.currencies, """[{"code":"USD"}]""")
        assertEquals(listOf(Currency("USD")), (component.branchesDataStoreProvider.get() as CurrencyPrefsRepository).currencies().first())
    }

    @Test
    fun likesAreKeptForTheUserSignedInNow() = runBlocking {
        val component = (app as AppConfig).generatedComponent() as AppComponent
        val manager = component.dataStoreManagerProvider.get() as DataStoreManager
        val likes = component.likedProductsDataStoreProvider.get() as SyncRepository
        manager.saveValue(DataStoreManager.userData, """{"id":1}""")
        likes.addId(5)
        manager.saveValue(DataStoreManager.userData, """{"id":2}""")
        assertFalse(likes.isLiked(5))
    }
}

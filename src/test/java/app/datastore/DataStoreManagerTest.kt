package app.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun openStore(job: Job): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) {
            context.preferencesDataStoreFile("app_data_store")
        }

    @Test
    fun savedValuesAreReadBackByANewManagerOnTheSameFile() = runBlocking {
        val firstJob = Job()
        val first = DataStoreManager(openStore(firstJob))
        first.saveValue(DataStoreManager.currentSymbol, "USD")
        first.saveValue(DataStoreManager.lunchedTime, 4L)
        // Closes the first store, as a process restart would, before the file is opened again.
        firstJob.cancelAndJoin()

        val second = DataStoreManager(openStore(Job()))
        assertEquals("USD", second.observeValue(DataStoreManager.currentSymbol, "SAR").first())
        assertEquals(4L, second.observeValue(DataStoreManager.lunchedTime, 0L).first())
        assertEquals(true, second.observeValue(DataStoreManager.isFirstTime, true).first())
    }
}

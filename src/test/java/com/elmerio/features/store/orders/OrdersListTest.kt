package com.elmerio.features.store.orders

import android.widget.FrameLayout
import api.AuthApi
import api.OrdersApi
import api.ProductApi
import app.datastore.UserPreferencesRepository
import app.orders.ui.GetOrdersSuccess
import app.remote.AuthRepository
import app.remote.OrdersRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoginModel
import com.elmerio.utils.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import orders.OrderAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The orders list against the backend stand-in: a customer's placed order comes through the app's
 * repository, view model and list adapter as a row with its number, status and total.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersListTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun <T> awaitMain(value: () -> T?): T {
        runLooperUntil { value() != null }
        return value() ?: throw AssertionError("no answer in time")
    }

    @Test
    fun placedOrderShowsAsARowOfTheOrdersList() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as AppConfig).generatedComponent() as AppComponent
        val userDataStore = component.userDataStoreProvider.get() as UserPreferencesRepository
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // The component's own client, whose AuthInterceptor sends the signed-in customer's token.
        val retrofit = component.retrofit()

        // A guest's quick checkout places the order; the customer then signs in with the same phone.
        val shop = retrofit.create(ProductApi::class.java)
        val placed = shop.quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966501234567", "full_name" to "Sara Ali", "product_ids" to listOf(102)))
            .getAsJsonObject("data")
        val authApi = retrofit.create(AuthApi::class.java)
        val phone = AuthModel(phoneNum = "501234567")
        authApi.sendVerification("mobile", AuthRepository.buildAuthParams(phone, null))
        phone.code = StoreBackend.running().sentCode("+966501234567")
        userDataStore.saveLogin(Gson().fromJson(authApi.verifyAccount("mobile", AuthRepository.buildAuthParams(phone, null)), LoginModel::class.java))

        val viewModel = OrdersViewModel(OrdersRepository(retrofit.create(OrdersApi::class.java)))
        viewModel.getOrders()
        val page = awaitMain { (viewModel.uiActions.value as? GetOrdersSuccess)?.orders }

        val adapter = OrderAdapter(LanguageWords(), "SAR")
        val scope = MainScope()
        scope.launch { adapter.submitData(page) }
        awaitMain { adapter.itemCount.takeIf { it > 0 } }
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        scope.cancel()

        assertEquals(1, adapter.itemCount)
        assertEquals(": ${placed.get("reference_id").asLong}", row.binding.subtitleText.text.toString())
        assertEquals(placed.getAsJsonObject("status").get("name").asString, row.binding.actionIcon.title)
        assertEquals(placed.getAsJsonObject("total").get("amount").asDouble, adapter.snapshot()[0]!!.total!!.amount!!, 0.001)
    }
}

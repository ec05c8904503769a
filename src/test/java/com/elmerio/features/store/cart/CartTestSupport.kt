package com.elmerio.features.store.cart

import app.cart.product.ProductOptionsViewHolder
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.util.AppStyleConfig
import backend.StoreBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * Adds one piece of product [productId] (102 unless told), at the stand-in, to the cart the started app keeps (the tab host
 * makes one at start; if none shows in time, one is made here); returns the cart's id.
 */
fun addProductToKeptCart(productId: Long = 102): Long {
    val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
    val carts = component.provideAccountRepository()
    val cartStore = component.cartDataStoreProvider.get() as CartDataStore
    val kept = { runBlocking { cartStore.cartItemsFlow().first() } }
    keptCartId()
    var added = false
    CoroutineScope(Dispatchers.IO).launch {
        if (kept() == 0L) cartStore.saveCart(carts.generateCart().first()!!.data!!)
        carts.quickAdd(productId).first()
        added = true
    }
    runLooperUntil { added }
    return kept()
}

/** The tab host's cart tab of [activity], opened; [row] is its first product row once it is listed. */
class CartTab(private val activity: MainActivity) {
    val screen get() = shown(activity.supportFragmentManager, CartFragment::class.java)
    val row get() = screen?.binding?.recyclerView?.let { list ->
        // the first product row, brought into view on a small screen
        screen?.adapter?.items?.indexOf(app.cart2.CartSection.CartItems)?.takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductOptionsViewHolder>().firstOrNull()
    }

    init {
        shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.selectedItemId = 2131363129
    }
}

/** Starts the stand-in on a copy of its seed changed by [edit] (cleared again by [StoreBackend.stop]'s caller with `System.clearProperty`). */
fun startCartBackend(edit: (JsonObject) -> Unit) {
    val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
    edit(seed)
    val file = File.createTempFile("cart-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
    System.setProperty("backend.seed", file.path)
    AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
}

/** Draws [root] (a window's decor view) into target/cart-pictures/[name].png, to be looked at. */
fun snap(root: View, name: String) {
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val dir = File("target/cart-pictures").apply { mkdirs() }
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/*
 * Robolectric tests for ProductOptionSheetFragment, run against a local StoreBackend server. Each
 * test starts the main activity, saves a freshly generated cart into the cart data store, and
 * loads product 101's details as a base product. It then shows the sheet with isInCart = true. The
 * first test picks a weight value and confirms, then polls the cart repository and the latest
 * toast. The second test adds a file option to the seed and answers the file picker with a result
 * whose URI PickedFile and the shadow content resolver serve. It then reads the cart back from the
 * server over HTTP.
 */
package com.elmerio.features.store.productOptions

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.recyclerview.widget.RecyclerView
import app.datastore.CartRepository as CartDataStore
import app.product.options.LottieLoaderViewHolder
import app.product.options.SingleOptionViewHolder
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import org.robolectric.RuntimeEnvironment

/**
 * The product options sheet for a seeded product with options: choosing the required weight and
 * confirming puts the product in the stand-in's cart with that choice, and the store's answer shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductOptionSheetTest {

    /**
     * Runs after every test in this class, whether it passes or fails, so no server is left
     * running into the next test.
     */
    @After
    fun stop() = StoreBackend.stop()

    /**
     * A getter rather than a stored value, so each use reads the component of the application
     * Robolectric created for the current test.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun choosingAnOptionAndConfirmingAddsItToTheCart() {
        // The value StoreBackend.start returns becomes the port of the base URL, so the app's
        // requests reach this test's server; it is set before the activity starts.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // Despite its name, carts is the account repository: its generateCart supplies the cart
        // saved below, and its getCart is polled at the end.
        val carts = component.provideAccountRepository()
        // Inside call, the first value of generateCart is saved to the cart data store; the !!
        // make the test fail at once if no cart came back.
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
        // The product as the store serves it (Ethiopia Beans: a required weight, 250g or 1kg).
        val product = runBlocking { component.provideCategoriesRepository().getProductDetails(101).first()!!.data!!.toBaseProduct() }

        // The generated args class packs the product and isInCart = true into the bundle the
        // fragment reads.
        val sheet = ProductOptionSheetFragment().apply { arguments = ProductOptionSheetFragmentArgs(product, isInCart = true).toBundle() }
        sheet.show(activity.supportFragmentManager, "options")
        // These lookups are lambdas because the sheet's binding and views appear only after the
        // dialog is created, so each poll looks them up again; the options list is optionsView's
        // first child.
        val list = { sheet.binding?.optionsView?.getChildAt(0) as RecyclerView? }
        // Row 0 is the quantity; row 1 is the weight, its values listed inline.
        val weight = { list()?.findViewHolderForAdapterPosition(1) as SingleOptionViewHolder? }
        // Waits until the weight row's inner list has a holder at position 1; the click that
        // follows picks the value the cart assertion later expects, "1kg".
        runLooperUntil { weight()?.binding?.rvOptions?.findViewHolderForAdapterPosition(1) != null }
        weight()!!.binding.rvOptions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Captures the dialog's window after the choice and before confirming.
        snap(sheet.requireDialog().window!!.decorView, "product-options-sheet")
        // The sheet's title carries the store's word.
        assertEquals("Product options", sheet.binding!!.itemLabelEditText.text.toString())
        // The confirm button sits inside cartTotal's own binding; clicking it starts the add to
        // the cart.
        sheet.binding!!.cartTotal.binding.primaryButton.performClick()

        // Re-reads the cart on each call; a null cart, null data or null item list all count as
        // empty.
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        // The add finishes asynchronously, so the looper runs until an item appears.
        runLooperUntil { items().isNotEmpty() }
        assertEquals(listOf(101L), items().map { it.productId })
        // single fails if more than one item was added, so this also checks that exactly one
        // product went in.
        assertEquals(listOf("1kg"), items().single().selectedOptions.map { it.valueName })
        // The store's answer is shown.
        runLooperUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        // Waits first because the toast appears only once the store has answered.
        assertEquals("Added to the cart", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A file option's upload: its row's select, then the picked 2 KB file, under the store's upload size (5 MB), goes to the cart. */
    @Test
    fun aPickedFileUnderTheStoresUploadSizeIsUploaded() {
        // The seed is edited before it is served: product 101's options gain a non-required option
        // with id 9 and type "file". first throws if the seed has no product 101.
        com.elmerio.features.store.startOnSeed { seed ->
            seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asLong == 101L }.getAsJsonArray("options")
                .add(com.google.gson.JsonParser.parseString("""{"id": 9, "name": "Receipt", "type": "file", "required": false}"""))
        }
        val activity = startAndWaitForMain()
        // Unlike the first test, carts here is the cart data store itself; it is used both to save
        // the cart and to read the cart id below.
        val carts = component.cartDataStoreProvider.get() as CartDataStore
        call { carts.saveCart(component.provideAccountRepository().generateCart().first()!!.data!!) }
        val product = runBlocking { component.provideCategoriesRepository().getProductDetails(101).first()!!.data!!.toBaseProduct() }
        val file = Uri.parse("content://picked.files/receipt.pdf")
        // Registers PickedFile for the "picked.files" authority, so queries on the file's URI
        // return its name and size.
        Robolectric.setupContentProvider(PickedFile::class.java, "picked.files")
        // Opening the URI through the shadow resolver yields 2048 zero bytes, matching the size
        // PickedFile reports.
        shadowOf(activity.contentResolver).registerInputStream(file, ByteArray(2048).inputStream())
        val sheet = ProductOptionSheetFragment().apply { arguments = ProductOptionSheetFragmentArgs(product, isInCart = true).toBundle() }
        sheet.show(activity.supportFragmentManager, "options")
        val list = { sheet.binding?.optionsView?.getChildAt(0) as RecyclerView? }
        // The last row: the file option's.
        val fileRow = { list()?.let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1) as? LottieLoaderViewHolder } }
        // Waits until the last adapter position holds a LottieLoaderViewHolder; as? yields null
        // while that position holds another kind of holder.
        runLooperUntil { fileRow() != null }

        // The row's "select", then the picker answers with the file.
        fileRow()!!.binding.uploadingProgressBar.performClick()
        // The click starts an activity for a result. receiveResult then answers it with RESULT_OK
        // and the file's URI as data, as a picker would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        // Fetches the cart JSON from the server. The cart id is the first value of cartItemsFlow,
        // appended to the base URL. Each call fetches again, so each poll sees fresh data.
        val cart = { java.net.URL("${AppStyleConfig.baseUrl}cart/${call { carts.cartItemsFlow().first() }}").readText() }
        // The upload counts once "size":2048 appears after the "uploaded_files" key. If the key is
        // missing, substringAfter returns the whole body, so a size elsewhere would also match.
        val uploaded = { "\"size\":2048" in cart().substringAfter("\"uploaded_files\"") }
        runLooperUntil { uploaded() }
        // The cart body is the failure message, so a failed run shows what the server held.
        assertTrue(cart(), uploaded())
    }

    /** The picked file's name and size (2 KB). */
    class PickedFile : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one row with a value for every requested column: OpenableColumns.SIZE gets 2048
         * and every other column, such as the display name, gets "receipt.pdf". A null projection
         * makes the !! throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == OpenableColumns.SIZE) 2048L else "receipt.pdf" }) }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * No writes are kept: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}

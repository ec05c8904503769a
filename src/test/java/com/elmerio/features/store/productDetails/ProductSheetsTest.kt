package com.elmerio.features.store.productDetails

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.features.store.CatalogSupport.tap
import com.elmerio.features.store.CatalogSupport.openTab
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.start.StartSupport
import app.datastore.CartRepository as CartDataStore
import androidx.recyclerview.widget.RecyclerView
import app.product.options.SingleOptionViewHolder
import app.adapters.ProductDetailsSection
import app.sections.RelatedProductsViewHolder
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.CustomViewFromWebViewSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.rvImages
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.rvThumbnails
import app.productdetails.media.ProductImagesAdapter
import app.productdetails.media.VideoViewHolder
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.utils.AppConfig
import helpers.getWord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The product screen's sheets, opened from the screen's own links: the size guide shows the
 * stand-in's guide, the details sheet the product's description, and a quick order places an order
 * at the stand-in (one more of the product is sold) once the terms box (in the store's words) is ticked, and closes.
 * The options picked on the screen stay after a tab switch away and back; its header and bar show the quantity with them.
 * Back from a related product, the screen's sheets show its own product again.
 * A signed-in customer's details sheet offers the size guide only for a product that has one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductSheetsTest {

    @After
    fun stop() = StartSupport.stop()

    private fun WebView.shownHtml() = shadowOf(this).lastLoadDataWithBaseURL?.data.orEmpty()

    @Test
    fun sizeGuideShowsTheProductsGuide() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 101)
        // The description section's size guide link.
        val sizeGuide = { screen.binding!!.detailsList.findViewById<TextView>(R.id.tvShowSizeGuides) }
        runLooperUntil { sizeGuide()?.isShown == true }
        // The link carries the store's word; the branch picker stays in the availability box, hidden for a product of one scope.
        assertEquals("Show the guide", sizeGuide()!!.text.toString())
        assertTrue(!screen.binding!!.detailsList.findViewById<TextView>(R.id.tvSelectBranch)!!.isShown)
        sizeGuide()!!.performClick()

        var page: SizeGuideDetailsFragment? = null
        runLooperUntil {
            page = shown(activity.supportFragmentManager, SizeGuideDetailsFragment::class.java)
            page?.binding?.webView?.shownHtml()?.contains("Fine for espresso, coarse for press") == true
        }
        assertTrue(page!!.binding!!.webView.shownHtml().contains("Fine for espresso, coarse for press"))
        val sheet = shown(activity.supportFragmentManager, SizeGuideSheetFragment::class.java)!!
        snap(sheet.requireDialog().window!!.decorView, "product-size-guide")
        // Titled in the app's language.
        assertEquals(screen.languageWords.getWord("size_guides"), sheet.binding!!.titleText.text.toString())

        // Closed and opened again, it shows the guide again.
        sheet.binding!!.icon.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, SizeGuideSheetFragment::class.java) == null }
        sizeGuide()!!.performClick()
        runLooperUntil {
            page = shown(activity.supportFragmentManager, SizeGuideDetailsFragment::class.java)
            page?.binding?.webView?.shownHtml()?.contains("Fine for espresso, coarse for press") == true
        }
        assertTrue(page!!.binding!!.webView.shownHtml().contains("Fine for espresso, coarse for press"))
    }

    @Test
    fun moreDetailsShowsTheDescription() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        // A product without a size guide offers none.
        runLooperUntil { screen.binding!!.detailsList.findViewById<View>(R.id.sizeGuideContainer) != null }
        assertTrue(!screen.binding!!.detailsList.findViewById<View>(R.id.sizeGuideContainer)!!.isShown)
        val sheet = moreDetails(activity, screen)
        assertEquals(screen.languageWords.getWord("detials"), sheet.binding!!.title.text.toString())
        snap(sheet.requireDialog().window!!.decorView, "product-more-details")
        // The title sits beside the close icon, not under it.
        assertTrue(sheet.binding!!.title.right <= sheet.binding!!.icons.left)
    }

    @Test
    fun aDescriptionVideoGoesFullScreenInASheet() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        runLooperUntil { screen.binding!!.detailsList.findViewById<View>(R.id.sizeGuideContainer) != null }
        val sheet = moreDetails(activity, screen)
        // The description's video asks for full screen: its view shows in a sheet over the details.
        val video = View(activity)
        sheet.binding!!.webView.webChromeClient!!.onShowCustomView(video) {}
        runLooperUntil { sheet.childFragmentManager.fragments.any { it is CustomViewFromWebViewSheetFragment } }
        assertTrue(video.parent != null)
    }

    @Test
    fun quickOrderPlacesAnOrderForTheProduct() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        val products = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideCategoriesRepository()
        val sold = { runBlocking { products.getProductDetails(103).first()?.data?.soldQuantity } }
        assertEquals(4, sold())

        val sheet = quickOrder(activity, screen, "+966511111111")
        snap(sheet.requireDialog().window!!.decorView, "product-quick-order")
        com.elmerio.features.store.picture(sheet.binding!!.root, "quick-order-sheet")
        sheet.binding!!.sendButton.performClick()
        // The terms box is not ticked: the store refuses and nothing is sold; the send button shows its word again.
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Please accept the terms" }
        assertEquals(4, sold())
        assertEquals("Order now", sheet.binding!!.sendButton.text)
        // The box looks it: its inside is clear until ticked, then filled.
        val inside = { sheet.binding!!.quickChecksCheckBox.let { box -> android.graphics.Bitmap.createBitmap(box.width, box.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { box.draw(android.graphics.Canvas(it)) }.getPixel(box.buttonDrawable!!.bounds.centerX(), box.buttonDrawable!!.bounds.centerY()) ushr 24 } }
        assertEquals(0, inside())
        sheet.binding!!.quickChecksCheckBox.performClick()
        assertEquals(255, inside())
        // Ticked, a finger's tap on the button sends at once.
        tap(sheet.binding!!.sendButton)
        runLooperUntil { sold() == 5 && shown(activity.supportFragmentManager, QuickOrderSheetFragment::class.java) == null }
        assertEquals("Your order was placed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRequiredOptionPickedOnTheScreenGoesWithTheQuickOrder() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 101)
        pickOneKilo(screen)
        // Ordered on the seeded customer's phone, whose orders are then read as that customer.
        quickOrder(activity, screen, "+966500000001").binding!!.apply { quickChecksCheckBox.performClick(); sendButton.performClick() }
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Your order was placed" }
        assertEquals("Your order was placed", ShadowToast.getTextOfLatestToast())
        signInSeededCustomer()
        val orders = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideConfigRepository()
        val order = call { orders.getOrderDetails(orders.fetchOrderDetails().first()!!.data!!.first()!!.id!!).first()!!.data!! }
        assertEquals("Ethiopia Beans: 1kg", order.items!!.single().let { "${it.name}: ${(it.options!!.single().value as Map<*, *>)["name"]}" })
    }

    /** In dollars (0.2667 a riyal), the 1kg weight at 14.35 riyals, the screen adds the beans up to 13.34 + 3.83 = 17.17 $; the quick order placed from it has that sub total, not 64.35 riyals converted at once (17.16). */
    @Test
    fun inDollarsAQuickOrdersSubTotalIsWhatTheScreenShowed() {
        StartSupport.startOnSeed {
            CurrencyPricesTest.withCurrencies(it, CurrencyPricesTest.DOLLARS.replace("0.25", "0.2667"))
            it.getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("options")[0].asJsonObject.getAsJsonArray("values")[1].asJsonObject.addProperty("price", 14.35)
        }
        val activity = startAndWaitForMain()
        CurrencyPricesTest.pickDollars(activity)
        val screen = open(activity, 101)
        pickOneKilo(screen)
        val total = screen.binding!!.addToCartBar.binding.titleText.getTitle()
        assertTrue(total, total.contains("17.17"))
        quickOrder(activity, screen, "+966500000001").binding!!.apply { quickChecksCheckBox.performClick(); sendButton.performClick() }
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Your order was placed" }
        signInSeededCustomer()
        val orders = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideConfigRepository()
        val order = call { orders.getOrderDetails(orders.fetchOrderDetails().first()!!.data!!.first()!!.id!!).first()!!.data!! }
        assertEquals(17.17, order.amounts!!.subTotal!!.amount!!, 0.001)
    }

    @Test
    fun theQuantityPickedOnTheScreenGoesWithTheQuickOrder() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        // The header's quantity picker: its plus makes two of the kettle.
        val plus = { screen.binding!!.detailsList.findViewById<View>(R.id.quantityView)?.findViewById<View>(R.id.id_7f0a0192) }
        runLooperUntil { plus()?.isShown == true }
        plus()!!.performClick()
        quickOrder(activity, screen, "+966500000001").binding!!.apply { quickChecksCheckBox.performClick(); sendButton.performClick() }
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Your order was placed" }
        signInSeededCustomer()
        val orders = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideConfigRepository()
        val order = call { orders.getOrderDetails(orders.fetchOrderDetails().first()!!.data!!.first()!!.id!!).first()!!.data!! }
        assertEquals(2L, order.items!!.single().quantity)
    }

    @Test
    fun aClearedQuantityTakesThePlusAgain() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        val plus = { screen.binding!!.detailsList.findViewById<View>(R.id.quantityView)?.findViewById<View>(R.id.id_7f0a0192) }
        val count = { screen.binding!!.detailsList.findViewById<View>(R.id.quantityView)!!.findViewById<TextView>(R.id.id_7f0a01dd)!! }
        runLooperUntil { plus()?.isShown == true }
        // The customer deletes the number in the quantity field, then taps plus: one of the kettle.
        count().setText("")
        plus()!!.performClick()
        assertEquals("1", count().text.toString())
    }

    @Test
    fun theOptionsPickedAreThereAfterATabSwitch() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.provideAccountRepository()
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
        val screen = open(activity, 101)
        pickOneKilo(screen)
        val total = { screen.binding!!.addToCartBar.binding.titleText.getTitle() }
        assertTrue(total(), total().contains("160"))
        // Away to the cart tab and back: the weight and the total (50 + 110) are as they were left, and the add takes them.
        openTab(activity, R.id.cart_navigation)
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) == null }
        openTab(activity, R.id.home_navigation)
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) === screen }
        assertTrue(total(), total().contains("160"))
        screen.binding!!.addToCartBar.binding.primaryButton.performClick()
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { items().isNotEmpty() }
        assertEquals(listOf("1kg"), items().single().selectedOptions.map { it.valueName })
    }

    @Test
    fun theHeaderAndTheBarShowTheQuantityWithTheOptions() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 101)
        pickOneKilo(screen)
        val plus = { screen.binding!!.detailsList.findViewById<View>(R.id.quantityView)?.findViewById<View>(R.id.id_7f0a0192) }
        runLooperUntil { plus()?.isShown == true }
        plus()!!.performClick()
        // Two of the 1kg beans: 2 × (50 + 110), as the cart charges them.
        assertTrue(screen.binding!!.productPrice!!.text.toString(), screen.binding!!.productPrice!!.text.contains("320"))
        assertTrue(screen.binding!!.addToCartBar.binding.titleText.getTitle().contains("320"))
    }

    @Test
    fun theQuickOrdersTermsBoxSaysWhatItAccepts() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val sheet = quickOrder(activity, open(activity, 103), "+966511111111")
        assertEquals("I accept the terms and conditions", sheet.binding!!.quickChecksCheckBox.text.toString())
    }

    @Test
    fun aTappedPictureOpensThePicturesFullSize() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        var picture: VideoViewHolder? = null
        runLooperUntil {
            picture = screen.binding!!.productImages.findViewHolderForAdapterPosition(0) as VideoViewHolder?
            picture != null
        }
        picture!!.binding.imageView.performClick()

        var sheet: ImageSliderZoomSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, ImageSliderZoomSheetFragment::class.java)
            (sheet?.binding?.rvImages?.adapter as ProductImagesAdapter?)?.images?.isNotEmpty() == true
        }
        val shown = (sheet!!.binding!!.rvImages.adapter as ProductImagesAdapter).images.map { it?.url }
        snap(sheet!!.requireDialog().window!!.decorView, "product-images-zoom")
        assertEquals(listOf("https://cdn.store.example/p103.png"), shown)
    }

    /** A thumbnail tapped on the full-size pictures shows its own picture, also when a picture before it has no thumbnail. */
    @Test
    fun aTappedThumbnailShowsItsOwnPicturePastOneWithoutAThumbnail() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 103)
        // The stand-in gives one picture a product: the kettle as loaded, with a picture without a url (so no thumbnail) between two.
        val pictures = listOf("p103.png", null, "p103-side.png").mapIndexed { i, name -> BaseProduct.Image(url = name?.let { "https://cdn.store.example/$it" }, id = i.toLong(), type = BaseProduct.ImageType.Image) }
        screen.viewModel.updateState(app.productdetails.ProductDetailsState(screen.viewModel.product.value!!.apply { images = ArrayList(pictures) }, true))
        runLooperUntil { screen.binding!!.productImages.findViewHolderForAdapterPosition(0) != null }
        (screen.binding!!.productImages.findViewHolderForAdapterPosition(0) as VideoViewHolder).binding.imageView.performClick()
        var sheet: ImageSliderZoomSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, ImageSliderZoomSheetFragment::class.java)
            sheet?.binding?.rvThumbnails?.findViewHolderForAdapterPosition(1) != null
        }
        val images = sheet!!.binding!!.rvImages
        sheet!!.binding!!.rvThumbnails.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = { (images.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition() }
        runLooperUntil { images.scrollState == RecyclerView.SCROLL_STATE_IDLE && page() > 0 }
        assertEquals("https://cdn.store.example/p103-side.png", (images.adapter as ProductImagesAdapter).images[page() % pictures.size]?.url)
    }

    @Test
    fun backFromARelatedProductTheSheetsShowTheProductAgain() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val screen = open(activity, 103)
        // Two of the kettle picked (the header's plus); the related grinder opens on its own screen; back leads to the kettle, still two.
        val plus = { screen.binding!!.detailsList.findViewById<View>(R.id.quantityView)?.findViewById<View>(R.id.id_7f0a0192) }
        runLooperUntil { plus()?.isShown == true }
        plus()!!.performClick()
        val total = { screen.binding!!.addToCartBar.binding.titleText.getTitle() }
        assertTrue(total(), total().contains("360"))
        val related = { screen.binding!!.detailsList.findViewHolderForAdapterPosition(screen.detailsAdapter.sections.indexOf(ProductDetailsSection.RelatedProducts)) as RelatedProductsViewHolder? }
        runLooperUntil { related()?.binding?.rvProducts?.findViewHolderForAdapterPosition(0) != null }
        related()!!.binding.rvProducts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.viewModel?.product?.value?.id == 104L }
        activity.onBackPressedDispatcher.onBackPressed()
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) === screen }
        assertTrue(total(), total().contains("360"))
        // The details sheet shows the kettle's sku, and the pictures full size the kettle's picture.
        screen.binding!!.moreDetailsText.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, DigitalProductDetailsSheetFragment::class.java)?.binding != null }
        assertEquals("TL-KTL", shown(activity.supportFragmentManager, DigitalProductDetailsSheetFragment::class.java)!!.binding!!.weightAndSizeTable.findViewById<TextView>(R.id.skuValue)!!.text.toString())
        (screen.binding!!.productImages.findViewHolderForAdapterPosition(0) as VideoViewHolder).binding.imageView.performClick()
        val zoomed = { (shown(activity.supportFragmentManager, ImageSliderZoomSheetFragment::class.java)?.binding?.rvImages?.adapter as ProductImagesAdapter?)?.images?.map { it?.url } }
        runLooperUntil { zoomed()?.isNotEmpty() == true }
        assertEquals(listOf("https://cdn.store.example/p103.png"), zoomed())
    }

    @Test
    fun theDetailsSheetOffersTheSizeGuideOnlyForAProductWithOne() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // The kettle has no size guide, the beans have one.
        listOf(103L to false, 101L to true).forEach { (id, guide) ->
            open(activity, id).binding!!.moreDetailsText.performClick()
            val sheet = { shown(activity.supportFragmentManager, DigitalProductDetailsSheetFragment::class.java)?.takeIf { it.binding?.actionButton?.height ?: 0 > 0 } }
            runLooperUntil { sheet() != null }
            assertEquals("$id", listOf(guide, guide), sheet()!!.binding!!.run { listOf(sizeGuidesText.isShown, showSizeGuidesText.isShown) })
            sheet()!!.dismiss()
        }
    }

    /** Picks the beans' required weight, 1kg (its second value, +110), in the screen's options. */
    private fun pickOneKilo(screen: ProductDetailsFragment) {
        val weight = { (screen.binding!!.productOptions.getChildAt(0) as RecyclerView?)?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }
            .orEmpty().filterIsInstance<SingleOptionViewHolder>().firstOrNull { it.binding.tvSection.text.startsWith("Weight") } }
        runLooperUntil { weight()?.binding?.rvOptions?.findViewHolderForAdapterPosition(1) != null }
        weight()!!.binding.rvOptions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    /** Opens the quick order sheet from the screen's quick checkout row and types the guest's name, [phone] and e-mail. */
    private fun quickOrder(activity: MainActivity, screen: ProductDetailsFragment, phone: String): QuickOrderSheetFragment {
        val button = { screen.binding!!.detailsList.findViewById<View>(R.id.btnQuickCheckout) }
        runLooperUntil { button()?.isShown == true }
        button()!!.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, QuickOrderSheetFragment::class.java)?.binding != null }
        return shown(activity.supportFragmentManager, QuickOrderSheetFragment::class.java)!!.apply {
            binding!!.yourNameInput.setText("Omar Ali")
            binding!!.phoneInput.setText(phone)
            binding!!.emailInput.setText("omar@store.example")
        }
    }

    /** Taps the product's "more details" and waits for its sheet to show the kettle's description. */
    private fun moreDetails(activity: MainActivity, screen: ProductDetailsFragment): MoreProductDetailsSheetFragment {
        screen.binding!!.moreDetailsText.performClick()
        var sheet: MoreProductDetailsSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, MoreProductDetailsSheetFragment::class.java)
            sheet?.binding?.webView?.shownHtml()?.contains("Gooseneck 1L") == true
        }
        return sheet!!
    }

    /** Opens the product [id] on the home tab the way the home page does, and returns the screen once loaded. */
    private fun open(activity: MainActivity, id: Long): ProductDetailsFragment {
        // The screen takes the store's words when it opens; they arrive after the main graph shows.
        runLooperUntil { runBlocking { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.getWord("detials").isNotEmpty() }
        homeTab(activity).navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(id), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.productId == id && screen?.viewModel?.product?.value?.id == id
        }
        return screen!!
    }
}

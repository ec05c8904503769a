/*
 * Opens the app from store links and checks that each link lands on the right screen with the
 * right id or argument. The first test starts the local store backend on an edited seed. It
 * launches MainActivity with one ACTION_VIEW intent after another and pumps the looper until the
 * expected fragment is shown. The second test delivers a link to an activity that is already
 * running. The third test needs no backend: it only asks the package manager which links resolve
 * to the app. After each test, the backend is stopped and the seed property is cleared.
 */
package com.elmerio.features.start

import android.content.Intent
import android.net.Uri
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.app.Instrumentation
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A store link opens the app on its screen: a product, a category (by its name in the link, which
 * the store decodes), an article, a store page and a checkout. The seed adds a product whose link
 * ("tea-30") holds the letters of an article link's prefix; it opens the product.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StoreLinksTest {

    /**
     * Runs after every test, including the one that never started the backend, so each test begins
     * with no server and no seed property left over.
     */
    @After
    fun stop() = StartSupport.stop()

    /**
     * Each call launches a new MainActivity, and the test assigns the result to `activity`; the
     * lambdas below read that variable when they run, so they always look at the newest activity.
     */
    private fun open(link: String): MainActivity = startAndWaitForMain(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun eachLinkOpensItsScreen() {
        // Copies the seed's first product, gives the copy id 30, slug "tea-30" and name "Green
        // tea", and appends it, so the link can only resolve through that slug.
        StartSupport.startOnSeed { seed ->
            val tea = seed.getAsJsonArray("products")[0].asJsonObject.deepCopy()
            tea.addProperty("id", 30); tea.addProperty("slug", "tea-30"); tea.addProperty("name", "Green tea")
            seed.getAsJsonArray("products").add(tea)
        }
        var activity = open("https://store.example/en/tea-30")
        val product = { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) }
        // The name text equals "Green tea" only after the product has been fetched from the
        // backend, so this waits for real data before checking the id.
        runLooperUntil { product()?.binding?.productName?.text?.toString() == "Green tea" }
        assertEquals(30L, product()?.productId)
        StartSupport.picture(activity.window.decorView, "link-product")

        // The category is named "beans" in the link; the fragment must get the matching category's
        // id, "11", as its string argument "item_id".
        activity = open("https://store.example/en/category/beans")
        val category = { shown(activity.supportFragmentManager, ProductsCategoryFragment::class.java) }
        runLooperUntil { category() != null }
        assertEquals("11", category()?.arguments?.getString("item_id"))

        activity = open("https://store.example/blog/a-1")
        runLooperUntil { shown(activity.supportFragmentManager, BlogArticleFragment::class.java) != null }
        assertEquals(1L, shown(activity.supportFragmentManager, BlogArticleFragment::class.java)?.articleId)

        activity = open("https://store.example/en/p/about-us")
        val page = { shown(activity.supportFragmentManager, PageInfoFragment::class.java)?.binding?.titleView?.text?.toString() }
        runLooperUntil { page() == "About us" }
        assertEquals("About us", page())

        // A checkout link is not resolved to an id; the whole URL is passed unchanged as
        // "payment_url".
        activity = open("https://store.example/checkout/7")
        runLooperUntil { shown(activity.supportFragmentManager, PaymentSheetFragment::class.java) != null }
        assertEquals("https://store.example/checkout/7", shown(activity.supportFragmentManager, PaymentSheetFragment::class.java)?.arguments?.getString("payment_url"))
    }

    @Test
    fun aLinkSentToTheRunningAppOpensItsProduct() {
        // An empty edit still starts the backend and sets the base URL; the default seed already
        // holds product 103.
        StartSupport.startOnSeed { }
        val activity = startAndWaitForMain()
        // Calls the running activity's onNewIntent directly, the way the system delivers a link to
        // an activity that is already open, instead of launching a new one.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/en/p-103")))
        val product = { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) }
        runLooperUntil { product()?.binding?.productName?.text?.toString() == "Pour-over Kettle" }
        assertEquals(103L, product()?.productId)
        StartSupport.picture(activity.window.decorView, "link-to-running-app")
    }

    @Test
    fun onlyTheStoresLinksOpenTheApp() {
        // Adding CATEGORY_BROWSABLE makes the query match only the manifest's browsable link
        // filters; a non-empty result means the link would open the app.
        val opens = { link: String ->
            RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0).isNotEmpty()
        }
        assertTrue(opens("https://store.example/en/p101"))
        // Same path on another host: no activity resolves it, so the host alone decides.
        assertTrue(!opens("https://elsewhere.example/en/p101"))
    }
}

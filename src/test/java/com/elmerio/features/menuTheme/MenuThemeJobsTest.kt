/*
 * Runs the menu theme's main jobs on an xxhdpi phone-sized screen with native graphics. These
 * cover delivery and pickup in the branch sheet, adding products from the menu list, the toolbar's
 * search and settings, an address added from the map, a guest signing in from the cart on the way
 * to checkout, and a branch-scoped store's required sheet. Each test edits the seed in its own
 * lambda, starts the backend and the activity, and waits for the first product row. The getters
 * below look screens up through shown each time they are read. Results are checked against the
 * backend's cart and scopes, read over HTTP, and several screens are drawn to PNG files.
 */
package com.elmerio.features.menuTheme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.utils.AppConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The menu theme's jobs from the start of a menu store, through the screens, on seeds of their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MenuThemeJobsTest {

    /**
     * The isInitialized check lets a test that failed before its activity existed still stop the
     * backend. The branch is cleared through the activity's data store while the activity is still
     * there.
     */
    @After
    fun stop() {
        // A branch kept here would still be kept when the next class's test starts: drop it.
        if (::activity.isInitialized) call { activity.dataStoreManager.saveValue(app.datastore.DataStoreManager.branch, null) }
        StoreBackend.stop()
        // Clears the seed file path set by the scope test. Left set, later backend starts would
        // serve that edited seed.
        System.clearProperty("backend.seed")
    }

    private lateinit var activity: MainActivity
    private val fm get() = activity.supportFragmentManager
    /**
     * Each getter is evaluated again on every read, so after navigation it finds the screen now
     * shown, or null.
     */
    private val menu get() = shown(fm, MenuFragment::class.java)
    private val list get() = shown(fm, ProductsListRestaurantFragment::class.java)
    private val branches get() = shown(fm, BranchesFragment::class.java)

    /** A second branch (a restaurant, picked up there) after the seed's. */
    private fun twoBranches(seed: JsonObject) = seed.getAsJsonArray("branches").add(JsonParser.parseString(
        """{"id": 2, "name": "Olaya kitchen", "is_restaurant": true, "status": "active", "lat": 24.69, "lng": 46.68, "working_hours": [], "contacts": {}}""",
    ))

    /**
     * Returns the edited seed. The wait on row 0 means every test begins on a menu whose list has
     * bound its first product.
     */
    private fun start(edit: (JsonObject) -> Unit): JsonObject {
        val seed = startMenuThemeBackend(edit)
        activity = startAndWaitForMain()
        runLooperUntil { list?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        return seed
    }

    /** Draws [view]'s window into target/menu-pictures/[name].png. */
    private fun picture(name: String, view: View = activity.window.decorView) {
        // Half a second of real time passes while runLooperUntil keeps the looper turning, so
        // pending layout and drawing work can run before the capture.
        val laidOut = System.currentTimeMillis() + 500
        runLooperUntil { System.currentTimeMillis() > laidOut }
        // The root view is drawn, so a view inside a dialog captures that dialog's whole window.
        // The address-name and scope-sheet pictures rely on this.
        val root = view.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates the folder on first use. A picture with the same name replaces the
        // earlier file.
        File("target/menu-pictures").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A finger's tap at the middle of [view], where it is drawn, delivered from the window. */
    private fun tapWhereDrawn(view: View) {
        // getLocationInWindow gives the view's top-left corner in window pixels, and half the
        // view's size is added to reach its centre. For example, a view at (100, 40) that is 200
        // by 60 is tapped at (200, 70).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // DOWN and then UP are sent at the same point and time from the decor view. The tap
        // therefore goes through hit-testing and reaches whatever is drawn on top there, which
        // performClick would bypass.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
    }

    /**
     * Taps the branch bar's second text where it is drawn, and returns once the branch screen's
     * list has an adapter.
     */
    private fun openBranches(): BranchesFragment {
        tapWhereDrawn(menu!!.binding!!.secondTextView)
        runLooperUntil { branches?.binding?.sliderList?.adapter != null }
        return branches!!
    }

    private fun guestCart(): JsonObject {
        // The cart id comes from the app's own cart data store, taken from the application's
        // component.
        val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as CartDataStore
        val id = call { carts.cartFlow().first()!!.cartId }
        // The backend's cart endpoint wraps the cart in data. The callers read shipping and
        // cart_total from it.
        return JsonParser.parseString(URL("${AppStyleConfig.baseUrl}cart/$id").readText()).asJsonObject.getAsJsonObject("data")
    }

    @Test
    fun theBranchBarIsTappedWhereDrawnAndLeavingTheMenuAtOnceIsSafe() {
        start { twoBranches(it) }
        picture("menu")
        openBranches()
        picture("branches")
        branches!!.binding!!.deliveryOptionSecond.performClick()
        runLooperUntil { branches!!.binding!!.sliderList.findViewHolderForAdapterPosition(1) != null }
        branches!!.binding!!.sliderList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // After the pick, the test waits for the menu's list to bind row 0 again before leaving
        // for a product.
        runLooperUntil { list?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }

        // At once off to a product and back: the list's delayed scroll and the tabs made again must not throw.
        list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Two seconds of looper time give any delayed scroll or rebuilt tabs the chance to run,
        // and to throw, before the check.
        val until = System.currentTimeMillis() + 2_000
        runLooperUntil { System.currentTimeMillis() > until }
        // With the list or its adapter gone the count falls back to 0, which fails the check.
        assertTrue("the menu's list did not show again", (list?.adapter?.itemCount ?: 0) > 0)
    }

    /** Delivery lists the customer's saved addresses, pickup the branches; the row picked shows in the branch bar and ships the cart. */
    private fun pick(option: (BranchesFragment) -> View, row: Int, bar: String): JsonObject {
        // In these tests the option is the first toggle for delivery or the second for pickup. row
        // is the adapter position to tap, and bar is the exact title the branch bar must show
        // afterwards.
        val screen = openBranches()
        option(screen).performClick()
        runLooperUntil { screen.binding!!.sliderList.findViewHolderForAdapterPosition(row) != null }
        // The picture is named by the bar's first word, so "Delivery - Work" is saved as
        // branches-Delivery.
        picture("branches-" + bar.substringBefore(" "))
        screen.binding!!.sliderList.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Waiting for the bar's title means the pick has been applied before the cart is fetched.
        runLooperUntil { menu?.binding?.firstTextView?.getTitle() == bar }
        return guestCart().getAsJsonObject("shipping")
    }

    @Test
    fun deliveryToASavedAddressAndPickupAtABranchShipTheCart() {
        start {
            twoBranches(it)
            // The first seeded user gets two addresses. Row 1 of the delivery list is then Work,
            // id 71.
            it.getAsJsonArray("users")[0].asJsonObject.add("addresses", JsonParser.parseString(
                """[{"id": 70, "name": "Home", "lat": 24.7, "lng": 46.6}, {"id": 71, "name": "Work", "lat": 24.8, "lng": 46.7}]"""))
        }
        // The customer is signed in first, so the delivery list is built from this user's
        // addresses.
        signInSeededCustomer()
        val delivered = pick({ it.binding!!.deliveryOptionFirst }, 1, "Delivery - Work")
        // Pairs compare the shipping type and its id in a single assertion.
        assertEquals("address" to 71L, delivered["shipping_type"].asString to delivered["address_id"].asLong)
        val picked = pick({ it.binding!!.deliveryOptionSecond }, 1, "Pickup - Olaya kitchen")
        // twoBranches adds branch id 2 after the seed's branch, so pickup row 1 ships to branch 2.
        assertEquals("branch" to 2L, picked["shipping_type"].asString to picked["branch_id"].asLong)
    }

    @Test
    fun theToolbarsSearchAndSettingsShowAMarkAndOpenTheirScreens() {
        // An empty lambda keeps the seed unchanged.
        start { }
        // This is a lambda, so each call reads the host's current binding, including after search
        // opens and back returns.
        val bar = { shown(fm, com.elmerio.features.menuTheme.hostMenu.HostMenuFragment::class.java)!!.binding!! }
        runLooperUntil { bar().btnSettings.width > 0 && bar().btnSearch.width > 0 }
        for (button in listOf(bar().btnSearch, bar().btnSettings)) {
            val ink = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }
            // Every pixel is scanned. Index i maps to column i % width and row i / width, and a
            // pixel counts as drawn when its alpha byte (ushr 24) is not zero.
            assertTrue("a toolbar button draws nothing", (0 until ink.width * ink.height).any { ink.getPixel(it % ink.width, it / ink.width) ushr 24 != 0 })
        }
        bar().btnSearch.performClick()
        runLooperUntil { shown(fm, com.elmerio.features.menuTheme.search.MenuSearchFragment::class.java) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the host's settings button is visible again after back before tapping it.
        runLooperUntil { bar().btnSettings.isShown }
        bar().btnSettings.performClick()
        runLooperUntil { shown(fm, com.elmerio.features.store.settings.SettingsFragment::class.java) != null }
    }

    /** On a store's dark app bar (white icons) the toolbar's Search and gear take the bar's icon colour, as its back glyph does. */
    @Test
    fun onADarkBarTheToolbarsSearchAndGearTakeTheIconsColour() {
        start { it.getAsJsonObject("schema").add("app_bar", JsonParser.parseString("""{"bg": 4280232516, "icons_color": 4294967295, "title_color": 4294967295}""")) }
        val bar = shown(fm, com.elmerio.features.menuTheme.hostMenu.HostMenuFragment::class.java)!!.binding!!
        runLooperUntil { bar.btnSettings.isShown && bar.btnSearch.isShown }
        picture("dark-bar")
        // 0xFFFFFFFF.toInt() is -1, the signed form of the seed's icons_color 4294967295, and that
        // is how currentTextColor reports it.
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt()), listOf(bar.btnSearch.currentTextColor, bar.btnSettings.currentTextColor))
    }

    @Test
    fun theMenuSearchsBackSpotShowsItsMarkBesideResultsAndATapOnItGoesBack() {
        start { }
        val bar = { shown(fm, com.elmerio.features.menuTheme.hostMenu.HostMenuFragment::class.java)!!.binding!! }
        runLooperUntil { bar().btnSearch.isShown }
        bar().btnSearch.performClick()
        val search = { shown(fm, com.elmerio.features.menuTheme.search.MenuSearchFragment::class.java)?.binding }
        // The empty-state view must be laid out (width above 0) before the query is typed.
        runLooperUntil { (search()?.emptyStateView?.width ?: 0) > 0 }
        search()!!.searchEdit.setText("espresso")
        // Typing the query should bring results. The test waits for the first result row.
        runLooperUntil { search()!!.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val back = search()!!.emptyStateView.binding
        // Only the back mark shows in the spot, and it draws.
        assertEquals(listOf(back.iconView), listOf(back.iconView, back.titleView, back.subtitleView).filter { it.isShown && it.text.isNotBlank() })
        val ink = Bitmap.createBitmap(back.iconView.width, back.iconView.height, Bitmap.Config.ARGB_8888).also { back.iconView.draw(Canvas(it)) }
        assertTrue("the back mark draws nothing", (0 until ink.width * ink.height).any { ink.getPixel(it % ink.width, it / ink.width) ushr 24 != 0 })
        // A real tap at the spot's centre, so the view that handles it is whichever one is drawn
        // there.
        tapWhereDrawn(search()!!.emptyStateView)
        // The wait covers both sides: the search screen has gone and the host's search button
        // shows again.
        runLooperUntil { search() == null && bar().btnSearch.isShown }
        assertTrue("a tap on the back spot did not go back", search() == null)
    }

    @Test
    fun pickupAtTheSeedsBranchShipsTheCartToTheBranch() {
        start { }
        // With the seed unchanged, pickup row 0 is the seed's own branch, expected as id 1.
        val picked = pick({ it.binding!!.deliveryOptionSecond }, 0, "Pickup - Main branch")
        assertEquals("branch" to 1L, picked["shipping_type"].asString to picked["branch_id"].asLong)
    }

    @Test
    fun aRefusedPickIsNotKeptAsTheBranch() {
        // The second branch is not a restaurant: it is sent as an address, which the customer has not saved (refused).
        start { it.getAsJsonArray("branches").add(JsonParser.parseString("""{"id": 2, "name": "Olaya kitchen", "status": "active"}""")) }
        signInSeededCustomer()
        // Picking row 0 first makes the cart ship to branch 1 before the refused pick is tried.
        pick({ it.binding!!.deliveryOptionSecond }, 0, "Pickup - Main branch")
        val screen = openBranches()
        screen.binding!!.deliveryOptionSecond.performClick()
        runLooperUntil { screen.binding!!.sliderList.findViewHolderForAdapterPosition(1) != null }
        // The toast count is taken before the tap. Waiting for it to grow shows that the refusal
        // came back.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        screen.binding!!.sliderList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runLooperUntil { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
        // Back leaves the branch screen for the menu once the refusal has been shown.
        activity.onBackPressedDispatcher.onBackPressed()
        runLooperUntil { menu?.binding != null }
        // 1.5 seconds of looper time let the bar and the cart settle before they are checked.
        val settled = System.currentTimeMillis() + 1_500
        runLooperUntil { System.currentTimeMillis() > settled }
        // The bar's tap let go of the kept branch (to choose again) and the refused one was not kept: the bar asks again, the cart keeps its pickup.
        assertEquals("How do you get your order?", menu!!.binding!!.firstTextView.getTitle())
        // The cart still ships to branch 1 from the earlier pick.
        assertEquals(1L, guestCart().getAsJsonObject("shipping")["branch_id"].asLong)
    }

    @Test
    fun anAddressAddedOnTheMapIsListed() {
        start { twoBranches(it) }
        signInSeededCustomer()
        val addressButton = openBranches().binding!!.submitButton
        // One second of looper time lets the branch screen finish loading before its button is
        // tapped where it is drawn.
        val loaded = System.currentTimeMillis() + 1_000
        runLooperUntil { System.currentTimeMillis() > loaded }
        tapWhereDrawn(addressButton)
        runLooperUntil { shown(fm, AddNewAddressFragment::class.java)?.binding != null }
        val map = shown(fm, AddNewAddressFragment::class.java)!!
        picture("add-address")
        // No map draws here (no Play services), so the address is saved where the map's centre is not known (0, 0).
        map.binding!!.button.performClick()
        // The name sheet is a child of the map screen, so it is looked up in that screen's child
        // fragment manager.
        runLooperUntil { shown(map.childFragmentManager, AddAddressNameSheetFragment::class.java)?.binding != null }
        val sheet = shown(map.childFragmentManager, AddAddressNameSheetFragment::class.java)!!
        picture("address-name", sheet.dialog!!.window!!.decorView)
        assertEquals("Save" to "Address name", sheet.binding!!.btnSelectLocation.text.toString() to sheet.binding!!.inputField.hint)
        sheet.binding!!.inputField.setText("Home")
        sheet.binding!!.btnSelectLocation.performClick()
        // After saving, the test waits for the branch list to bind a row again.
        runLooperUntil { branches?.binding?.sliderList?.findViewHolderForAdapterPosition(0) != null }
        picture("addresses")
        // The row is cast to the branch adapter's holder so its name view can be read.
        val row = branches!!.binding!!.sliderList.findViewHolderForAdapterPosition(0) as adapters.BranchAdapter.BranchHolder
        assertEquals("Home", row.name.text.toString())
    }

    /** Opens [name] from the menu's list and adds it to the cart on its screen; back on the menu. */
    private fun addToCart(name: String) {
        // Waits until the list's items include a product with this name. Its index is used to
        // scroll, so a holder exists before it is clicked.
        runLooperUntil { list?.adapter?.items?.any { (it as com.elmerio.models.BaseProduct).name == name } == true }
        val at = list!!.adapter.items.indexOfFirst { (it as com.elmerio.models.BaseProduct).name == name }
        list!!.binding!!.recyclerView.scrollToPosition(at)
        runLooperUntil { list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(at) != null }
        list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // Waiting on the details screen's product name keeps an earlier product's screen from
        // being taken for this one.
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java)?.binding?.productName?.text?.toString() == name }
        // The toast count is taken before adding, so a new toast marks the add as handled.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        shown(fm, ProductDetailsFragment::class.java)!!.binding!!.addToCartBar.binding.primaryButton.performClick()
        runLooperUntil { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait ends when the menu's pagerAdapter layout is shown again.
        runLooperUntil { menu?.binding?.pagerAdapter?.root?.isShown == true }
    }

    @Test
    fun theFirstAddRaisesNothingAndTheCartBarMovesIn() = com.elmerio.StartTest.raisesNothing {
        start { }
        val bar = menu!!.binding!!.motionLayout
        // The motion layout starts in state a. After the first add it must reach state b.
        assertEquals(com.elmerio.R.id.motion_page_transition_a, bar.currentState)
        addToCart("Espresso Capsules")
        runLooperUntil { bar.currentState == com.elmerio.R.id.motion_page_transition_b }
    }

    @Test
    fun theCartBarShowsCountAndTotalAndTheRowsWhatIsInTheCart() {
        start { }
        addToCart("Espresso Capsules")
        val bar = menu!!.binding!!.pagerAdapter
        runLooperUntil { bar.textView1.text.isNotEmpty() }
        picture("menu-cart-bar")
        // One product added once gives the count text "1 item".
        assertEquals("1 item", bar.textView1.text.toString().trim())
        // The backend's total is formatted with two decimals in the US locale, so 35 becomes
        // 35.00. That string must appear in the bar's total text.
        val total = "%.2f".format(java.util.Locale.US, guestCart().getAsJsonObject("cart_total")["amount"].asDouble)
        assertTrue(bar.textView3.text.toString(), bar.textView3.text.contains(total))
        val at = list!!.adapter.items.indexOfFirst { (it as com.elmerio.models.BaseProduct).name == "Espresso Capsules" }
        val row = list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(at) as productsadapters.ProductsAdapter.Holder
        // Once the product is in the cart, its row shows the quantity, a ×, and the name.
        assertEquals("1 × Espresso Capsules", row.name.text.toString())
        assertEquals("Box of 10", row.description.text.toString())
        // On a device set to Arabic the English store's prices keep their ASCII digits.
        val device = java.util.Locale.getDefault()
        // The default locale is changed only around one rebind of the row and restored in finally,
        // so a failing bind cannot leave later tests in Arabic.
        java.util.Locale.setDefault(java.util.Locale("ar"))
        try { list!!.adapter.onBindViewHolder(row, at) } finally { java.util.Locale.setDefault(device) }
        // The price must contain digits 0 to 9 and none of U+0660 to U+0669, the Arabic-Indic
        // digits.
        assertTrue(row.price.text.toString(), row.price.text.any { it in '0'..'9' } && row.price.text.none { it in '\u0660'..'\u0669' })
    }

    @Test
    @Config(qualifiers = "ar-w411dp-h891dp-xxhdpi")
    fun anArabicMenuRowsTextsStartOnTheRight() {
        start {
            // The store's default language becomes ar, and each product name gets an Arabic word
            // in front, to match the ar device qualifier.
            it.getAsJsonObject("languages").addProperty("default", "ar")
            it.getAsJsonArray("products").forEach { p -> p.asJsonObject.addProperty("name", "قهوة " + p.asJsonObject["name"].asString) }
        }
        // Row 0 is read straight away, because start already waited for it.
        val row = list!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as productsadapters.ProductsAdapter.Holder
        picture("arabic-menu")
        // Each text's line ends at its view's right edge (the Arabic name and the price with its Latin currency).
        assertEquals(listOf(true, true), listOf(row.name, row.price).map { it.layout.getLineRight(0).toInt() == it.layout.width })
    }

    @Test
    fun theCartBarCountsThreeLines() {
        // Two more capsules beside the seed's, listed with them.
        start { seed -> listOf(106 to "Decaf Capsules", 107 to "Lungo Capsules").forEach { (id, name) ->
            seed.getAsJsonArray("products").add(JsonParser.parseString("""{"id": $id, "name": "$name", "price": 35, "categories": [12], "description": "Box of 10"}""")) } }
        // Each add opens the product's screen and returns to the menu before the next one starts.
        listOf("Espresso Capsules", "Decaf Capsules", "Lungo Capsules").forEach { addToCart(it) }
        val bar = menu!!.binding!!.pagerAdapter
        // Three different products, each added once, give the text "3 items".
        runLooperUntil { bar.textView1.text.toString().trim() == "3 items" }
        picture("menu-cart-bar-3")
        assertEquals("3 items", bar.textView1.text.toString().trim())
    }

    @Test
    fun aGuestSignedInFromCompleteOrderGoesOnToCheckout() {
        // The SIM country is set before start, so the sign-in form's number takes the country
        // matching the +966 number the code is sent to.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager::class.java)).setSimCountryIso("sa")
        start { }
        addToCart("Espresso Capsules")
        // Tapping the cart bar's secondary layout opens the cart.
        menu!!.binding!!.pagerAdapter.secondaryLayout.performClick()
        // Waits until the cart's view model holds items, so the checkout button acts on a filled
        // cart.
        runLooperUntil { shown(fm, com.elmerio.features.store.cart.CartFragment::class.java)?.viewModel?.cartItems?.isNotEmpty() == true }
        val cart = shown(fm, com.elmerio.features.store.cart.CartFragment::class.java)!!
        cart.binding!!.cartTotal.binding.button.performClick()
        // The sign-in sheet is a child of the cart, and its screens live in the sheet's own child
        // manager. Both are looked up again on each call.
        val sheetFm = { shown(cart.childFragmentManager, com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment::class.java)?.childFragmentManager }
        runLooperUntil { sheetFm()?.let { shown(it, com.elmerio.features.authentication.login.LoginFragment::class.java) }?.binding != null }
        val login = shown(sheetFm()!!, com.elmerio.features.authentication.login.LoginFragment::class.java)!!
        editText(login.binding!!.phoneInput).setText("500000001")
        login.binding!!.loginButton.performClick()
        runLooperUntil { sheetFm()?.let { shown(it, com.elmerio.features.authentication.verification.VerificationFragment::class.java) } != null }
        val verification = shown(sheetFm()!!, com.elmerio.features.authentication.verification.VerificationFragment::class.java)!!
        // sentCode returns the code the backend sent to the full international number.
        verification.binding!!.pinView.setText(StoreBackend.running().sentCode("+966500000001"))
        verification.binding!!.btnConfirm.performClick()

        // No second tap: once signed in, the checkout opens the payment page.
        val payment = { shown(cart.childFragmentManager, com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment::class.java) }
        runLooperUntil { payment() != null }
        // The payment sheet must be given a payment_url argument that contains checkout/.
        assertTrue(payment()?.arguments?.getString("payment_url").orEmpty().contains("checkout/"))
    }

    /**
     * Finds the first EditText depth first. A child that is neither an EditText nor a ViewGroup
     * makes the cast throw, which runCatching turns into null. first() throws if no EditText is
     * found anywhere.
     */
    private fun editText(view: View): android.widget.EditText =
        if (view is android.widget.EditText) view
        else (0 until (view as android.view.ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

    @Test
    fun aStoreThatScopesItsProductsAsksForTheScopeOnItsHome() {
        // The store theme (not the menu's), scoping its products by branch; of its two branches none is chosen yet.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // This seed is the default one, not the menu theme's, with the store's product_scope set
        // to branch.
        seed.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").addProperty("product_scope", "branch")
        twoBranches(seed)
        // A third branch, closed: the sheet offers the open two only.
        seed.getAsJsonArray("branches").add(JsonParser.parseString("""{"id": 3, "name": "Closed kitchen", "status": "inactive"}"""))
        // The edited seed is written to a temporary file whose path goes to the backend through
        // the backend.seed property, which stop() clears.
        System.setProperty("backend.seed", File.createTempFile("scope-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        activity = startAndWaitForMain()
        // The sheet is looked up on the activity's fragment manager on each call, so it reads null
        // once the sheet has closed.
        val sheet = { shown(fm, com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding?.listView?.findViewHolderForAdapterPosition(1) != null }
        assertTrue("a mandatory sheet can be closed", !sheet()!!.isCancelable)
        assertEquals(2, sheet()!!.binding!!.listView.adapter!!.itemCount)
        picture("scope-sheet", sheet()!!.dialog!!.window!!.decorView)
        assertEquals("Confirm", sheet()!!.binding!!.buttonView.text)
        // Row 1 is picked first and then confirmed with the button.
        sheet()!!.binding!!.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        sheet()!!.binding!!.buttonView.performClick()
        runLooperUntil { sheet() == null }
        // The backend's scopes list has one entry per seeded branch. Only the second one, the
        // branch picked in row 1, is selected, giving [false, true, false].
        val scopes = JsonParser.parseString(URL("${AppStyleConfig.baseUrl}scopes").readText()).asJsonObject.getAsJsonArray("data")
        assertEquals(listOf(false, true, false), scopes.map { it.asJsonObject["selected"].asBoolean })
    }
}

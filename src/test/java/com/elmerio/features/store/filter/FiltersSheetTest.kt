package com.elmerio.features.store.filter

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.allViews
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.FilterSortBinding
import app.home.adapter.ProductCompactAdapter
import app.productscategory.events.createProductsArgs
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import app.categories2.StoreCategoryAdapter
import com.elmerio.models.LanguageWords
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.start.StartSupport
import java.io.File

/**
 * The category's filters button opens the filters sheet with the brands the stand-in offers for the
 * category; a brand picked there and applied narrows the category's products to that brand's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FiltersSheetTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun aBrandAppliedInTheSheetNarrowsTheProducts() {
        val tab = openCategoriesTab()

        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val category = seed.getAsJsonArray("categories")[0].asJsonObject
        val ids = (listOf(category) + category.getAsJsonArray("children").map { it.asJsonObject }).map { it.get("id").asLong }.toSet()
        val inCategory = seed.getAsJsonArray("products").map { it.asJsonObject }.filter { p -> p.getAsJsonArray("categories").any { it.asLong in ids } }
        val brand = seed.getAsJsonArray("brands").map { it.asJsonObject }.first { it.get("id").asLong == inCategory[0].get("brand").asLong }
        val ofBrand = inCategory.filter { it.get("brand").asLong == brand.get("id").asLong }.map { it.get("name").asString }

        tab.navController.navigate(R.id.productsCategoryFragment,
            createProductsArgs(headerTitle = category.get("name").asString, categoryId = category.get("id").asString, languageWords = LanguageWords()))
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment }
        val binding = { screen()?.binding as FilterSortBinding? }
        val products = { names(binding) }
        runLooperUntil { products().size == inCategory.size && binding()?.filters?.binding?.container?.isShown == true }

        CatalogSupport.picture(tab.requireActivity().window.decorView, "category-products")
        // The filter bar draws a chip for each filter it was handed.
        val chips = binding()!!.filters!!.binding.recyclerView
        assertEquals(chips.adapter!!.itemCount to true, chips.childCount to (chips.height > 0 && chips.childCount > 0))
        binding()!!.filters!!.binding.actionText.performClick()
        val sheet = { sheet(tab) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 0 }
        // The brands filter's header opens its values; the brand is picked and the sheet applied.
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(0).performClick()
        val brandButton = {
            (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row -> (row as? android.view.ViewGroup)?.let { group ->
                (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioGroup>() }.orEmpty() }
                .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) as RadioButton } }
                .firstOrNull { it.text.toString() == brand.get("name").asString }
        }
        runLooperUntil { brandButton() != null }
        CatalogSupport.picture(sheet()!!.requireDialog().window!!.decorView, "filters-sheet")
        // The filters button and the sheet's apply carry the store's words; a filter's name sits apart from its open/close glyph.
        assertEquals("Filter", binding()!!.filters!!.binding.actionText.getTitle())
        assertEquals("Show results", sheet()!!.binding!!.applyButton.text.toString())
        val name = list.getChildAt(0).findViewById<android.view.View>(R.id.id_7f0a087d)!!
        assertTrue(name.right <= list.getChildAt(0).findViewById<android.view.View>(R.id.icon)!!.left)
        // The price filter's amounts are in the shown currency (the sheet's currency store holds it).
        list.getChildAt(2).performClick()
        val price = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull() }
        runLooperUntil { price() != null }
        CatalogSupport.picture(sheet()!!.requireDialog().window!!.decorView, "filters-sheet-price")
        assertTrue(price()!!.binding.firstText.hint.toString(), price()!!.binding.firstText.hint.contains("0 SAR"))
        assertTrue((price()!!.binding.group.getChildAt(0) as android.widget.TextView).text.startsWith("Less than"))
        assertTrue("price fields side by side", price()!!.binding.secondText.left >= price()!!.binding.firstText.right)
        brandButton()!!.performClick()
        sheet()!!.binding!!.applyButton.performClick()

        runLooperUntil { products() == ofBrand }
        assertEquals(ofBrand, products())
    }

    /** The price choices' marks: a choice not picked is a ring, apart from the picked one's filled dot. */
    @Test
    fun aPriceChoiceNotPickedShowsAnEmptyRing() {
        val tab = openCategoriesTab()
        val binding = openCoffee(tab)
        binding()!!.filters!!.binding.actionText.performClick()
        val sheet = { sheet(tab) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 2 }
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(2).performClick()
        val group = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull()?.binding?.group }
        runLooperUntil { (group()?.childCount ?: 0) > 1 }
        group()!!.getChildAt(0).performClick()
        // The pick folds the filters; the price opened again shows it.
        runLooperUntil { group() == null }
        list.getChildAt(2).performClick()
        runLooperUntil { (group()?.childCount ?: 0) > 1 }
        // The middle of each mark: the picked one's is filled, the other's is left empty.
        val middle = { b: RadioButton -> android.graphics.Bitmap.createBitmap(b.width, b.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { b.draw(android.graphics.Canvas(it)) }.getPixel(b.buttonDrawable!!.intrinsicWidth / 2, b.height / 2) }
        val (picked, other) = (0..1).map { group()!!.getChildAt(it) as RadioButton }
        assertEquals(true to false, picked.isChecked to other.isChecked)
        assertEquals(255 to 0, android.graphics.Color.alpha(middle(picked)) to android.graphics.Color.alpha(middle(other)))
    }

    /** The price fields take whole numbers: "4.5" and "9.5" typed on the keys read 45 and 95, and that range keeps the products priced in it. */
    @Test
    fun aPriceTypedWithCentsIsTakenAsAWholeNumber() {
        val tab = openCategoriesTab()
        val binding = openCoffee(tab)
        val products = { names(binding) }
        binding()!!.filters!!.binding.actionText.performClick()
        val sheet = { sheet(tab) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 2 }
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(2).performClick()
        val price = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull()?.binding }
        runLooperUntil { price() != null }
        val fields = price()!!
        val keys = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD)
        for ((field, typed) in listOf(fields.firstText to "4.5", fields.secondText to "9.5")) {
            field.requestFocus()
            keys.getEvents(typed.toCharArray()).forEach { field.dispatchKeyEvent(it) }
        }
        assertEquals("45" to "95", fields.firstText.text.toString() to fields.secondText.text.toString())
        // The range applies after the 0.8 s pause (the filters fold), then the sheet's apply narrows the list.
        runLooperUntil { price() == null }
        sheet()!!.binding!!.applyButton.performClick()
        runLooperUntil { products().size < 2 }
        assertEquals(listOf("Ethiopia Beans"), products())
    }

    /** In dollars the price choices are dollar amounts: "Less than X $" keeps exactly the products whose dollar price is under X. */
    @Test
    fun aPriceChoiceInDollarsKeepsTheProductsUnderItsDollarAmount() {
        StartSupport.startOnSeed { CurrencyPricesTest.withCurrencies(it) }
        val activity = startAndWaitForMain()
        CurrencyPricesTest.pickDollars(activity)
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val binding = openCoffee(tab)
        val products = { (binding()?.list?.adapter as ProductCompactAdapter?)?.products.orEmpty() }
        val prices = products().associate { it.name to it.price!! }
        binding()!!.filters!!.binding.actionText.performClick()
        val sheet = { sheet(tab) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 2 }
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(2).performClick()
        val less = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull()?.binding?.group?.getChildAt(0) as RadioButton? }
        runLooperUntil { less() != null }
        val label = less()!!.text.toString()
        assertTrue(label, label.startsWith("Less than") && label.contains("$"))
        val under = Regex("[0-9]+(\\.[0-9]+)?").find(label)!!.value.toDouble()
        less()!!.performClick()
        sheet()!!.binding!!.applyButton.performClick()
        runLooperUntil { products().size < 2 }
        assertEquals(label, prices.filterValues { it < under }.keys, products().map { it.name }.toSet())
    }

    /** After a brand applied and the sheet's Reset, the next Filter opens the sheet with the category's filters again. */
    @Test
    fun theSheetOpenedAfterAResetShowsTheFiltersAgain() {
        val tab = openCategoriesTab()
        val binding = openCoffee(tab)
        val products = { names(binding) }
        var shown = openSheet(tab, binding)
        runLooperUntil { shown.binding!!.filtersList.childCount > 2 }
        val list = shown.binding!!.filtersList
        val rows = list.childCount
        list.getChildAt(0).performClick()
        val highland = { (0 until list.childCount).mapNotNull { list.getChildAt(it) as? android.view.ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<RadioGroup>() }
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) as RadioButton } }.firstOrNull { it.text.toString() == "Highland" } }
        runLooperUntil { highland() != null }
        highland()!!.performClick()
        shown.binding!!.applyButton.performClick()
        runLooperUntil { products() == listOf("Ethiopia Beans") }
        shown = openSheet(tab, binding)
        shown.binding!!.resetButton.performClick()
        runLooperUntil { products().size == 2 }
        shown = openSheet(tab, binding)
        runLooperUntil { shown.binding!!.filtersList.childCount == rows }
        assertEquals(rows, shown.binding!!.filtersList.childCount)
    }

    /** Highland applied, Filter again: nothing reloads, the badge stays and the sheet shows Highland picked; a price typed there (60–95 SAR) narrows by both (nothing found), the Reset brings both back, and "More than" after it lists Highland's beans. */
    @Test
    fun filterTappedAgainKeepsTheAppliedBrand() {
        val tab = openCategoriesTab()
        val binding = openCoffee(tab)
        val products = { names(binding) }
        val button = { list: android.view.View, words: String -> list.allViews.filterIsInstance<RadioButton>().firstOrNull { it.isShown && it.text.startsWith(words) } }
        // Filter opens a new sheet; each pick (a row's header opened, a choice by its words) folds the filters.
        val pick = { picks: List<Pair<Int, String>> ->
            val shown = openSheet(tab, binding).binding!!
            val list = shown.filtersList
            runLooperUntil { list.childCount > 2 }
            for ((row, words) in picks) {
                list.getChildAt(row).performClick()
                runLooperUntil { button(list, words) != null }
                button(list, words)!!.performClick()
                runLooperUntil { button(list, words) == null }
            }
            shown
        }
        pick(listOf(0 to "Highland")).applyButton.performClick()
        val bar = binding()!!.filters!!.binding
        runLooperUntil { products() == listOf("Ethiopia Beans") && bar.title.isShown }
        val shown = (binding()!!.list.adapter as ProductCompactAdapter).products.toList()
        val sheet = pick(emptyList())
        val list = sheet.filtersList
        list.getChildAt(0).performClick()
        runLooperUntil { button(list, "Highland") != null }
        assertTrue("Highland shown picked", button(list, "Highland")!!.isChecked)
        // The same product objects and badge: the list was not loaded again.
        assertTrue((binding()!!.list.adapter as ProductCompactAdapter).products.zip(shown).all { (now, was) -> now === was } && bar.title.text.toString() == "1")
        // A price typed in the fields (applied after their pause; the filters fold).
        list.getChildAt(2).performClick()
        val price = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull()?.binding }
        runLooperUntil { price() != null }
        price()!!.firstText.setText("60")
        price()!!.secondText.setText("95")
        runLooperUntil { price() == null }
        sheet.applyButton.performClick()
        runLooperUntil { products().isEmpty() && bar.title.text.toString() == "2" }
        assertEquals(emptyList<String>() to "2", products() to bar.title.text.toString())
        // "Less than 40 SAR" in its place finds nothing too (only Brewline's capsules are under it), and the next sheet
        // offers no price: Highland alone then lists its beans, with no price kept from the earlier applies.
        pick(listOf(2 to "Less than")).applyButton.performClick()
        runLooperUntil { bar.recyclerView.adapter!!.itemCount == 1 }
        pick(listOf(0 to "Highland")).applyButton.performClick()
        runLooperUntil { products() == listOf("Ethiopia Beans") }
        assertEquals(listOf("Ethiopia Beans"), products())
        pick(emptyList()).resetButton.performClick()
        runLooperUntil { products().size == 2 }
        assertEquals(2, products().size)
        pick(listOf(2 to "More than")).applyButton.performClick()
        runLooperUntil { products() == listOf("Ethiopia Beans") }
        assertEquals(listOf("Ethiopia Beans"), products())
    }

    /** A category priced 0.5 and 1 SAR (the store's ranges "to 0" and "from 0 up"): its filters' Price lists both choices, the open one as "More than 0 SAR". */
    @Test
    fun anOpenEndedPriceRangeFromZeroReadsMoreThan() {
        StartSupport.startOnSeed {
            it.getAsJsonArray("categories").add(JsonParser.parseString("""{"id": 32, "name": "Samples", "slug": "samples"}"""))
            it.getAsJsonArray("products").add(JsonParser.parseString("""{"id": 320, "name": "Sample Sachet", "price": 0.5, "categories": [32], "brand": 1}"""))
            it.getAsJsonArray("products").add(JsonParser.parseString("""{"id": 321, "name": "Tasting Cup", "price": 1, "categories": [32], "brand": 2}"""))
        }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val rows = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        val samples = { (rows.adapter as StoreCategoryAdapter?)?.items?.indexOfFirst { it.name == "Samples" }?.let { rows.findViewHolderForAdapterPosition(it) } }
        runLooperUntil { samples() != null }
        CatalogSupport.tap(samples()!!.itemView)
        val binding = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java).binding as FilterSortBinding
        runLooperUntil { names { binding }.size == 2 && binding.filters?.binding?.container?.isShown == true }
        CatalogSupport.tap(binding.filters!!.binding.actionText)
        val sheet = { CatalogSupport.find(activity.supportFragmentManager, FiltersBottomSheetFragment::class.java) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 2 }
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(2).performClick()
        val choices = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>()
            .firstOrNull()?.binding?.group?.allViews?.filterIsInstance<RadioButton>()?.map { it.text.toString() }?.toList().orEmpty() }
        runLooperUntil { choices().size == 2 }
        CatalogSupport.picture(sheet()!!.requireDialog().window!!.decorView, "filters-sheet-open-price")
        val more = choices()[1]
        assertTrue(more, more.startsWith("More than") && more.contains("0") && more.contains("SAR"))
    }

    /** The sheet open when the window is made anew (the phone turned) comes back with its filters, and its Reset still reaches the category, which loads its products again. */
    @Test
    fun theSheetOpenWhenTheWindowIsMadeAnewComesBackAndResets() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        var newest: com.elmerio.features.mainActivity.MainActivity? = null
        val activity = startAndWaitForMain { newest = it }
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val rows = openSheet(tab, openCoffee(tab)).binding!!.filtersList.let { list -> runLooperUntil { list.childCount > 2 }; list.childCount }

        activity.recreate()
        runLooperUntil { newest !== activity && newest?.supportFragmentManager?.findFragmentById(android.R.id.content) != null }
        val again = newest!!.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment
        val products = { (((again.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment)?.binding as FilterSortBinding?)?.list?.adapter as ProductCompactAdapter?)?.products.orEmpty().toList() }
        runLooperUntil { sheet(again)?.binding?.filtersList?.childCount == rows && products().size == 2 }
        assertEquals(rows, sheet(again)?.binding?.filtersList?.childCount)
        val shown = products()
        sheet(again)!!.binding!!.resetButton.performClick()
        runLooperUntil { products().size == 2 && products().none { now -> shown.any { it === now } } }
        assertTrue(products().size == 2 && products().none { now -> shown.any { it === now } })
    }

    /** The filters sheet shown over [tab], if any. */
    private fun sheet(tab: NavHostFragment) = tab.childFragmentManager.findFragmentByTag("FiltersBottomSheetFragment") as? FiltersBottomSheetFragment

    /** Filter tapped on the list's bar: the new filters sheet, once it is bound. */
    private fun openSheet(tab: NavHostFragment, binding: () -> FilterSortBinding?): FiltersBottomSheetFragment {
        val old = sheet(tab)
        binding()!!.filters!!.binding.actionText.performClick()
        runLooperUntil { sheet(tab).let { it != null && it !== old && it.binding != null } }
        return sheet(tab)!!
    }

    /** The names of the products that the list shows. */
    private fun names(binding: () -> FilterSortBinding?) = (binding()?.list?.adapter as ProductCompactAdapter?)?.products.orEmpty().map { it.name }

    /** The Coffee category's products (two) opened on [tab], its filter bar shown. */
    private fun openCoffee(tab: NavHostFragment): () -> FilterSortBinding? {
        tab.navController.navigate(R.id.productsCategoryFragment, createProductsArgs(headerTitle = "Coffee", categoryId = "10", languageWords = LanguageWords()))
        val binding = { (tab.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment)?.binding as FilterSortBinding? }
        runLooperUntil { (binding()?.list?.adapter as ProductCompactAdapter?)?.products?.size == 2 && binding()?.filters?.binding?.container?.isShown == true }
        return binding
    }

    /** The app started on the stand-in, with the categories' navigation over its window. */
    private fun openCategoriesTab(): NavHostFragment {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }
}

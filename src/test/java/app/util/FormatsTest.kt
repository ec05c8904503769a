package app.util

import com.elmerio.models.BaseProduct
import com.elmerio.models.Price
import com.elmerio.models.ProductOption
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's formats the screens show. The total of the product options sheet (and its stock check,
 * which turns the add-to-cart button off): the chosen SKU's price, or the product's price with its
 * chosen values' prices, times the count the customer picked. The dates (an order's date, a wallet
 * entry's time, an offer's expiry, a custom field's date): day, month and year with Latin digits,
 * the month named in the app's language.
 */
@RunWith(RobolectricTestRunner::class)
class FormatsTest {

    private fun sar(amount: String) = "\u202a$amount SAR\u202c"
    /** An option that picks a SKU, its value [valueId] chosen. */
    private fun skuOption(valueId: Long) = ProductOption(isAdvanceOption = true).apply { inputValues = arrayListOf(ProductOption.OptionValue(id = valueId, price = Price(5.0))) }
    /** An option whose chosen values cost [prices]. */
    private fun pricedOption(vararg prices: Double) = ProductOption().apply { inputValues = prices.mapTo(ArrayList()) { ProductOption.OptionValue(price = Price(it)) } }
    private val onSale = BaseProduct.Sku(id = 1, price = Price(8.0), regularPrice = Price(12.0), hasSpecialPrice = true, stockQuantity = 2, relatedOptions = arrayListOf(11L))
    private val unpriced = BaseProduct.Sku(id = 2, price = Price(0.0), regularPrice = Price(0.0), hasSpecialPrice = false, relatedOptions = arrayListOf(12L))

    @Test
    fun theTotalIsTheSkusPriceOrTheProductsPriceWithItsValuesTimesTheCount() {
        // (10 + 2 + 3) x 2; a whole amount is shown without its fraction.
        assertEquals(sar("30"), formatTotalPrice(false, null, "SAR", arrayListOf(pricedOption(2.0, 3.0)), null, 2, 10.0, false, true))
        assertEquals(sar("1,234.50"), formatTotalPrice(false, null, "SAR", arrayListOf(), null, 1, 1234.5, false, true))
        // A SKU on sale costs its sale price, without its values' prices: 8 x 3.
        assertEquals(sar("24"), formatTotalPrice(true, null, "SAR", arrayListOf(skuOption(11)), arrayListOf(onSale, unpriced), 3, 10.0, false, true))
        // A SKU without a regular price costs the product's price.
        assertEquals(sar("10"), formatTotalPrice(true, null, "SAR", arrayListOf(skuOption(12)), arrayListOf(onSale, unpriced), 1, 10.0, false, true))
        assertEquals("-", formatTotalPrice(false, null, "SAR", arrayListOf(pricedOption(0.0)), null, 1, 0.0, true, true))
    }

    @Test
    fun aCountPastTheStockIsReportedOutOfStock() {
        val reports = ArrayList<Triple<Boolean, Long?, Int?>>()
        val total = { skus: ArrayList<BaseProduct.Sku>, count: Int, unlimited: Boolean ->
            formatTotalPrice(true, 5, "SAR", arrayListOf(skuOption(11)), skus, count, 10.0, false, unlimited) { ok, id, stock -> reports += Triple(ok, id, stock) }
        }
        // The SKU's own stock (2) counts where it is known, else the product's stock (5), unless unlimited.
        total(arrayListOf(onSale), 3, false)
        total(arrayListOf(onSale), 2, false)
        total(arrayListOf(onSale.copy(stockQuantity = null)), 6, false)
        total(arrayListOf(onSale.copy(stockQuantity = null)), 6, true)
        assertEquals(listOf(Triple(false, 1L, 2), Triple(true, 1L, 2), Triple(false, 1L, 5)), reports)
    }

    private val locale = Locale.getDefault()
    private val zone = TimeZone.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(zone)
    }

    @Test
    fun datesShowDayMonthAndYearWithLatinDigitsInEveryLanguage() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("05 March 2024 | 02:07 PM", DateFormatter.formatWithPattern("2024-03-05 14:07:00", "yyyy-MM-dd HH:mm:ss", true))
        assertEquals("Tuesday 14 November 2023 | 10:13 PM", DateFormatter.formatTimestamp(1700000000))
        assertEquals("05 Jan 2024", DateFormatter.formatShortDate("2024-01-05 10:00:00"))
        assertEquals("09:30 PM", DateFormatter.formatAmPmTime("09:30 PM"))

        Locale.setDefault(Locale("ar"))
        assertEquals("05 \u0645\u0627\u0631\u0633 2024 | 02:07 \u0645", DateFormatter.formatWithPattern("2024-03-05 14:07:00", "yyyy-MM-dd HH:mm:ss", true))
        assertEquals("05 \u064a\u0646\u0627\u064a\u0631 2024", DateFormatter.formatLongDate("2024-01-05"))
        assertEquals("09:30 \u0645", DateFormatter.formatAmPmTime("09:30 PM"))
    }
}

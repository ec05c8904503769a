/*
 * Checks MainActivity.parseDeepLink against store links. Each case wraps a URL in a VIEW intent
 * and compares the returned DeepLinking with the expected screen type, id or decodeId, and id
 * type.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import com.elmerio.models.DeepLinking.DeepLinkIdType.BeginLetter
import com.elmerio.models.DeepLinking.DeepLinkIdType.HashedId
import com.elmerio.models.DeepLinking.DeepLinkIdType.ReadyId
import com.elmerio.models.DeepLinking.DeepLinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The link kinds other than the product link (StartTest follows that one to the screens): which
 * screen and id the parser reads out of a store link that opens the app.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkKindsTest {

    /**
     * Robolectric's get() returns the activity without running onCreate, so only its parsing
     * method is exercised here.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()
    private fun parse(link: String) = activity.parseDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun aPathWordNamesTheScreen() {
        // A path word (category, p, tags, brands) picks the screen. A slug such as shoes-12 stays
        // whole in decodeId, while the numeric brand segment becomes an id with ReadyId.
        assertEquals(DeepLinking(DeepLinkType.Category, decodeId = "shoes-12", idType = BeginLetter),
            parse("https://shop.example.com/en/category/shoes-12"))
        assertEquals(DeepLinking(DeepLinkType.Page, decodeId = "about-us", idType = HashedId),
            parse("https://shop.example.com/en/p/about-us"))
        assertEquals(DeepLinking(DeepLinkType.Tags, decodeId = "summer", idType = HashedId),
            parse("https://shop.example.com/en/tags/summer"))
        assertEquals(DeepLinking(DeepLinkType.Brand, id = 7, idType = ReadyId),
            parse("https://shop.example.com/en/brands/7"))
        assertEquals(DeepLinking(DeepLinkType.Offers, idType = HashedId), parse("https://shop.example.com/en/offers"))
        // Without the language segment the offers link still opens the offers, not a product named "offers".
        assertEquals(DeepLinking(DeepLinkType.Offers, idType = HashedId), parse("https://shop.example.com/offers"))
        // The rating link has no language segment and sets no idType, so it expects DeepLinking's
        // default.
        assertEquals(DeepLinking(DeepLinkType.RatingDetails, id = 77), parse("https://shop.example.com/rating/77"))
        // "checkout" anywhere in the link wins over every path word.
        val checkout = "https://shop.example.com/en/category/5?next=checkout"
        // The segment after the path word still lands in decodeId, and the whole link is kept as
        // checkoutUrl.
        assertEquals(DeepLinking(DeepLinkType.Checkout, decodeId = "5", checkoutUrl = checkout), parse(checkout))
    }

    @Test
    fun theLastSegmentsPrefixNamesTheScreenAndItsId() {
        // Here the last segment's leading letters choose the screen and the number after them
        // becomes the id: c12 gives Category 12, and tag- also maps to Category.
        val shop = "https://shop.example.com/shop/"
        assertEquals(DeepLinking(DeepLinkType.Category, id = 12, idType = BeginLetter), parse(shop + "c12"))
        assertEquals(DeepLinking(DeepLinkType.Brand, id = 7, idType = BeginLetter), parse(shop + "brand-7"))
        assertEquals(DeepLinking(DeepLinkType.Category, id = 9, idType = BeginLetter), parse(shop + "tag-9"))
        assertEquals(DeepLinking(DeepLinkType.Page, id = 3, idType = BeginLetter), parse(shop + "page-3"))
        assertEquals(DeepLinking(DeepLinkType.BlogArticles, id = 5, idType = BeginLetter), parse(shop + "a5"))
        assertEquals(DeepLinking(DeepLinkType.ProductDetails, id = 9, idType = BeginLetter), parse(shop + "p9"))
        // An unrecognised prefix yields null rather than some default screen.
        assertNull(parse(shop + "x9"))
    }
}

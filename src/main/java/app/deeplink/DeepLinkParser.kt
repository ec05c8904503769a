/*
 * Turns an incoming activity Intent into a DeepLinking description, or null, and handles
 * Adjust-tagged links separately. parseDeepLink leaves links containing adj_deep_link to
 * dispatchAdjustDeepLink and records every other link as a Sentry breadcrumb. It then tests the
 * link in a fixed order: checkout text, UTM parameters, rating, blog, lp pages, gift pages, and
 * finally a path-shape analysis that picks product, category, page, tag, brand, cart or offers
 * targets. dispatchAdjustDeepLink hands the URI to the Adjust SDK and posts product and category
 * values as fragment results under the deep_linking key.
 */
package app.deeplink

import android.content.Intent
import app.analytics.AnalyticsKeys
import app.util.AppStyleConfig
import app.util.isNumeric
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import io.sentry.Sentry
import io.sentry.Breadcrumb
import links.DeepLinkUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Each branch either returns a DeepLinking or falls out of the let blocks to the final return
 * null, so a null intent, an intent without a URI and an unmatched branch all yield null. The
 * first matching test wins: a link containing both checkout and utm_source becomes Checkout.
 */
fun MainActivity.parseDeepLink(data: Intent?): DeepLinking? {
    data?.let {
        data.data?.let { uri ->

            if (uri.toString().contains("adj_deep_link")) {
                // This leaves only the let, not the function, so control reaches the final return
                // null.
                return@let null
            } else {
                // Report the incoming link to Sentry
                val tracker = Sentry.getCurrentHub()
                // The breadcrumb is added before any classification, so links that end up
                // returning null are recorded too.
                val entry = Breadcrumb(data.dataString ?: "")
                entry.category = "DeepLinking"
                tracker.addBreadcrumb(entry)

                // Tested on the whole link text, query included, ahead of every other rule; for
                // example .../checkout/abc gives decodeId abc and the full link as checkoutUrl.
                if (data.dataString?.contains("checkout") == true) {
                    return DeepLinking(type = DeepLinking.DeepLinkType.Checkout,
                        decodeId = uri.pathSegments.toMutableList().lastOrNull() ?: "",
                        checkoutUrl = data.dataString.toString())
                }

                when {
                    // Both parameters are needed; a link with only one goes on to the path rules.
                    uri.queryParameterNames.contains("utm_source") && uri.queryParameterNames.contains(
                        "utm_campaign"
                    ) -> {
                        AppStyleConfig.baseUrl
                        // Stores the decoded utm_source in primaryFont and the URL-encoded
                        // utm_campaign in secondaryFont, then returns null so nothing opens; a
                        // campaign of summer sale is stored as summer+sale.
                        AppStyleConfig.primaryFont = uri.getQueryParameter("utm_source")
                        AppStyleConfig.secondaryFont = URLEncoder.encode(
                            uri.getQueryParameter("utm_campaign"),
                            StandardCharsets.UTF_8.toString()
                        )
                        return null
                    }

                    // Needs a whole segment equal to check_rating and takes the id from query
                    // parameter c, or an empty string when c is absent.
                    uri.pathSegments.contains("check_rating") -> {
                        return DeepLinking(type = DeepLinking.DeepLinkType.RatingDetails,
                            decodeId = uri.getQueryParameter("c") ?: "")
                    }

                    uri.pathSegments.contains("rating") -> {
                        // Only a numeric last segment gives a result: /rating/42 gives id 42,
                        // while /rating/abc falls out of the when and the function returns null.
                        uri.pathSegments.lastOrNull()?.toLongOrNull()?.let { id ->
                            return DeepLinking(type = DeepLinking.DeepLinkType.RatingDetails,
                                id = id)
                        }
                    }

                    // Matches a blog segment anywhere in the path, or a last segment that starts
                    // with a-.
                    uri.pathSegments.contains("blog") || uri.pathSegments.lastOrNull()
                        ?.startsWith("a-") == true -> {
                        // Joins at most the last two segments with a slash: /blog gives blog, and
                        // /blog/a-shoes gives blog/a-shoes.
                        val urlSplit = uri.pathSegments.takeLast(2).toMutableList()
                            .joinToString("/")
                        return when {
                            urlSplit.isNumeric -> {
                                DeepLinking(type = DeepLinking.DeepLinkType.BlogArticles,
                                    decodeId = urlSplit)
                            }

                            // Only a lone blog segment opens the blog list without an id; any
                            // other joined value becomes the BlogArticles decodeId unchanged.
                            urlSplit == "blog" -> {
                                DeepLinking(type = DeepLinking.DeepLinkType.Blogs, decodeId = "")
                            }

                            else -> {
                                DeepLinking(type = DeepLinking.DeepLinkType.BlogArticles,
                                    decodeId = urlSplit)
                            }
                        }
                    }

                    // A last segment containing "lp-", or exactly "lp", opens as an external page.
                    uri.pathSegments.lastOrNull()?.contains("lp-") == true || uri.pathSegments.lastOrNull()
                        ?.equals("lp") == true -> {
                        // Passes the full link text on rather than a parsed id.
                        return DeepLinking(type = DeepLinking.DeepLinkType.ExternalPage,
                            checkoutUrl = data.dataString.toString())
                    }

                    else -> {
                        // Gift is detected anywhere in the link text or as a whole path segment,
                        // and the full link opens as an external page.
                        return if (data.dataString?.contains("gift") == true || uri.pathSegments.contains(
                                "gift"
                            )
                        ) {
                            DeepLinking(type = DeepLinking.DeepLinkType.ExternalPage,
                                checkoutUrl = data.dataString.toString())
                        } else {
                            val lastPart = uri.pathSegments.toList().lastOrNull()
                            val type = when {
                                // None applies when there is no path segment at all, for example a
                                // link with only a host.
                                lastPart.isNullOrEmpty() -> DeepLinking.DeepLinkIdType.None
                                else -> {
                                    val isCustomFormat =
                                        lastPart.matches(Regex("^[a-zA-Z]+-\\d+\$")) || lastPart.matches(
                                            Regex("^[a-zA-Z]+\\d+\$")
                                        )
                                    val isNumeric = lastPart.isNumeric
                                    // Keeps the text after the first hyphen, or else only the
                                    // digits: shoes-12-b cleans to 12-b.
                                    val cleanLastPart = if (lastPart.contains("-")) {
                                        lastPart.substringAfter("-")
                                    } else {
                                        lastPart.filter { it.isDigit() }
                                    }
                                    val isCleanNumeric = cleanLastPart.isNumeric
                                    // For example, abc-123 matches the first pattern and cleans to
                                    // 123, and abc123 matches the second and cleans to its digits,
                                    // so both give BeginLetter when isNumeric accepts 123. A plain
                                    // 123 gives ReadyId, and anything else gives HashedId.
                                    when {
                                        isCleanNumeric && isCustomFormat -> DeepLinking.DeepLinkIdType.BeginLetter
                                        isNumeric -> DeepLinking.DeepLinkIdType.ReadyId
                                        else -> DeepLinking.DeepLinkIdType.HashedId
                                    }
                                }
                            }
                            // Priority among segments: any segment containing category wins, then
                            // one equal to p, then one containing tags; otherwise deepLinkType
                            // stays null.
                            val findLastPathName = uri.pathSegments.toList().find { it.contains("category") }
                            val deepLinkType = if (findLastPathName != null) {
                                DeepLinking.DeepLinkType.Category
                            } else {
                                val findLastPathNameP = uri.pathSegments.toList().find { it.contains("p") && it.length == 1 }
                                if (findLastPathNameP != null) {
                                    DeepLinking.DeepLinkType.Page
                                } else {
                                    val findLastPathNameTag = uri.pathSegments.toList().find { it.contains("tags") }
                                    if (findLastPathNameTag != null) {
                                        DeepLinking.DeepLinkType.Tags
                                    } else {
                                        null
                                    }
                                }
                            }
                            // Only whole segments count, so offers-summer does not match.
                            val containsOffersOrCart =
                                uri.pathSegments.toList().contains("offers") || uri.pathSegments.toList()
                                    .contains("cart")
                            // A category, page or tag path, a single segment, or a short two-segment
                            // path returns here unless offers or cart appear.
                            if ((deepLinkType != null || uri.pathSegments.toList().size == 1 || (uri.pathSegments.toList().size == 2 && uri.pathSegments.toList()[0].length <= 3)) && !containsOffersOrCart) {
                                // Example: /en/shoes-42 has two segments and a first segment of
                                // length 2, so it returns ProductDetails with decodeId shoes-42.
                                return DeepLinking(type = deepLinkType
                                    ?: DeepLinking.DeepLinkType.ProductDetails,
                                    decodeId = uri.pathSegments.toList().lastOrNull() ?: "",
                                    idType = type)
                            } else {
                                // Reached for longer paths or for paths naming offers or cart. A
                                // brands segment gives Brand with the last segment as its id, or 0
                                // when that segment does not parse.
                                val findLastPathNameBrand =
                                    uri.pathSegments.toList().find { it == "brands" }
                                if (findLastPathNameBrand != null) {
                                    DeepLinking(type = DeepLinking.DeepLinkType.Brand,
                                        id = uri.pathSegments.toList().lastOrNull()?.toLongOrNull()
                                            ?: 0,
                                        idType = type)
                                } else if (uri.pathSegments.toList().contains("redirect") && uri.pathSegments.toList().contains("cart")) {
                                    DeepLinking(type = DeepLinking.DeepLinkType.Cart,
                                        decodeId = uri.pathSegments.toList().lastOrNull() ?: "",
                                        idType = type)
                                } else {
                                    // A last segment equal to offers gives Offers with no id.
                                    // Otherwise the first letter of the last segment, in either
                                    // case, picks a prefix length to strip before the rest is
                                    // parsed as a number. An unparsable rest or an unknown letter
                                    // returns null.
                                    val link =
                                        uri.pathSegments.toList().lastOrNull()?.let { lastPath ->
                                            when (lastPath) {
                                                "offers" -> DeepLinking(
                                                    DeepLinking.DeepLinkType.Offers,
                                                    idType = type
                                                )
                                                else -> when {
                                                    // c12 gives Category 12.
                                                    lastPath.first().lowercaseChar() == 'c' -> {
                                                        lastPath.substring(1).toLongOrNull()?.let { id ->
                                                            DeepLinking(
                                                                DeepLinking.DeepLinkType.Category,
                                                                id = id,
                                                                idType = type
                                                            )
                                                        }
                                                    }

                                                    lastPath.first().lowercaseChar() == 'b' -> {
                                                        // Drops six characters: brand-7 gives Brand 7.
                                                        lastPath.drop(6).toLongOrNull()
                                                            ?.let { id ->
                                                                DeepLinking(
                                                                    DeepLinking.DeepLinkType.Brand,
                                                                    id = id,
                                                                    idType = type
                                                                )
                                                            }
                                                    }

                                                    lastPath.first().lowercaseChar() == 't' -> {
                                                        // Drops four characters and, like c, opens Category:
                                                        // tag-9 gives Category 9.
                                                        lastPath.drop(4).toLongOrNull()?.let { id ->
                                                            DeepLinking(
                                                                DeepLinking.DeepLinkType.Category,
                                                                id = id,
                                                                idType = type
                                                            )
                                                        }
                                                    }

                                                    lastPath.first().lowercaseChar() == 'a' -> {
                                                        // a5 gives BlogArticles 5; segments starting with a-
                                                        // were already taken by the blog rule.
                                                        lastPath.substring(1).toLongOrNull()?.let { id ->
                                                            DeepLinking(
                                                                DeepLinking.DeepLinkType.BlogArticles,
                                                                id = id,
                                                                idType = type
                                                            )
                                                        }
                                                    }

                                                    lastPath.first().lowercaseChar() == 'p' -> {
                                                        when {
                                                            // page-3 drops five characters and gives Page 3.
                                                            // Other p segments drop only the p, so p15 gives
                                                            // ProductDetails 15.
                                                            lastPath.contains("page") -> {
                                                                lastPath.drop(5).toLongOrNull()
                                                                    ?.let { id ->
                                                                        DeepLinking(
                                                                            DeepLinking.DeepLinkType.Page,
                                                                            id = id,
                                                                            idType = type
                                                                        )
                                                                    }
                                                            }

                                                            else -> {
                                                                lastPath.substring(1).toLongOrNull()
                                                                    ?.let { id ->
                                                                        DeepLinking(
                                                                            DeepLinking.DeepLinkType.ProductDetails,
                                                                            id = id,
                                                                            idType = type
                                                                        )
                                                                    }
                                                            }
                                                        }
                                                    }

                                                    else -> null
                                                }
                                            }
                                                ?: return null // Return null if the logic doesn't match any case
                                        } ?: return null // Return null if lastPath is null
                                    // The brand and cart results above, and link here, are the
                                    // value of this if-else, which the outer return hands back.
                                    link
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached by Adjust links, unmatched rating links, and intents that are null or carry no URI.
    return null
}

/**
 * Always passes the intent URI to Adjust first; only links containing adj_deep_link are then read
 * for product and category values.
 */
fun MainActivity.dispatchAdjustDeepLink() {
    intent.data?.let {
        Adjust.processDeeplink(AdjustDeeplink(it), this)
        if (it.toString().contains("adj_deep_link")) {
            DeepLinkUtils.readValue(
                it, AnalyticsKeys.PRODUCT
            )?.let { deepLinkValue ->
                val idProduct = deepLinkValue.toLongOrNull()
                // A numeric value is sent as id with an empty decodeId. Otherwise id is 0 and the
                // raw value goes in decodeId: 42 gives id 42, and abc gives decodeId abc.
                supportFragmentManager.setFragmentResult("deep_linking", bundleOf(
                    Pair(
                        "deep_linking",
                        DeepLinking(type = DeepLinking.DeepLinkType.ProductDetails,
                            id = idProduct ?: 0,
                            decodeId = if (idProduct != null) "" else deepLinkValue,
                            isAdjustLink = true
                        )
                    )
                ))
            }

            DeepLinkUtils.readValue(
                it, AnalyticsKeys.CATEGORY
            )?.let { deepLinkValue ->
                val idCategory = deepLinkValue.toLongOrNull()
                // Posted under the same deep_linking key after any product result, so a link
                // carrying both values sends two results in that order.
                supportFragmentManager.setFragmentResult("deep_linking", bundleOf(
                    Pair(
                        "deep_linking",
                        DeepLinking(type = DeepLinking.DeepLinkType.Category,
                            id = idCategory ?: 0,
                            decodeId = if (idCategory != null) "" else deepLinkValue,
                            isAdjustLink = true
                        )
                    )
                ))
            }
        }
    }
}

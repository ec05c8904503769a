/*
 * Top-level helpers used across the app: screen metrics, product option and price derivation, text
 * formatting (plural forms, prices, currency, truncation), intent builders for sharing and picking
 * images, loyalty-points refresh timing, list casting, multipart upload bodies, rating badge
 * styling, and lookups from enum keys to colors and icon glyphs. Most functions stand alone.
 * isLoyaltyPointsDue relies on isRequestExpired, and both rely on isElapsedMinutes. bindRatingView
 * delegates to styleRatingView, and the two formatCurrency overloads share one body. Apart from
 * reading AppStyleConfig.themeType, preferences flows and the clock, they hold no state of their
 * own.
 */
package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.datastore.UserPreferencesRepository
import com.elmerio.R
import helpers.getWord
import com.google.gson.Gson
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.models.LegacyProduct
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.LoyaltyProgram.ConditionKey
import com.elmerio.models.OfferModel
import com.elmerio.models.Order
import com.elmerio.models.OrderProduct
import com.elmerio.models.ProductOption
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.widgets.ElmerioTextView
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Returns height first and width second, in pixels, read from the system resources rather than any
 * activity's context.
 */
internal fun getScreenSize(): Pair<Int, Int> = Resources.getSystem().displayMetrics.let { it.heightPixels to it.widthPixels }

internal val getScreenWidth: Int
    get() = getScreenSize().second

/**
 * product.options must be non-null, because the mapped copies are cast to ArrayList. Each option
 * object is copied, but the product's option list itself is left in place.
 */
internal fun buildOptionsWithSelection(product: BaseProduct): ArrayList<ProductOption> {
    val updatedOptions = product.options?.map { it.copy() } as ArrayList<ProductOption>

    // Each selected entry pairs an option id with a chosen value id. The matching value is
    // appended to that option's inputValues, and entries whose option or value is not found are
    // skipped.
    product.selectedOptions.forEach { selected ->
        val option = updatedOptions.find { it.id == selected.id } ?: return@forEach
        val value = option.optionValues?.find { it.id == selected.value } ?: return@forEach
        option.inputValues?.add(value)
    }

    return updatedOptions
}

internal fun formatSelectedOptions(
    selectedList: ArrayList<ProductOption.OptionValue>,
    languageWords: LanguageWords
): String {
    // An empty selection shows the localized "select" word. Otherwise names are joined with ", ",
    // so Red and XL give "Red, XL" once dropLast(2) removes the trailing separator.
    if (selectedList.isEmpty()) return languageWords.getWord("select")

    var result = ""
    for (value in selectedList) result += value.name + ", "

    return result.dropLast(2)
}

/**
 * The SKU total string wins when present, then the sale price if on sale, then the regular price.
 * Any missing value yields 0.0.
 */
internal fun getProductPrice(product: BaseProduct): Double = when {
    product.skuTotal != null -> product.skuTotal?.parsePrice() ?: 0.0
    product.isOnSale == true -> product.salePrice ?: 0.0
    else -> product.regularPrice ?: 0.0
}

/**
 * Code points above the basic plane become a two-char surrogate pair.
 */
internal val Int.codePointToString: String
    get() = String(Character.toChars(this))

/**
 * Probes the package manager; NameNotFoundException is the signal that the package is not
 * installed.
 */
internal fun isPackageInstalled(context: FragmentActivity, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Integer division makes this true only once a full span of minutes has passed. With minutes = 5,
 * a gap of 299,999 ms gives 0 (false) and 300,000 ms gives 1 (true).
 */
internal fun isElapsedMinutes(date1: Date, date2: Date, minutes: Int): Boolean = ((abs(date1.time - date2.time)) / (minutes * 60 * 1000)) >= 1

internal fun String.isValidDateFormat(format: String): Boolean = try {
    val dateFormat: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)
    // Non-lenient parsing rejects impossible values, such as a thirty-first day in a thirty-day
    // month, instead of rolling them over.
    dateFormat.isLenient = false
    dateFormat.parse(this)
    true
} catch (e: ParseException) {
    false
}

/**
 * Allows an optional minus sign and an optional fraction with at least one digit. "12.", ".5" and
 * "1e3" all fail.
 */
internal val String.isNumeric: Boolean
    get() = matches(Regex("-?\\d+(\\.\\d+)?"))

internal fun isMenuTheme(): Boolean = AppStyleConfig.themeType == AppData.ThemeType.Menu

/**
 * Any scheme beginning with "http" passes, so both http and https do. A string without a scheme
 * returns false.
 */
internal fun isValidUrl(urlString: String): Boolean = try {
    Uri.parse(urlString).scheme?.let { it.startsWith("http") } ?: false
} catch (e: Exception) {
    false
}

/**
 * Fills in the calling-package and calling-activity extras under both the androidx and
 * support-library keys. It then clears stream, clip data and the read-grant flag so that only
 * plain text is offered to the chooser.
 */
internal fun Context.shareText(data: String, title: String) {
    (javaClass).also {
        val sendIntent = Intent().setAction(Intent.ACTION_SEND)
        sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
        sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        var context: Context? = this
        var activity: Activity? = null
        // Unwraps ContextWrapper layers until an Activity is found. If none is found, the
        // calling-activity extras are simply omitted.
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        if (activity != null) {
            val componentName = activity.componentName
            sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
        }
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, data as CharSequence)
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.removeExtra(Intent.EXTRA_STREAM)
        sendIntent.clipData = null
        sendIntent.flags = sendIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        startActivity(Intent.createChooser(sendIntent, title))
    }
}

/**
 * The template is split on "|" into plural forms after stripping digits, asterisks, commas,
 * brackets and braces, lowercasing, and substituting :count. When the original contains "{0}", the
 * first form is reserved for zero and later indexes shift by one. Example: "{0} none|{1} one|[2,*]
 * :count many" with count 2 picks index 2, giving " 2 many".
 */
internal fun String?.getPluralizedText(count: Int?): String {
    if (this == null || count == null) return ""
    val onlyText = this.replace(Regex("[0-9*,\\[\\]{}]"), "").lowercase()
    val updatedText = onlyText.replace(":count", count.toString())
    val parts = HtmlCompat.fromHtml(updatedText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().split("|")
    val startsWithNumber = this.contains("{0}")
    // Counts above 10, and negative counts, fall to the last form. A missing index yields "".
    val result = when (count) {
        0 -> parts.getOrNull(0)
        1 -> parts.getOrNull(if (startsWithNumber) 1 else 0)
        2 -> parts.getOrNull(if (startsWithNumber) 2 else 1)
        in 3..10 -> parts.getOrNull(if (startsWithNumber) 3 else 2)
        else -> parts.lastOrNull()
    }
    return result ?: ""
}

/**
 * Removes the suffix at most once; "aa" with suffix "a" gives "a".
 */
internal fun String.trimSuffix(suffix: String): String {
    return if (this.endsWith(suffix)) this.substring(0, this.length - suffix.length) else this
}

/**
 * From Android 13 the system photo picker is used; older versions fall back to a GET_CONTENT
 * chooser filtered to images.
 */
internal fun createImagePickerIntent(): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Intent(MediaStore.ACTION_PICK_IMAGES).apply { type = "image/*" }
    } else {
        Intent().apply { type = "image/*"; action = Intent.ACTION_GET_CONTENT }
    }

@JvmName("truncatedTitle")
internal fun String.truncateTitle() = truncateTitle(this)

/**
 * Titles of 16 or more characters keep their first 16 plus "...". A 16-character title therefore
 * also gains the ellipsis.
 */
internal fun truncateTitle(title: String): String {
    val limit = 16
    return when {
        title.length < limit -> title
        else -> title.substring(0, limit) + "..."
    }
}

/**
 * Checks run in this order: logged in, feature enabled, a stored user present, then forceRefresh.
 * With no cached points, a refresh is due.
 */
internal suspend fun UserPreferencesRepository.isLoyaltyPointsDue(isEnabled: Boolean, forceRefresh: Boolean): Boolean {
    if (!isLoggedIn().first()) return false
    if (!isEnabled) return false
    getUserFlow().first() ?: return false

    if (forceRefresh) return true

    val loyalty = loyaltyCollectingFlow().first()

    if (loyalty == null) {
        return true
    }

    val point = loyalty
    // True when the cached points belong to a different user than the one now stored. In that
    // case, only the five-minute request rule applies.
    val userId = point.userId != getUserFlow().first()?.id
    if (userId) return isRequestExpired(point)

    // If either timestamp is missing, or the latest update is older than the latest request,
    // timing falls back to the five-minute request rule. Otherwise a refresh is due one hour after
    // the last update.
    if (point.requestDate == null || point.updatedDate == null) return isRequestExpired(point)

    val requestDate = Date(point.requestDate ?: 0L)
    val updatedDate = Date(point.updatedDate ?: 0L)
    val currentDate = Date(System.currentTimeMillis())

    if (updatedDate < requestDate) return isRequestExpired(point)

    return isElapsedMinutes(currentDate, updatedDate, 60)
}

/**
 * A missing request date counts as expired. Otherwise the request expires five full minutes after
 * it was made.
 */
internal fun isRequestExpired(loyaltyPoints: LoyaltyPoints): Boolean {
    val currentDate = Date(System.currentTimeMillis())
    if (loyaltyPoints.requestDate == null) return true
    return isElapsedMinutes(currentDate, Date(loyaltyPoints.requestDate ?: 0L), 5)
}

/**
 * The receiver must be an ArrayList, or the cast throws. A new list is returned only when every
 * element is a Brand; an empty list passes and yields an empty list.
 */
internal fun Any.toBrandList(): ArrayList<Brand>? {
    return if ((this as ArrayList<*>).all { it is Brand }) {
        ArrayList(map { it as Brand })
    } else {
        null
    }
}

/**
 * Same contract as toBrandList, checked against StoreCategory.
 */
internal fun Any.toStoreCategoryList(): ArrayList<StoreCategory>? {
    return if ((this as ArrayList<*>).all { it is StoreCategory }) {
        ArrayList(map { it as StoreCategory })
    } else {
        null
    }
}

/**
 * Same contract as toBrandList, checked against LegacyProduct.
 */
internal fun Any.toLegacyProductList(): ArrayList<LegacyProduct>? {
    return if ((this as ArrayList<*>).all { it is LegacyProduct }) {
        ArrayList(map { it as LegacyProduct })
    } else {
        null
    }
}

/**
 * The URI content is copied synchronously. trimMemory then runs in a coroutine that may still be
 * working on the file after it has been returned. A null context returns null.
 */
internal fun getFileFromUri(context: Context?, fileUri: Uri, lifecycleScope: LifecycleCoroutineScope): File? {
    if (context != null) {
        var file: File? = FileUtils.copyUriToFile(context, fileUri)
        lifecycleScope.launch { file?.trimMemory(context) }
        return file
    }
    return null
}

/**
 * The ARGB Long is narrowed to Int, so a value such as 0xFF000000 keeps its bit pattern.
 */
internal fun getRemixIconFont(context: Context, icon: Int, color: Long, textSize: Float) =
    IconDrawable(context, icon, color.toInt(), textSize, "remixicon.ttf", true)

internal fun getElmerioIconFont(context: Context, icon: Int, color: Long, textSize: Float) =
    IconDrawable(context, icon, color.toInt(), textSize, "sallaicons.ttf", false)

internal fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("copy", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * The upload name is the current epoch milliseconds plus the text after the last dot of fullName.
 * With a callback, the part is named "file" and uses a progress-reporting body. Without one, it is
 * named "image" with type image/<extension>. A null file adds no part.
 */
internal fun createImageMultipart(
    file: File?,
    fullName: String?,
    onCallback: ((Any) -> Unit)?,
): MultipartBody {
    val builder: MultipartBody.Builder = MultipartBody.Builder()

    file?.let {
        val extension = fullName?.split(".")?.let { it.last() }
        val finalFileName = (Date().time).toString() + "." + extension

        if (onCallback != null) builder.addFormDataPart("file", finalFileName, UploadRequestBody(it, IntegerCallbackAdapter(onCallback, 0)))
        else builder.addFormDataPart("image", finalFileName, it.asRequestBody(("image/" + extension).toMediaTypeOrNull()))
    }

    return builder.build()
}

internal fun bindRatingView(ratingView: Float, textView: ElmerioTextView, languageWords: LanguageWords) {
    // The rating is truncated, so 4.7 styles as 4. Values below 1 or from 6 up leave the view
    // untouched.
    when (ratingView.toInt()) {
        1 -> styleRatingView(ratingView, textView, languageWords, "#F55157", "#B2FFDADB", R.drawable.rating_face_1)
        2 -> styleRatingView(ratingView, textView, languageWords, "#F55157", "#FFF2F3", R.drawable.rating_face_2)
        3 -> styleRatingView(ratingView, textView, languageWords, "#333333", "#FFEFDA", R.drawable.rating_face_3)
        4 -> styleRatingView(ratingView, textView, languageWords, "#008C56", "#4DCCF2E4", R.drawable.rating_face_4)
        5 -> styleRatingView(ratingView, textView, languageWords, "#008C56", "#99CCF2E4", R.drawable.rating_face_5)
    }
}

internal fun styleRatingView(
    ratingView: Float,
    textView: ElmerioTextView,
    languageWords: LanguageWords,
    textColor: String,
    bgColor: String,
    drawableRes: Int
) {
    textView.apply {
        text = when (ratingView.toInt()) {
            5 -> languageWords.pages.rating["excellent"]
            4 -> languageWords.pages.rating["very_good"]
            3 -> languageWords.pages.rating["good"]
            2 -> languageWords.pages.rating["average"]
            1 -> languageWords.pages.rating["poor"]
            else -> languageWords.pages.rating["excellent"]
        }
        setTextColor(textColor.parseColorOrWhite())
        background = UiFactory.createRoundedDrawable(radius = 8f.applyDimensionUnit(DimensionUnit.DP), fillColor = bgColor.parseColorOrWhite())
        // The face icon sits at the end for Arabic and at the start otherwise.
        // compoundDrawablePadding is set in raw pixels, not dp.
        if (Locale.getDefault().language == "ar") setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
        else setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
        compoundDrawablePadding = 20
    }
}

/**
 * Takes the first number in the string and drops thousands commas, so "SAR 1,299.50" gives 1299.5.
 * Minus signs are ignored, and text without digits gives 0.0.
 */
internal fun String.parsePrice(): Double = Regex("\\d+(?:,\\d+)*(?:\\.\\d+)?").find(this)?.value?.replace(",", "")?.toDouble() ?: 0.0

/**
 * Null receivers and URLs without a cursor parameter both give null.
 */
internal fun String?.getCursorParam(): String? = this?.let { Uri.parse(it).getQueryParameter("cursor") }

/**
 * A purely numeric argument is used directly. Otherwise the last "-digits" group ending at a word
 * boundary is used, so "my-post-42" gives 42. With neither, the result is 0.
 */
internal fun parseArticleId(argArticleId: String): Long {
    val pattern = Regex("""-(\d+)\b""")
    val matchResult = pattern.findAll(argArticleId).toList()

    return argArticleId.takeIf { it.isNumeric }?.toLong()
        ?: matchResult.lastOrNull()?.groupValues?.get(1)?.toLongOrNull()
        ?: 0L
}

fun extractYoutubeId(videoUrl: String): String? {
    // The lookbehind starts the match after youtu.be/, watch?v=, /videos/ or embed/, and the ID
    // runs until #, & or ?. So "…watch?v=abc123&t=10" gives "abc123". A marker followed directly
    // by "?" gives "".
    val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*".toPattern()
    val matcher = pattern.matcher(videoUrl)
    return if (matcher.find()) { matcher.group() }
    else null
}

/**
 * Exclusion mode removes the matching offers from the caller's list in place and returns that same
 * list. Otherwise a new list holding only offerType is returned. With both defaults, only Other
 * offers are kept.
 */
internal fun filterOffersByType(list: ArrayList<OfferModel>, offerType: OfferModel.OfferType = OfferModel.OfferType.Other, offerTypeToExclude: OfferModel.OfferType = OfferModel.OfferType.Other): ArrayList<OfferModel> {

    if (offerTypeToExclude != OfferModel.OfferType.Other) {
        list.removeIf { it.type == offerTypeToExclude }
        return list
    }

    val filteredList = list.filter { it.type == offerType }
    return ArrayList(filteredList)
}

fun Double.formatDecimal(): String {
    // Always two decimals with English digits and no grouping, so 1234.5 gives "1234.50".
    val df = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return df.format(this)
}

/** The amount with the currency symbol after it. */
internal fun Double.formatCurrency(currencySymbol: String) = formatCurrency(currencySymbol, 4)

/**
 * Uses US grouping with two decimals. Amounts that are whole before rounding drop the fraction:
 * 1500.0 gives "1,500" and 12.5 gives "12.50". With the symbol flag set, the result is number,
 * space, symbol, wrapped in RTL or LTR embedding marks according to isRtlLanguage.
 */
internal fun Double.formatCurrency(currencySymbol: String, flags: Int): String {
    // only with bit 4 of flags set is the currency symbol appended
    val displayAmount = if ((flags and 4) != 0) 0 else 1
    val amount = this * 1

    val numberFormat = NumberFormat.getNumberInstance(Locale.US)
    numberFormat.minimumFractionDigits = 2
    numberFormat.maximumFractionDigits = 2
    var formattedAmount = numberFormat.format(amount)

    if (amount % 1.0 == 0.0) formattedAmount = formattedAmount.split('.')[0]
    if (displayAmount != 0) return formattedAmount

    val locale = Locale.ENGLISH

    val rtlFormat = if (isRtlLanguage()) "\u202b%s %s\u202c" else "\u202a%s %s\u202c"
    return String.format(locale, rtlFormat, formattedAmount, currencySymbol)
}

internal fun getCurrencyIconResId(context: Context, currencyCode: String): Int {

    // The drawable name is the currency code itself, except "try", which maps to "trl".
    // getIdentifier returns 0 when no drawable has that name.
    val fixedCurrencyCode = if (currencyCode == "try") "trl" else currencyCode

    return context.resources.getIdentifier(fixedCurrencyCode, "drawable", context.packageName)
}

/**
 * Several statuses share each color. A null slug takes the same color as RESTORED, RETURNED and
 * PAYMENT_FAILED.
 */
internal fun Order.Slug?.getOrderStatusColor(context: Context): Int {
    return when (this) {
        Order.Slug.IN_PROGRESS, Order.Slug.DELIVERING, Order.Slug.SHIPPED -> ContextCompat.getColor(context, 2131099699)
        Order.Slug.CREATING, Order.Slug.CREATED, Order.Slug.UNDER_REVIEW, Order.Slug.PENDING, Order.Slug.RETURNING, Order.Slug.RESTORING, Order.Slug.DELETED, Order.Slug.OTHER -> ContextCompat.getColor(context, 2131099729)
        Order.Slug.DELIVERED, Order.Slug.COMPLETED, Order.Slug.PAYMENT_PENDING -> ContextCompat.getColor(context, 2131099723)
        Order.Slug.CANCELED, Order.Slug.CANCELLED -> ContextCompat.getColor(context, 2131099825)
        Order.Slug.RESTORED, Order.Slug.RETURNED, Order.Slug.PAYMENT_FAILED, null -> ContextCompat.getColor(context, 2131099732)
    }
}

/**
 * Maps extension keywords to MIME types and silently ignores unknown ones. ["png", "pdf"] gives
 * ["image/png", "application/pdf"]. An input with no known keyword yields an array holding one
 * empty string.
 */
internal fun getAcceptedMimeTypes(supportedMimeTypes: ArrayList<String>): Array<String> {
    var mimeTypes = ""
    supportedMimeTypes.forEach {

        when (it) {
            "png" -> mimeTypes += "image/png,"
            "jpg" -> mimeTypes += "image/jpeg,"
            "pdf" -> mimeTypes += "application/pdf,"
            "txt" -> mimeTypes += "text/plain,"
            "exl", "excel" -> mimeTypes += "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet,"
            "word" -> mimeTypes += "application/vnd.openxmlformats-officedocument.wordprocessingml.document,"
        }
    }
    if (mimeTypes.isNotEmpty()) mimeTypes = mimeTypes.dropLast(1)
    return mimeTypes.split(",").toTypedArray()
}

/**
 * A null key shares the CashbacksProgram glyph. The raw-string branches reduce to the single glyph
 * after trimIndent, and unmatched keys fall back to the social-template glyph.
 */
internal fun getConditionIcon(item: LoyaltyProgram.CombinedConditionsAndSteps): String {
    return when (item.key) {
        ConditionKey.CashbacksProgram, null -> "\uEB27"
        ConditionKey.NewsletterTemplate -> """
    ${'\uEEEC'}
""".trimIndent()
        ConditionKey.SurveyTemplate -> "\uF264"
        ConditionKey.PointRatio, ConditionKey.PagePoint, ConditionKey.LoyaltyShareLink -> "\uF15A"
        ConditionKey.WhatsappTemplate,
        ConditionKey.FacebookTemplate,
        ConditionKey.TwitterTemplate,
        ConditionKey.YoutubeTemplate,
        ConditionKey.ForumTemplate,
        ConditionKey.LinkedinTemplate,
        ConditionKey.SnapchatTemplate,
        ConditionKey.TiktokTemplate,
        ConditionKey.InstagramTemplate,
        ConditionKey.DailyCheckIn
            -> "\uF120"
        ConditionKey.MobileAppDownloadTemplate -> "\uF1A7"
        ConditionKey.FreeShippingCoupon -> "\uF116"
        ConditionKey.Digits -> "\uF231"
        ConditionKey.PointsExpire -> "\uEF0A"
        ConditionKey.ProductReviewTemplate, ConditionKey.ReviewApproved -> """
    ${'\uEEB8'}
""".trimIndent()
        ConditionKey.ShoppingCentsTemplate -> "\uF25E"
        else ->
            "\uF120"
    }
}

/**
 * Returns "" if either bound is missing. The start is formatted by DateFormatter, while the end is
 * shown as English "hh:mm " plus the AM/PM marker in the device locale, so an end of 14:30:00
 * gives "02:30 PM" in English. An unparseable end shows the current time instead.
 */
internal fun getOrderTime(reservation: OrderProduct.Reservation) : String {
    if (reservation.start.isNullOrEmpty() || reservation.end.isNullOrEmpty()) return ""
    val serverDate = reservation.start?.let { DateFormatter.formatWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss", true) }

    val serverEndDate = reservation.end?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it)
        } catch (e: ParseException) {
            null
        }
    }

    val fromConvert = SimpleDateFormat("hh:mm ", Locale.ENGLISH)
    val toConvert = SimpleDateFormat("a", Locale.getDefault())
    return serverDate + " - " + (fromConvert.format(serverEndDate ?: Date()) + toConvert.format(serverEndDate ?: Date()))
}

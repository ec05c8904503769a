package app.remote

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ProductApi
import api.StoreApi
import app.data.CustomFieldMapper
import app.data.ResponseListPagingSource
import app.datastore.CurrencyPrefsWriter
import app.datastore.PaymentMethodsSaver
import app.datastore.SettingsRepository
import app.storage.JsonCache
import app.util.StoreSettingsReader
import app.storage.CacheKey
import com.elmerio.models.AdModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.LoyaltyProgram
import kotlinx.coroutines.flow.first
import com.elmerio.models.Comment
import com.elmerio.models.BlogArticle
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.Page
import com.elmerio.models.Notification
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.BaseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreScope
import com.google.gson.JsonElement
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Store-wide remote data: about pages, scopes, blog articles, ratings, page comments and
 * notifications. Each call is a flow that emits the parsed response or fails with the error.
 */
class StoreRepository(
    @JvmField val storeApi: StoreApi,
    @JvmField val productApi: ProductApi,
    @JvmField val cache: JsonCache,
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val paymentMethodsSaver: PaymentMethodsSaver,
    @JvmField val currencyPrefsWriter: CurrencyPrefsWriter,
    @JvmField val storeSettingsReader: StoreSettingsReader,
) : CustomFieldMapper() {

    @Suppress("UNCHECKED_CAST")
    fun getNotifications(): Flow<PagingData<Notification>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(NotificationListTypeToken().type) { page, perPage ->
            RangeRequestLambda(this, 1).invoke(page, perPage)
        }
    }.flow as Flow<PagingData<Notification>>

    fun getArticle(articleId: Long): Flow<ResponseModel<ArticleModel>?> =
        toFlow(null, null) { FetchOrderLambda(this, articleId).invoke() }

    fun fetchRatingDetails(ratingId: Long): Flow<ResponseModel<OrderDetailsRating>?> =
        toFlow(null, null) { storeApi.getOrderRating(ratingId) }

    fun fetchProductRatings(): Flow<ResponseListModel<OrderRating>?> =
        toFlow(null, null) { AlternateFetchLambda(this).invoke() as JsonElement }

    fun submitFeedback(orderId: Long, jsonItems: ArrayList<*>): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { SubmitFeedbackLambda(this, orderId, jsonItems).invoke() }

    @Suppress("UNCHECKED_CAST")
    fun uploadFeedbackFiles(fileList: ArrayList<*>): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { FeedbackUploadLambda(this, fileList as ArrayList<File>).invoke() as JsonElement }

    /** Rates the shipping of order [orderId] by the company [companyId] (the rating steps' shipping step). */
    fun submitProductRating(orderId: Long, comment: String, rating: Float, companyId: Long): Flow<ResponseModel<Comment>?> =
        toFlow(null, null) {
            storeApi.submitShippingRating(hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating, "company_id" to companyId))
        }

    /** Rates the store's service of order [orderId] (the rating steps' store step) with [rating] stars and a comment. */
    fun addProductReview(orderId: Long, comment: String, rating: Float): Flow<ResponseModel<Comment>?> =
        toFlow(null, null) {
            storeApi.submitStoreRating(hashMapOf("order_id" to orderId, "comment" to comment, "rating" to rating))
        }

    /** Deletes the user's review [feedbackId]. */
    fun deleteRating(feedbackId: Long): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { storeApi.deleteRating(feedbackId) }

    /** Changes the stars, the text and the pictures of the user's review [feedbackId]. */
    fun updateRating(feedbackId: Long, rating: Float, content: String?, images: List<String>? = null): Flow<ResponseModel<Any>?> =
        toFlow(null, null) {
            val body = hashMapOf<String, Any>("rating" to rating, "comment" to (content ?: ""))
            images?.let { body["images"] = it }
            storeApi.updateRating(feedbackId, body)
        }

    /** Checks a preview code scanned from the store's dashboard. */
    fun verifyPreviewCode(code: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { storeApi.verifyPreview(code) }

    /** One store page (about, terms ...). */
    fun getStorePage(pageId: String): Flow<ResponseModel<Page>?> =
        toFlow(null, null) { storeApi.getStorePage(pageId) }

    /** The store's product categories. */
    fun getProductCategories(): Flow<ResponseListModel<StoreCategory>?> =
        toFlow(null, null) { storeApi.getProductCategories() }

    /** The custom-designed categories page of the store. */
    fun getClassifications(forceRefresh: Boolean): Flow<ResponseModel<CustomCategoriesModel>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { storeApi.getClassifications() }

    /** The blog's front page: its categories, tags and latest articles, from the cache while fresh. */
    fun getBlogs(): Flow<ResponseModel<CustomBlogsModel>?> =
        toFlow(cache, CacheKey.Blogs) { storeApi.getBlog() }

    /** All blog articles, 15 a page. */
    fun getArticles(): Flow<PagingData<BlogArticle>> = articlePages { page, perPage -> storeApi.getArticles(page, perPage) }

    fun getArticlesByCategory(categoryId: Long): Flow<PagingData<BlogArticle>> =
        articlePages { page, perPage -> storeApi.getArticlesByCategory(categoryId, page, perPage) }

    fun getArticlesByTag(tagId: Long): Flow<PagingData<BlogArticle>> =
        articlePages { page, perPage -> storeApi.getArticlesByTag(tagId, page, perPage) }

    @Suppress("UNCHECKED_CAST")
    private fun articlePages(request: suspend (page: Int, perPage: Int) -> JsonElement): Flow<PagingData<BlogArticle>> =
        Pager(PagingConfig(pageSize = 15)) {
            ResponseListPagingSource(BlogArticleListResponseType().type, request)
        }.flow as Flow<PagingData<BlogArticle>>

    /** The comments of a blog article ([type] "blogs"), first page. */
    fun loadComments(type: String, id: Long, forceRefresh: Boolean): Flow<ResponseListModel<Comment>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { productApi.getComments(id, type, 1, 15, "latest") }

    fun getStoreAbout(forceRefresh: Boolean): Flow<ResponseListModel<StoreAbout>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { FetchLambda2(this).invoke() }

    /** Chooses the store's scope [id] for the customer's browsing. */
    fun chooseScope(id: Long): Flow<com.google.gson.JsonObject?> = toFlow(null, null) { storeApi.createScope(hashMapOf<String, Any>("id" to id)) }

    /** Emits the list of store scopes, or null when the response has none. */
    fun getStoreScopes(): Flow<List<StoreScope>?> =
        toFlow<ResponseListModel<StoreScope>>(null, null) { storeApi.getScopes() }.map { it?.data }

    /** The first three comments of a store page. */
    fun fetchDefaultPage(pageId: String): Flow<ResponseListModel<Comment>?> =
        toFlow(null, null) { FetchDefaultPageLambda(this, pageId).invoke() }

    /** All comments of a store page, 15 a page. */
    @Suppress("UNCHECKED_CAST")
    fun getPageComments(pageId: String): Flow<PagingData<Comment>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(CommentListResponseType().type) { page, perPage ->
            FetchRangeLambda(this, pageId).invoke(page, perPage)
        }
    }.flow as Flow<PagingData<Comment>>

    /** The translated words of the app in one language, e.g. "ar". */
    fun getLanguageWords(isoCode: String, forceRefresh: Boolean): Flow<LanguageWords?> =
        toFlow(null, null, forceRefresh = forceRefresh) { FetchByKeyLambda(this, isoCode).invoke() as JsonElement }

    /** The store's loyalty program: its prizes and how points are earned. */
    suspend fun getLoyaltyProgram(): LoyaltyProgram =
        toFlow<ResponseModel<LoyaltyProgram>>(null, null) { storeApi.getLoyaltyProgram() }.first()?.data ?: LoyaltyProgram()

    fun getLoyaltyPoints(forceRefresh: Boolean): Flow<ResponseModel<LoyaltyPoints>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { RepositoryFetchLambda(this).invoke() as JsonElement }

    /** The home page sections, from the cache while it is fresh unless a refresh is asked for. */
    fun fetchStoreInfo(isSwipeRefresh: Boolean): Flow<ResponseListModel<HomePageModel?>?> =
        toFlow(cache, CacheKey.HomePage, forceRefresh = isSwipeRefresh) { SuspendInvokeLambda(this).invoke() as JsonElement }

    /** The store's ads (DataStoreManager.appAds keeps them for the screens), from the cache while they are fresh. */
    fun getAppAds(): Flow<ResponseListModel<AdModel>?> = toFlow(cache, CacheKey.AppAds) { DefaultFetchLambda(this).invoke() as JsonElement }

    /** The app schema, from the cache while it is fresh. */
    fun fetchAppData(): Flow<ResponseModel<SchemaModel>?> =
        toFlow(cache, CacheKey.Schema) { storeApi.getAppSchema() }

    /**
     * The store settings, from the cache while they are fresh unless a refresh is asked for; the
     * settings and their payment methods are saved before the response is passed on.
     */
    fun fetchStore(forceRefresh: Boolean): Flow<ResponseModel<SettingsModel>?> =
        toFlow<ResponseModel<SettingsModel>>(cache, CacheKey.Settings, forceRefresh = forceRefresh) {
            storeApi.getStoreSettings(emptyMap())
        }.transform { StorePaymentsLambda(this@StoreRepository).invoke(this, it) }

    /** Posts a comment on a blog article; its answer is read as the article screen reads it (a BaseModel under data). */
    fun addArticleComment(articleId: Long, comment: String): Flow<ResponseModel<BaseModel>?> =
        toFlow(null, null) { CommentRequest(this, articleId, comment) as JsonElement }

    /** Registers the device's push token with the store. */
    fun onOneSignalTokenSend(token: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { TokenRequestLambda(this, token).invoke() as JsonElement }

    /** Marks the customer's notification [id] read (the store's notifications endpoint, with the id). */
    fun readNotification(id: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { storeApi.registerNotification(id) }

    /** Decodes the id carried by a deep link. */
    fun fetchById(decodeId: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { FetchByIdLambda(this, decodeId).invoke() as JsonElement }
}

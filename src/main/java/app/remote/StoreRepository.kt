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
import com.elmerio.models.ArticleModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.Comment
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.SendCommentResponse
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

    fun getNotifications(): Flow<PagingData<Any>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(NotificationListTypeToken().type) { page, perPage ->
            RangeRequestLambda(this, 1).invoke(page, perPage)
        }
    }.flow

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

    fun getStoreAbout(forceRefresh: Boolean): Flow<ResponseListModel<StoreAbout>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { FetchLambda2(this).invoke() }

    /** Emits the list of store scopes, or null when the response has none. */
    fun getStoreScopes(): Flow<List<StoreScope>?> =
        toFlow<ResponseListModel<StoreScope>>(null, null) { storeApi.getScopes() }.map { it?.data }

    /** The first three comments of a store page. */
    fun fetchDefaultPage(pageId: String): Flow<ResponseListModel<Comment>?> =
        toFlow(null, null) { FetchDefaultPageLambda(this, pageId).invoke() }

    /** All comments of a store page, 15 a page. */
    fun getPageComments(pageId: String): Flow<PagingData<Any>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(CommentListResponseType().type) { page, perPage ->
            FetchRangeLambda(this, pageId).invoke(page, perPage)
        }
    }.flow

    /** The translated words of the app in one language, e.g. "ar". */
    fun getLanguageWords(isoCode: String, forceRefresh: Boolean): Flow<LanguageWords?> =
        toFlow(null, null, forceRefresh = forceRefresh) { FetchByKeyLambda(this, isoCode).invoke() as JsonElement }

    fun getLoyaltyPoints(forceRefresh: Boolean): Flow<ResponseModel<LoyaltyPoints>?> =
        toFlow(null, null, forceRefresh = forceRefresh) { RepositoryFetchLambda(this).invoke() as JsonElement }

    /** The home page sections, from the cache while it is fresh unless a refresh is asked for. */
    fun fetchStoreInfo(isSwipeRefresh: Boolean): Flow<ResponseListModel<HomePageModel?>?> =
        toFlow(cache, CacheKey.HomePage, forceRefresh = isSwipeRefresh) { SuspendInvokeLambda(this).invoke() as JsonElement }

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

    /** Posts a comment on a blog article. */
    fun addArticleComment(articleId: Long, comment: String): Flow<ResponseModel<SendCommentResponse>?> =
        toFlow(null, null) { CommentRequest(this, articleId, comment) as JsonElement }

    /** Registers the device's push token with the store. */
    fun onOneSignalTokenSend(token: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { TokenRequestLambda(this, token).invoke() as JsonElement }

    /** Decodes the id carried by a deep link. */
    fun fetchById(decodeId: String): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { FetchByIdLambda(this, decodeId).invoke() as JsonElement }
}

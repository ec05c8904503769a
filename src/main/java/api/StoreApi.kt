/*
 * Declares the store-wide service: translations, settings, homepage components, ratings, loyalty,
 * notifications, store pages, blog articles, uploads, scopes and app preview calls. Each method is
 * a suspend Retrofit call with no client-side logic or shared state. The like and unlike blog
 * calls return arrays, and every other call returns an object.
 */
package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for store-wide settings, ratings, blog, scopes and notification endpoints;
 * responses come back as raw JsonObject or JsonArray trees.
 */
interface StoreApi {

    /**
     * The lang value is substituted and encoded into the file name, so "en" requests
     * translations/en.json.
     */
    @GET("translations/{lang}.json")
    suspend fun getTranslations(@Path("lang") lang: String): JsonObject

    /**
     * Each map entry becomes its own query parameter on the settings request.
     */
    @GET("store/settings")
    suspend fun getStoreSettings(@QueryMap params: Map<String, String>): JsonObject

    @POST("onesignal")
    suspend fun registerOneSignal(@Body data: HashMap<String, Any>): JsonObject

    @GET("component/homepage")
    suspend fun getHomepage(): JsonObject

    @GET("component/classifications")
    suspend fun getClassifications(): JsonObject

    @GET("advertisements")
    suspend fun getAdvertisements(): JsonObject

    @GET("store/about")
    suspend fun getStoreAbout(): JsonObject

   /**
    * Store, shipping and product ratings are posted to three sibling paths. Each takes a free-form
    * map body.
    */
   @POST("rating/store")
    suspend fun submitStoreRating(@Body data: HashMap<String, Any>): JsonObject

    @POST("rating/shipping")
    suspend fun submitShippingRating(@Body data: HashMap<String, Any>): JsonObject

    @POST("rating/products")
    suspend fun submitProductRating(@Body data: HashMap<String, Any>): JsonObject

    @POST("feedback/{comment_id}/report")
    suspend fun reportFeedback(@Path("comment_id") commentId: Long): JsonObject

    @GET("profile/loyalty/points")
    suspend fun getLoyaltyPoints(): JsonObject

    @GET("loyalty")
    suspend fun getLoyaltyProgram(): JsonObject

    @GET("notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("products/categories")
    suspend fun getProductCategories(): JsonObject

    @GET("rating")
    suspend fun getRatings(): JsonObject

    /**
     * GET, DELETE and PUT share the rating/{id} template. GET reads by order id, while DELETE and
     * PUT act on a feedback id.
     */
    @GET("rating/{order_id}")
    suspend fun getOrderRating(@Path("order_id") orderId: Long): JsonObject

    @DELETE("rating/{feedback_id}")
    suspend fun deleteRating(@Path("feedback_id") feedbackId: Long): JsonObject

    @PUT("rating/{feedback_id}")
    suspend fun updateRating(@Path("feedback_id") feedbackId: Long, @Body data: HashMap<String, Any>): JsonObject

    @GET("store/pages/{page_id}")
    suspend fun getStorePage(@Path("page_id") pageId: String): JsonObject

    /**
     * Posting and listing page comments use the same path. Only the GET variant is paged.
     */
    @POST("store/pages/{page_id}/comments")
    suspend fun addPageComment(@Path("page_id") pageId: String, @Body body: HashMap<String, String>): JsonObject

    @GET("store/pages/{page_id}/comments")
    suspend fun getPageComments(@Path("page_id") pageId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("blog")
    suspend fun getBlog(): JsonObject

    @GET("blog/articles")
    suspend fun getArticles(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("blog/articles/{articleId}")
    suspend fun getArticle(@Path("articleId") articleId: Long): JsonObject

    @POST("blogs/{blog_id}/comments")
    suspend fun addBlogComment(@Path("blog_id") blogId: Long, @Body body: HashMap<String, String>): JsonObject

    @GET("blog/articles/category/{categoryId}")
    suspend fun getArticlesByCategory(@Path("categoryId") categoryId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("blog/articles/tag/{tagId}")
    suspend fun getArticlesByTag(@Path("tagId") tagId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    /**
     * Liking uses PUT and unliking uses DELETE on the same path, and both return JsonArray.
     */
    @PUT("blog/articles/{blog_id}/like")
    suspend fun likeArticle(@Path("blog_id") blogId: Long): JsonArray

    @DELETE("blog/articles/{blog_id}/like")
    suspend fun unlikeArticle(@Path("blog_id") blogId: Long): JsonArray

    /**
     * Each part in the list becomes its own multipart section of one upload request.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(@Part images: List<MultipartBody.Part>): JsonObject

    @GET("scopes")
    suspend fun getScopes(): JsonObject

    /**
     * Scopes are listed with GET and created with POST on the same path.
     */
    @POST("scopes")
    suspend fun createScope(@Body data: HashMap<String, Any>): JsonObject

    @GET("mobile-app/schema")
    suspend fun getAppSchema(): JsonObject

    /**
     * The preview code is placed directly in the path, so it is URL-encoded as a path segment.
     */
    @GET("mobile-app/preview/verify/{code}")
    suspend fun verifyPreview(@Path("code") code: String): JsonObject

    /**
     * The id is sent as a query parameter, and the POST itself has no body argument.
     */
    @POST("notifications")
    suspend fun registerNotification(@Query("id") id: String): JsonObject

    @POST("decode-id")
    suspend fun decodeId(@Body data: HashMap<String, String>): JsonObject

    /**
     * Only the product id is sent, as a query key, to ask which scopes can serve that product.
     */
    @GET("scopes/availability")
    suspend fun getScopeAvailability(@Query("product_id") productId: Long): JsonObject

}

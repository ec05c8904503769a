package api

import com.google.gson.l_2
import com.google.gson.p_2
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
 * responses come back as raw p_2 or l_2 trees.
 */
interface StoreApi {

    /**
     * The language code is the file name, so "lang" must be a bare code with no ".json" suffix.
     */
    @GET("translations/{lang}.json")
    suspend fun getTranslations(@Path("lang") lang: String): p_2

    /**
     * Every map entry is sent as a query parameter; an empty map requests settings with no
     * filters.
     */
    @GET("store/settings")
    suspend fun getStoreSettings(@QueryMap params: Map<String, String>): p_2

    @POST("onesignal")
    suspend fun registerOneSignal(@Body data: HashMap<String, Any>): p_2

    @GET("component/homepage")
    suspend fun getHomepage(): p_2

    @GET("component/classifications")
    suspend fun getClassifications(): p_2

    @GET("advertisements")
    suspend fun getAdvertisements(): p_2

    @GET("store/about")
    suspend fun getStoreAbout(): p_2

   @POST("rating/store")
    suspend fun submitStoreRating(@Body data: HashMap<String, Any>): p_2

    @POST("rating/shipping")
    suspend fun submitShippingRating(@Body data: HashMap<String, Any>): p_2

    @POST("rating/products")
    suspend fun submitProductRating(@Body data: HashMap<String, Any>): p_2

    @POST("feedback/{comment_id}/report")
    suspend fun reportFeedback(@Path("comment_id") commentId: Long): p_2

    @GET("profile/loyalty/points")
    suspend fun getLoyaltyPoints(): p_2

    @GET("notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("per_page") perPage: Int): p_2

    @GET("products/categories")
    suspend fun getProductCategories(): p_2

    @GET("rating")
    suspend fun getRatings(): p_2

    /**
     * This path has one segment after "rating/", like deleteRating and updateRating, but uses GET,
     * so the verb alone selects the call.
     */
    @GET("rating/{order_id}")
    suspend fun getOrderRating(@Path("order_id") orderId: Long): p_2

    @DELETE("rating/{feedback_id}")
    suspend fun deleteRating(@Path("feedback_id") feedbackId: Long): p_2

    @PUT("rating/{feedback_id}")
    suspend fun updateRating(@Path("feedback_id") feedbackId: Long, @Body data: HashMap<String, Any>): p_2

    @GET("store/pages/{page_id}")
    suspend fun getStorePage(@Path("page_id") pageId: String): p_2

    @POST("store/pages/{page_id}/comments")
    suspend fun addPageComment(@Path("page_id") pageId: String, @Body body: HashMap<String, String>): p_2

    @GET("store/pages/{page_id}/comments")
    suspend fun getPageComments(@Path("page_id") pageId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): p_2

    @GET("blog")
    suspend fun getBlog(): p_2

    @GET("blog/articles")
    suspend fun getArticles(@Query("page") page: Int, @Query("per_page") perPage: Int): p_2

    @GET("blog/articles/{articleId}")
    suspend fun getArticle(@Path("articleId") articleId: Long): p_2

    @POST("blogs/{blog_id}/comments")
    suspend fun addBlogComment(@Path("blog_id") blogId: Long, @Body body: HashMap<String, String>): p_2

    @GET("blog/articles/category/{categoryId}")
    suspend fun getArticlesByCategory(@Path("categoryId") categoryId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): p_2

    @GET("blog/articles/tag/{tagId}")
    suspend fun getArticlesByTag(@Path("tagId") tagId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): p_2

    /**
     * Liking uses PUT and unliking uses DELETE on the same path, and both return l_2.
     */
    @PUT("blog/articles/{blog_id}/like")
    suspend fun likeArticle(@Path("blog_id") blogId: Long): l_2

    @DELETE("blog/articles/{blog_id}/like")
    suspend fun unlikeArticle(@Path("blog_id") blogId: Long): l_2

    /**
     * All parts go out in one multipart request to the generic upload endpoint.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(@Part images: List<MultipartBody.Part>): p_2

    @GET("scopes")
    suspend fun getScopes(): p_2

    @POST("scopes")
    suspend fun createScope(@Body data: HashMap<String, Any>): p_2

    @GET("mobile-app/schema")
    suspend fun getAppSchema(): p_2

    @GET("mobile-app/preview/verify/{code}")
    suspend fun verifyPreview(@Path("code") code: String): p_2

    /**
     * The id goes in the query string, not the body, even though this is a POST.
     */
    @POST("notifications")
    suspend fun registerNotification(@Query("id") id: String): p_2

    /**
     * The body map is serialised as a flat JSON object of string values.
     */
    @POST("decode-id")
    suspend fun decodeId(@Body data: HashMap<String, String>): p_2

    /**
     * Queries scope availability for a single product by its id.
     */
    @GET("scopes/availability")
    suspend fun getScopeAvailability(@Query("product_id") productId: Long): p_2

}

/*
 * Sends a rating update for a blog id with rating, content and images through the store API.
 */
package app.remote

import java.util.HashMap

suspend fun PostRatingRequest(
    repository: StoreRepository,
    blogId: Long,
    rating: Float,
    comment: String,
    images: ArrayList<*>
): Any? {
    val api = repository.storeApi
    val body = HashMap<String, Any>()
    // Truncates toward zero, so a rating of 4.7 is sent as 4.
    val intRating = rating.toInt()
    body["rating"] = intRating
    body["content"] = comment
    body["images"] = images
    return api.updateRating(id = blogId, body = body)
}

/*
 * Posts a comment for a blog id to the store API as a map whose only key is "comment".
 */
package app.remote

import java.util.HashMap

suspend fun CommentRequest(repository: StoreRepository, blogId: Long, comment: String): Any? {
    val api = repository.storeApi
    val body = HashMap<String, String>()
    body["comment"] = comment
    return api.addBlogComment(blogId = blogId, body = body)
}

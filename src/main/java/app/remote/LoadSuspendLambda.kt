/*
 * Suspend callable returning the blog repository API's getBlog result untyped.
 */
package app.remote

class LoadSuspendLambda(
    private val repository: BlogRepository,
) {

    suspend operator fun invoke(): Any? {
        val cart = this.repository.api.getBlog()
        return cart
    }

}

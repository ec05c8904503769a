/*
 * Suspend callable fetching a brand page by slug, passing 15 as the fixed third argument.
 */
package app.remote

class FetchPageLambda2(
    private val repository: BrandRepository,
    private val slug: String,
    private val page: Int,
) {

    suspend operator fun invoke(): Any? {
        val cart = this.repository.api.getBrand(
            this.slug,
            this.page,
            15
        )
        return cart
    }

}

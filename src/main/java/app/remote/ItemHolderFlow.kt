/*
 * Returns the product categories from the holder's store API when invoked.
 */
package app.remote

class ItemHolderFlow(
    private val holder: StoreRepository,
) {
    suspend operator fun invoke(): Any? {
        return holder.storeApi.getProductCategories()
    }

}

/*
 * Adds images to each product list response before passing it on. It collects the listed product
 * ids, fetches those products through the categories repository, and copies the images onto the
 * entries with matching ids. It then replaces the list with the repository's merged result and
 * emits the same response object.
 */
package app.remote

import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.FlowCollector

class ProductImageMergingCollector(
    downstream: FlowCollector<ResponseListModel<LegacyProduct?>?>,
    categoriesRepository: CategoriesRepository
) : FlowCollector<ResponseListModel<LegacyProduct?>?> {
    private val `$downstream`: FlowCollector<ResponseListModel<LegacyProduct?>?> = downstream
    private val `$this`: CategoriesRepository = categoriesRepository

    override suspend fun emit(value: ResponseListModel<LegacyProduct?>?) {
        // A null response, or a null entry in the list, throws NullPointerException.
        val listData = value!!.data
        // Null or empty data is forwarded unchanged, with no repository call.
        if (listData == null || listData.isEmpty()) {
            this.`$downstream`.emit(value)
            return
        }

        val ids = ArrayList<Long?>(listData.size)

        for (legacyProduct in listData) {
            ids.add(legacyProduct!!.id)
        }

        val productsWithImages = this.`$this`.fetchProducts(ids)

        // Copiar las imágenes de cada producto obtenido al elemento de la lista con el mismo id
        for (productWithImages in productsWithImages) {
            // When ids are duplicated, only the first matching entry receives images. Fetched
            // products with no matching entry are ignored.
            val listProduct = listData.firstOrNull { p -> p!!.id == productWithImages!!.id }

            if (listProduct != null) {
                listProduct.images = productWithImages!!.images
            }
        }

        value.data = this.`$this`.mergeImages(listData)

        this.`$downstream`.emit(value)
    }
}

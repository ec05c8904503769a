/*
 * Builds a string query map for a product listing and sends it to the product API at the given
 * url, with filterable sent as 1 or 0.
 */
package app.remote

class ProductFilterQuery(
    private val filterable: Boolean,
    private val page: Int,
    private val cursor: String?,
    private val hasSource: Boolean,
    private val sourceValue: String,
    private val limit: Int,
    private val extraParams: LinkedHashMap<String, String>?,
    private val sort: String?,
    private val repository: CategoriesRepository,
    private val url: String,
) {
    suspend operator fun invoke(): Any? {
        val params = hashMapOf<String, String>(
            "filterable" to (if (filterable) "1" else "0"),
        )
        // Page 1 sends no page or cursor; past page one, a null cursor is sent as an empty string.
        if (page > 1) {
            params["page"] = page.toString()
            params["cursor"] = cursor ?: ""
        }
        val sourceValue = sourceValue
        // With a source, the value goes in as both source_value and filters[q] with a limit;
        // otherwise it goes under the array key.
        if (hasSource) {
            params["source_value"] = sourceValue
            params["filters[q]"] = sourceValue
            params["limit"] = limit.toString()
        } else if (!params.containsKey("source_value[]")) {
            params["source_value[]"] = sourceValue
        }
        // Extra params go in after the built keys, so they override any key with the same name.
        if (extraParams != null) {
            params.putAll(extraParams)
        }
        if (sort != null) {
            params["sort"] = sort
        }
        return repository.productApi.getProducts(params, url)
    }
}

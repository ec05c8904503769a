package app.remote

import app.data.ResponseListPagingSource

/** Builds a paging source whose element type is picked by an index. */
class TypeProvider(
    private val container: StoreRepository,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 is the only notification case; every other value, including negatives, yields the
        // blog article source.
        0 -> ResponseListPagingSource<Any?>(NotificationListTypeToken().type, RangeRequestLambda(container, null, 1))
        else -> ResponseListPagingSource<Any?>(BlogArticleListType().type, RangeRequestLambda(container, null, 0))
    }
}

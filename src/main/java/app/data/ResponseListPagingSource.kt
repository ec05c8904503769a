package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.elmerio.models.ResponseListModel
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

class ResponseListPagingSource(
    private val responseType: Type,
    private val request: suspend (page: Int, limit: Int) -> JsonElement,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the initial load, so paging starts at page 1.
        val page = params.key ?: 1
        return fetchPage(request, page)
    }

    suspend fun fetchPage(
        apiCall: suspend (page: Int, perPage: Int) -> JsonElement,
        pageNumber: Int,
    ): LoadResult<Int, Any> {
        return try {
            // Page size is fixed at 15 per request, whatever params.loadSize asks for.
            val responseList = apiCall(pageNumber, 15)
            // responseType must describe ResponseListModel of the element type, since Gson cannot
            // recover the generic argument from the call site.
            val response = Gson().fromJson<ResponseListModel<Any>>(responseList, responseType)
            response.toString()
            // Page 1 gets no prevKey; a next page is requested only while pagination.next is
            // non-empty. A null data list gives an empty page.
            return LoadResult.Page(
                data = (response.data ?: arrayListOf()).toList(),
                prevKey = if (pageNumber != 1) pageNumber - 1 else null,
                nextKey = if (!response.pagination?.next.isNullOrEmpty()) pageNumber + 1 else null,
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

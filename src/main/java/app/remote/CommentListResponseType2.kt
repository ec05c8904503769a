package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

/**
 * Names the ResponseListModel<Comment> type so Gson can decode comment lists.
 */
class CommentListResponseType2 : TypeTokenBase<ResponseListModel<Comment>>()

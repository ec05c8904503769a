package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

/**
 * Anonymous-free subclass so Gson can read the ResponseListModel<Comment> argument at runtime.
 */
class CommentListTypeToken2 : TypeTokenBase<ResponseListModel<Comment>>() {}

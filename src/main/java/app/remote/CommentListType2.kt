package app.remote

import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import types.TypeTokenBase

/**
 * Gson type token for a comment list response, used to decode responses whose type is erased at
 * runtime.
 */
class CommentListType2 : TypeTokenBase<ResponseListModel<Comment>>()

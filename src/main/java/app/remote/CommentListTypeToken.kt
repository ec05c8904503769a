package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

// ── TypeToken: parse Comment response ─────────────────────────────

class CommentListTypeToken : TypeToken<ResponseListModel<Comment>>()

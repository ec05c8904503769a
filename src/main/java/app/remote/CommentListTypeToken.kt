package app.remote

import app.json.TypeTokenBase
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

// ── TypeToken: parse Comment response ─────────────────────────────

class CommentListTypeToken : TypeTokenBase<ResponseListModel<Comment>>()

package app.comments

import androidx.paging.PagingData
import app.data.UiAction
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The comments the sheet shows, after a reply was added. */
@Parcelize
data class ReplyCommentAction(val list: @RawValue PagingData<Comment>) : UiAction()

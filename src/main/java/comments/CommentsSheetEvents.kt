package comments

import androidx.paging.PagingData
import app.data.UiAction
import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The comments the sheet shows, after a change to one of them. */
@Parcelize
data class CommentsUpdatedEvent(val list: @RawValue PagingData<Comment>) : UiAction()

/** The comments the sheet shows, loaded again. */
@Parcelize
data class CommentsRefreshedEvent(val list: @RawValue PagingData<Comment>) : UiAction()

/** A blog article's comments should be loaded again (e.g. after a new comment). */
@Parcelize
data object BlogCommentsReloadEvent : UiAction()

package comments

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** A comment was reported; the report sheet closes and tells its host. */
@Parcelize
data object AllCommentsActionEvent : UiAction()

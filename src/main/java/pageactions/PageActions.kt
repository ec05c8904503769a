package pageactions

import app.data.UiAction
import com.elmerio.models.Comment
import com.elmerio.models.Page
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** The store page was loaded. */
@Parcelize
data class PageSelectedAction(val page: @RawValue Page) : UiAction()

/** The page's first comments were loaded, which ends a pull-to-refresh. */
@Parcelize
data class RefreshRequestedAction(val comments: @RawValue ArrayList<Comment>) : UiAction()

package productoptions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The options sheet's work is done: its host is told and the sheet closes. */
@Parcelize
object OnCompleteAction : UiAction()

/** The uploads of the option being uploaded were dropped: the sheet clears them and stops loading. */
@Parcelize
object OnOptionImagesCleared : UiAction()

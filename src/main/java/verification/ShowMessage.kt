package verification

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** A message for the verification screen's error line, e.g. the store's reason a code was refused. */
@Parcelize
data class ShowMessage(val message: String?) : UiAction()

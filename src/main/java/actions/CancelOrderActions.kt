package actions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The cancel-order sheet's confirm button was pressed: the parent goes on with the cancel. */
@Parcelize
class CancelOrderConfirmed : UiAction()

/** The cancel-order sheet was turned down: the parent keeps the order as it is. */
@Parcelize
class CancelOrderDismissed : UiAction()

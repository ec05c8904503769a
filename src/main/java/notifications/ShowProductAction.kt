package notifications

import app.data.UiAction
import com.elmerio.models.BaseProduct
import kotlinx.parcelize.Parcelize

/** Opens the product sheet for a product picked from a notification. */
@Parcelize
data class ShowProductAction(val product: BaseProduct) : UiAction()

/*
 * Turns a single received value into a notifications view event. Id 0 submits it as a product
 * click, and any other id unwraps a response's product data and submits a loading event.
 */
package notifications

import M3.BlogTagModel
import com.elmerio.features.store.notifications.NotificationsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ResponseModel

/** Forwards a received value to [viewModel] as an event, chosen by [id]. */
class ViewModelCallback(private val viewModel: NotificationsViewModel, private val id: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (id) {
            0 -> {
                viewModel.submit(NotificationsView.ProductClick(it as BlogTagModel))
            }
            else -> {
                (it as ResponseModel<*>).apply {
                    (data as BaseProduct?)?.let {
                        viewModel.submit(NotificationsView.ShowLoading(it))
                    }
                }
            }
        }
    }
}

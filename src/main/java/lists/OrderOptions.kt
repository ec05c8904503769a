package lists

import android.os.Parcelable
import app.orders.view.OrderProductUtils
import com.elmerio.models.OrderProduct

/**
 * The rows of the order options sheet: each option of each of the order's products, as
 * "product - option: value", then the product's booked dates.
 */
fun List<Parcelable>.createOptions(): List<Any?> = filterIsInstance<OrderProduct>().flatMap { product ->
    product.options.orEmpty().map { "${product.name} - ${it.name}: ${OrderProductUtils.formatOptionValue(it)}" } +
        product.productReservations.orEmpty().map { "${product.name} - ${it.start} - ${it.end}" }
}

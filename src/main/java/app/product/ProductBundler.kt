package app.product

import android.os.Bundle
import app.dispatch2.DispatchSource
import app.dispatch2.NamedValue
import buffer.BoundedBuffer
import androidx.core.os.bundleOf
import com.google.gson.internal.ObjectConstructor
import com.elmerio.models.BaseProduct
import creation.Creator
import extraction.Extractor
import holder.Holder
import items.Item
import okio.Buffer
import output.Sink
import timing.TimeContext
import transform.Transformer
import java.util.TreeSet

/**
 * Bundle a [BaseProduct] to pass to a destination.
 * @param productDetails the product to be bundled
 * @return the [Bundle] holding the product and its flags
 */
fun createProductBundle(
    productDetails : BaseProduct,
    isFromProductDetails : Boolean = true,
    isQuickBuy: Boolean = false
): Bundle {
    // These keys are what the destination reads back, so renaming one here breaks that lookup.
    val pairs = arrayOf(
        "product_details" to productDetails,
        "arg_is_from_product_details" to isFromProductDetails,
        "arg_is_quick_buy" to isQuickBuy,
    )
    return bundleOf(*pairs)
}

/**
 * A size of 0 or a negative size becomes 4096; anything above 1048576 becomes 1048576.
 */
fun createBoundedBuffer(size: Int): BoundedBuffer {
    // Clamp the requested size to the range 4096..1048576 bytes
    val limit = size.coerceAtLeast(4096).coerceAtMost(1048576)
    return BoundedBuffer(limit, Buffer())
}

// The behaviour of some members depends on kind
class ProductBundler(@JvmField val kind: Int) : Transformer, Extractor, Sink, ObjectConstructor<Any>, Creator, Holder {

    /**
     * The source is not used; every bundler built this way gets kind 8.
     */
    constructor(source: DispatchSource) : this(8)

    override fun toPx(size: Long, context: TimeContext): Float {
        return 0.0f
    }

    /**
     * Kind 3 passes the value through unchanged; every other kind requires a two-element array of
     * a String then an Item.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            3 -> return value
            else -> {
                // Expects a two-element array of a name and an item
                val values = value as Array<*>
                // Any other length fails here before the casts, with the actual size in the
                // message.
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                val name = values[0] as String
                val item = values[1] as Item
                return NamedValue(name, item)
            }
        }
    }

    /**
     * Only 7 maps to 6; every other input, including 6, gives 3.
     */
    fun mapValue(value: Int): Int {
        if (value == 7) {
            return 6
        }
        return 3
    }

    override fun extract(value: Any?): Any? {
        return value
    }

    /**
     * Only kind 15 has a fixed name; other kinds fall back to the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    /**
     * Each call returns a new empty set, so callers never share one.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {
        @JvmField
        var instance: ProductBundler? = null
    }
}

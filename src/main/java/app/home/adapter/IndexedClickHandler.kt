/*
 * Forwards a click to the owner's itemClickListener with the index fixed at construction; both
 * kind branches act alike, and arg1 must be a View.
 */
package app.home.adapter

import android.view.View

internal class IndexedClickHandler(
    private val owner: SquareImagesAdapter,
    private val index: Int, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (kind) {
            0 -> {
                (arg1 as View)
                owner.itemClickListener?.invoke(index)
            }
            else -> {
                (arg1 as View)
                owner.itemClickListener?.invoke(index)
            }
        }
    }
}

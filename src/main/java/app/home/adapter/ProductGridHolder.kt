/*
 * Wraps a ProductCellView2 and exposes it as card for the grid adapter.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView2

class ProductGridHolder(view: ProductCellView2) : RecyclerView.ViewHolder(view) {
    val card: ProductCellView2 = view
}

/*
 * Holds a card-style product cell so the list adapter can bind it.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView2

class ProductCardHolder(val cardView: ProductCellView2) : RecyclerView.ViewHolder(cardView)

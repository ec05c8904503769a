/*
 * Holds a row-style product cell so the list adapter can bind it.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView

class ProductRowHolder(val rowView: ProductCellView) : RecyclerView.ViewHolder(rowView)

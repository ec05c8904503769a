/*
 * Holds a ProductCellView2 as theView, the view that ProductAdapter binds.
 */
package app.productlist

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView2

class ProductViewHolder(val theView: ProductCellView2) : RecyclerView.ViewHolder(theView) {


}

package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView

/** Holder for [ProductCellView]. */
class ProductCompactHolder(val compactCard: ProductCellView) : RecyclerView.ViewHolder(compactCard)

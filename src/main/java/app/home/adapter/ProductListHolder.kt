package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.product.like.ProductCellView2

/** Holder for [ProductCellView2]. */
internal class ProductListHolder(val card: ProductCellView2) : RecyclerView.ViewHolder(card)

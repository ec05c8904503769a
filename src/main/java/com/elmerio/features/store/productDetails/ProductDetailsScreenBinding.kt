/*
 * Looks up the product screen's views once, from a LinearLayout root. If any fixed view is missing
 * from the layout, construction throws. The header's name and price views live inside the rows of
 * the details list, so each read searches again and may return null. inflate never attaches the
 * view while inflating; it adds the root to the parent afterwards when asked.
 */
package com.elmerio.features.store.productDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.views.CartTotalViewHorizontal

/** The views of the product details screen (layout product_details_screen). */
class ProductDetailsScreenBinding(private val rootView: LinearLayout) : ViewBinding {
    val productImages: RecyclerView = rootView.findViewById<RecyclerView>(R.id.productImages)!!
    val likeButton: TextView = rootView.findViewById<TextView>(R.id.likeButton)!!
    val shareButton: TextView = rootView.findViewById<TextView>(R.id.shareButton)!!
    /** The product's sections: header, description, offers, brand, comments, related products. */
    val detailsList: RecyclerView = rootView.findViewById<RecyclerView>(R.id.detailsList)!!
    val moreDetailsText: TextView = rootView.findViewById<TextView>(R.id.moreDetailsText)!!
    val productGroupText: TextView = rootView.findViewById<TextView>(R.id.productGroupText)!!
    /**
     * The screen moves this view into the options slot of the description row, so its parent
     * changes after binding.
     */
    val productOptions: OptionsView = rootView.findViewById<OptionsView>(R.id.productOptions)!!
    val addToCartBar: CartTotalViewHorizontal = rootView.findViewById<CartTotalViewHorizontal>(R.id.addToCartBar)!!

    /** The header section's name, price and price before the sale (null until the header row is laid out). */
    val productName: TextView? get() = detailsList.findViewById(R.id.tvProductName)
    val productPrice: TextView? get() = detailsList.findViewById(R.id.tvPrice)
    val productRegularPrice: TextView? get() = detailsList.findViewById(R.id.tvOldPrice)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The cast throws if the layout's root is not a LinearLayout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProductDetailsScreenBinding(inflater.inflate(R.layout.product_details_screen, parent, false).also { if (attachToParent) parent?.addView(it) } as LinearLayout)
    }
}

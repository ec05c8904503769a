/*
 * Inflates the special-offer header layout into a linear layout and keeps its title and message
 * text views for code in the same module to fill in.
 */
package com.elmerio.controller.fragments.sub.productDetails.views.offerComponenets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.batonia.R
import com.elmerio.widgets.ElmerioTextView
import utils.AppUtils

class TagsOfferTitle(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    internal var tvOfferTitle: ElmerioTextView?
    internal var tvOfferMessage: ElmerioTextView?


    init {
        inflate(context, R.layout.view_special_offer_header, this)
        layoutParams = AppUtils.createLayoutParams(VERTICAL, 2)
        tvOfferTitle = findViewById(R.id.tv_offer_title)
        tvOfferMessage = findViewById(R.id.tv_offer_message)
    }
}

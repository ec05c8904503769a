package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet

/**
 * The offer corner band that shows the discount of an offer list.
 */
class OfferDiscountCornerLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OfferCornerLabelView(context, attrs)

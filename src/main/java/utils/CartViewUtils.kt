package utils

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.util.DimensionUnit
import app.util.DisplayUtils
import app.util.UiFactory
import app.util.filterOffersByType
import app.util.setFontTypeface
import com.elmerio.models.OfferModel
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** A rectangle filled with [fillColor] whose corners are [cornerRadiusDp] pixels round. */
fun createRoundedDrawable(cornerRadiusDp: Int, fillColor: Int): GradientDrawable =
    UiFactory.createRoundedDrawable(radius = cornerRadiusDp.toFloat(), fillColor = fillColor)

/** The offers of [type] among [offers] (none for a null list). */
fun filterOffers(offers: ArrayList<OfferModel>?, type: OfferModel.OfferType): ArrayList<OfferModel> =
    filterOffersByType(offers ?: arrayListOf(), type)

/** The offers of [type] in this list. */
@JvmName("filterOffersOfList")
fun ArrayList<OfferModel>.filterOffers(type: OfferModel.OfferType): ArrayList<OfferModel> = filterOffers(this, type)

/** The weight of the app's font the text is drawn in: bold or normal as read back, any weight when set. */
var TextView.fontTypeface: FontTypeface
    get() = if (typeface?.isBold == true) FontTypeface.BOLD else FontTypeface.NORMAL
    set(value) = setFontTypeface(value)

/** This length in [unit] as whole pixels. */
fun Float.toPixels(unit: DimensionUnit): Int = DisplayUtils.toPixels(this, unit)

/*
 * Maps the how-to-earn sheet's role names onto the generic details layout's views, and wraps
 * shared helpers. The wrappers open the sheet expanded, open a geo: intent at a branch's
 * coordinates, convert dp to pixels, format a points label, turn a code point into text and darken
 * a colour. Each wrapper forwards straight to an imported helper. Some of those helpers are
 * imported under aliases.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.databinding2.DetailsBinding
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import app.util.codePointToString as codePointText
import app.util.darkenColor as darken
import app.util.formatPointsLabel as pointsLabel

// The how-to-earn sheet's names for the views of the details layout.
val DetailsBinding.startTV get() = text1
val DetailsBinding.pointsHeader get() = text2
val DetailsBinding.branchesHeader get() = text3
val DetailsBinding.descHeader get() = text4
val DetailsBinding.rewardDescTV get() = text5
val DetailsBinding.name get() = text6
val DetailsBinding.tvAction get() = text7
val DetailsBinding.closeBtn get() = endIcon
val DetailsBinding.continueBtn get() = startIcon
val DetailsBinding.layoutInstructions get() = layout1
val DetailsBinding.layoutBranches get() = layout2
val DetailsBinding.btnAction get() = layout3
val DetailsBinding.rvExchangePoints get() = recyclerView
val DetailsBinding.branchesTable get() = table
val DetailsBinding.pointsTV get() = iconText

/** The sheet opens expanded. */
fun BaseBottomSheetFragment<*, *>.handleSheetVisibility() = applyBottomSheetHeight()

/** Opens the maps app at a branch's coordinates. */
fun Fragment.openGoogleMaps(latitude: Double, longitude: Double) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))

/** [dp] in pixels. */
fun toPixels(dp: Float): Float = applyDimensionUnit(dp, DimensionUnit.DP)

/**
 * The alias pointsLabel lets this extension keep the helper's own name without calling itself.
 */
fun LoyaltyProgram.Point.formatPointsLabel(currencySymbol: String, languageWords: LanguageWords) = pointsLabel(this, currencySymbol, languageWords)

fun Int.codePointToString() = codePointText(this)

/**
 * Takes the factor first and the colour second, and passes the colour as the receiver of the
 * helper.
 */
fun darkenColor(factor: Float, color: Int) = color.darken(factor)

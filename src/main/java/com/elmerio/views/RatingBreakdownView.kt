/*
 * Fills a rating summary layout: a localized title, the average rating, a review count in compact
 * K/M/B form, a star bar aligned to the reading direction, and one percentage label and progress
 * bar per star value. bindRatingSummary does all of this from a RatingSummary and LanguageWords.
 */
package com.elmerio.views

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding2.RatingSummaryBinding
import app.util.LayoutSize
import app.util.createFrameLayoutParams
import app.util.isRtlLanguage
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingSummary
import java.util.Locale

class RatingBreakdownView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: RatingSummaryBinding = RatingSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = createFrameLayoutParams(width = LayoutSize.FILL, height = LayoutSize.WRAP)
    }

    fun bindRatingSummary(ratingSummary: RatingSummary, hideSeparatorView: Boolean, languageWords: LanguageWords) {
        binding.ratingLayout.isVisible = true
        val title = "${(languageWords.pages.categories)["filter_rating"]} ${(languageWords.pages.rating)["general"]}"
        binding.averageLabel.text = title
        binding.titleLabel.text = "${ratingSummary.rating}"
        // A count of exactly 1 uses the singular string. Any other count, 0 included, fills
        // {value} in the plural string with the compact form, so 1500 gives "1.5K", 2300000 gives
        // "2.3M" and 999 stays "999". Locale.ENGLISH keeps the dot as the decimal separator.
        binding.countLabel.text = if (ratingSummary.count == 1L) {
            (languageWords.pages.rating)["based_on_one_review"]
        } else {
            val value = (languageWords.pages.rating)["based_on_more_than_one_review"]
            val count = ratingSummary.count
            val formattedCount = when {
                count >= 1_000_000_000L -> String.format(Locale.ENGLISH, "%.1fB", count / 1E09)
                count >= 1_000_000L -> String.format(Locale.ENGLISH, "%.1fM", count / 1E06)
                count >= 1000L -> String.format(Locale.ENGLISH, "%.1fK", count / 1000.0)
                else -> count.toString()
            }
            value.replace("{value}", formattedCount)
        }

        // Passing false leaves the separator's visibility as it was.
        if (hideSeparatorView) binding.separatorView.isVisible = false
        binding.ratingBar.apply {
            rating = ratingSummary.rating.toFloat()
            gravity = if (isRtlLanguage()) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left
        }

        // Reviews maps keys "1" to "5" to percentages, and when the map is null the rows keep
        // their previous content. The three lists are paired by index, so key "1" fills labelOne,
        // percentFive and progressBarFive.
        ratingSummary.reviews?.let {
            val labels = arrayOf(binding.percentFive, binding.percentFour, binding.percentThree, binding.percentTwo, binding.percentOne).asList()
            val progressbars = arrayOf(binding.progressBarFive, binding.progressBarFour, binding.progressBarThree, binding.progressBarTwo, binding.progressBarOne).asList()
            val values = arrayOf(binding.labelOne, binding.labelTwo, binding.labelThree, binding.labelFour, binding.labelFive).asList()

            for (i in 1..5) {
                values[i - 1].text = "$i"
                // Whole values drop the decimals, so 40.0 shows "40%" and 33.3 shows "33.3%". A
                // missing key or a null value shows "0%" with an empty bar.
                if (it.containsKey("$i")) {
                    val value = it["$i"] ?: 0.0
                    labels[i - 1].text = if (value % 1.0 == 0.0) {
                        String.format(Locale.ENGLISH, "%.0f%%", value)
                    } else {
                        String.format(Locale.ENGLISH, "%.1f%%", value)
                    }
                    progressbars[i - 1].progress = value.toFloat()
                } else {
                    labels[i - 1].text = "0%"
                    progressbars[i - 1].progress = 0.0f
                }
            }
        }
    }
}

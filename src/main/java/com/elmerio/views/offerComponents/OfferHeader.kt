/*
 * Shows an offer's header with either a fixed expiry date or a live countdown, chosen from the
 * offer's end time. The constructor inflates the layout and looks up every child view. updateOffer
 * then stores the language words, chains the countdown fields in reading order and picks what to
 * show. When the end is within 48 hours the counter is shown and an OfferCountdownTimer is started
 * with this view as its holder. countDownTimer and countdownEndMillis are shared by updateOffer
 * and the attach and detach callbacks, which stop the timer off screen and restart it for the
 * stored end time.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.icons.IconFontType
import helpers.getWord
import app.offers.countdown.OfferCountdownTimer
import app.util.DateFormatter
import app.util.LayoutSize
import app.util.applyConstraintSet
import app.util.dpToPx
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.toSizeSpecWithDefaults
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferHeader(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Kotlin runs init blocks and property initializers in source order, so the layout is inflated
     * here before the second init block looks up its children.
     */
    init {
        View.inflate(context, R.layout.offer_header, this)
        layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * These view fields are assigned once in the second init block below and are internal, so code
     * in the same module can reach them.
     */
    internal var tvOfferTitle: ElmerioTextView
    internal var tvOfferMessage: ElmerioTextView
    internal var specialOfferLabel: OfferCornerLabelView
    internal var layoutOffer: LinearLayoutCompat
    internal var viewTime: ConstraintLayout
    internal var tvExpiryDate: ElmerioTextWithIconView
    internal var tvExpiryDateValue: ElmerioTextView
    internal var counterContainer: ConstraintLayout
    internal var tvSecond: ElmerioTextView
    internal var tvMinutes: ElmerioTextView
    internal var tvHours: ElmerioTextView
    internal var tvDays: ElmerioTextView
    internal var tvDotesHours: ElmerioTextView
    internal var tvDotesDays: ElmerioTextView
    internal var tvDotesMinutes: ElmerioTextView
    /**
     * Set when updateOffer or onAttachedToWindow starts a timer and cleared on detach; updateOffer
     * cancels the old one before replacing it.
     */
    internal var countDownTimer: CountDownTimer? = null
    /**
     * Starts as a default LanguageWords, so the label text set in init uses these words until
     * updateOffer passes the real ones.
     */
    internal var languageWords = LanguageWords()
    /**
     * End of the current countdown in epoch milliseconds. It keeps its last value when a later
     * offer shows a date or nothing, and onAttachedToWindow uses it to restart the timer.
     */
    private var countdownEndMillis: Long? = null

    init {
        // Each lookup uses !!, so a layout missing one of these ids makes the constructor throw a
        // NullPointerException.
        tvOfferTitle = findViewById<ElmerioTextView>(R.id.tvOfferTitle)!!
        tvOfferMessage = findViewById<ElmerioTextView>(R.id.tvOfferMessage)!!
        specialOfferLabel = findViewById<OfferCornerLabelView>(R.id.specialOfferLabel)!!
        layoutOffer = findViewById<LinearLayoutCompat>(R.id.layoutOffer)!!
        viewTime = findViewById<ConstraintLayout>(R.id.viewTime)!!
        tvExpiryDate = findViewById<ElmerioTextWithIconView>(R.id.tvExpiryDate)!!
        tvExpiryDateValue = findViewById<ElmerioTextView>(R.id.tvExpiryDateValue)!!
        counterContainer = findViewById<ConstraintLayout>(R.id.counterContainer)!!
        tvSecond = findViewById<ElmerioTextView>(R.id.tvSecond)!!
        tvMinutes = findViewById<ElmerioTextView>(R.id.tvMinutes)!!
        tvHours = findViewById<ElmerioTextView>(R.id.tvHours)!!
        tvDays = findViewById<ElmerioTextView>(R.id.tvDays)!!
        tvDotesHours = findViewById<ElmerioTextView>(R.id.tvDotesHours)!!
        tvDotesDays = findViewById<ElmerioTextView>(R.id.tvDotesDays)!!
        tvDotesMinutes = findViewById<ElmerioTextView>(R.id.tvDotesMinutes)!!

        tvExpiryDate.apply {
            setIconColor(getThemeColor(R.color.colorPrimary))
            title = "${languageWords.getWord("expiry_date")}:"
            iconFontType = IconFontType.REMIX_ICONS
        }
    }

    /**
     * Rebuilds the countdown layout on every call, and replaces the timer when a later offer has
     * another end time.
     */
    fun updateOffer(offer: OfferModel, languageWords: LanguageWords) {
        // The title is rewritten here because init set it from the default words, before any real
        // words were passed in.
        this.languageWords = languageWords
        tvExpiryDate.title = "${languageWords.getWord("expiry_date")}:"
        // Chain the countdown fields from the start edge; right-to-left begins with the seconds
        if (isRtlLanguage()) {

            counterContainer.applyConstraintSet(
                tvSecond.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ConstraintSet.START,
                0
            )
            counterContainer.applyConstraintSet(
                tvDotesMinutes.id,
                tvSecond.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0
            )

            // The number views are tied start-to-end with their separator here, with a 6 dp
            // margin, as in the left-to-right chain.
            counterContainer.applyConstraintSet(
                tvMinutes.id,
                tvDotesMinutes.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx()
            )

            counterContainer.applyConstraintSet(
                tvDotesHours.id,
                tvMinutes.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0
            )

            counterContainer.applyConstraintSet(
                tvHours.id,
                tvDotesHours.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx()
            )

            counterContainer.applyConstraintSet(
                tvDotesDays.id,
                tvHours.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0
            )

            counterContainer.applyConstraintSet(
                tvDays.id,
                tvDotesDays.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx(),
            )

        } else {
            // Left-to-right reading order runs days, hours, minutes, seconds, so days sit on the
            // parent's start edge and each separator and number follows the view before it.
            counterContainer.applyConstraintSet(
                tvDays.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ConstraintSet.START,
                0
            )

            counterContainer.applyConstraintSet(
                tvDotesDays.id,
                tvDays.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0,
            )

            counterContainer.applyConstraintSet(
                tvHours.id,
                tvDotesDays.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx(),
            )

            counterContainer.applyConstraintSet(
                tvDotesHours.id,
                tvHours.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0,
            )

            counterContainer.applyConstraintSet(
                tvMinutes.id,
                tvDotesHours.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx(),
            )

            counterContainer.applyConstraintSet(
                tvDotesMinutes.id,
                tvMinutes.id,
                ConstraintSet.START,
                ConstraintSet.END,
                0
            )

            counterContainer.applyConstraintSet(
                tvSecond.id,
                tvDotesMinutes.id,
                ConstraintSet.START,
                ConstraintSet.END,
                6f.dpToPx(),
            )

        }

        // endsAt is treated as epoch seconds and multiplied by 1000. It is formatted in the
        // default time zone and parsed back by DateFormatter, and the !! makes a failed parse
        // throw.
        offer.details?.endsAt?.let { time ->
            val date = DateFormatter.parseDateTime(
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.US
                ).format(Date(time * 1000))
            )!!

            // Two days is 172,800,000 ms, so the cut-off lies that far past the current time.
            val moreThan48Hours = Date(
                System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS)
            )

            // An end 3 days away is later than the cut-off and shows the short date. One 30 hours
            // away, or one already past, fails the test and shows the counter instead.
            if (date.time > moreThan48Hours.time) {
                tvExpiryDateValue.text = DateFormatter.formatShortDate(
                    dateTimeString = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    ).format(Date(time * 1000))
                )
                tvExpiryDate.visibility = View.VISIBLE
                tvExpiryDateValue.visibility = View.VISIBLE
                counterContainer.visibility = View.GONE

            } else {
                tvExpiryDate.visibility = View.GONE
                tvExpiryDateValue.visibility = View.GONE
                counterContainer.visibility = View.VISIBLE
                // The end time is parsed again into a Calendar to get its epoch milliseconds,
                // which serve as both the timer's target and the stored end.
                val calendar = Calendar.getInstance()
                calendar.time = DateFormatter.parseDateTime(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.US
                    ).format(Date(time * 1000))
                )!!
                val timeInMilliSeconds: Long = calendar.timeInMillis
                // The check keeps repeat calls for the same end time, such as rebinding the same
                // view, from starting a second timer; a new end time replaces the running timer.
                if (countDownTimer == null || countdownEndMillis != timeInMilliSeconds) {
                    countDownTimer?.cancel()
                    countdownEndMillis = timeInMilliSeconds
                    // The timer gets the end time, the current clock and this view as its holder,
                    // and starts at once.
                    countDownTimer = OfferCountdownTimer(
                        timeInMilliSeconds, System.currentTimeMillis(), holder = this
                    ).also { it.start() }
                }
            }
        } ?: run {
            // Without an end time the label, the date value and the counter are all hidden.
            tvExpiryDate.visibility = View.GONE
            tvExpiryDateValue.visibility = View.GONE
            counterContainer.visibility = View.GONE
        }
    }

    /**
     * A timer cleared by onDetachedFromWindow is rebuilt from the stored end and the current
     * clock, so the remaining time is counted afresh. The visibility check stops a restart when
     * the latest offer shows a date or nothing, since countdownEndMillis keeps its old value then.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val end = countdownEndMillis
        if (countDownTimer == null && end != null && counterContainer.visibility == View.VISIBLE) {
            countDownTimer = OfferCountdownTimer(
                end, System.currentTimeMillis(), holder = this
            ).also { it.start() }
        }
    }

    /**
     * Cancelling and nulling the timer here is what lets onAttachedToWindow see null and start a
     * new one.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }
}

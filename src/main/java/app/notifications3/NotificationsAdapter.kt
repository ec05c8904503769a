/*
 * Binds paged notifications into summary rows. Each row gets an icon tinted with the
 * notification's color over a faint round background of that color. The glyph comes from one of
 * two bundled icon fonts. Time text goes in the title, and per-type title and subtitle text are
 * drawn from the localized word tables. Taps are forwarded to clickListener.
 */
package app.notifications3

import androidx.paging.PagingDataAdapter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.AbstractSummaryBinding
import app.util.codePointToString
import app.util.setOnClick
import app.util.withAlpha
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.parseColorOrWhite
import app.util.applyDimensionUnit
import com.elmerio.models.LanguageWords
import com.elmerio.models.Notification
import notificationholders.NotificationViewHolder
import notifications.NotificationClickListener

/**
 * languageWords supplies the localized strings. Its pages.notifications and pages.rating maps are
 * cast to HashMap and read by key.
 */
public class NotificationsAdapter(
    private val languageWords: LanguageWords
) : PagingDataAdapter<Notification, NotificationViewHolder>(NotificationDiffCallback.instance) {

    /**
     * Read at tap time, so it can be set after binding; when it is null, taps do nothing.
     */
    public var clickListener: NotificationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AbstractSummaryBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val binding = holder.binding
        // Requires a loaded item at the position; a null from getItem throws here.
        val notification = getItem(position)!!

        val parsedColor = notification.color.parseColorOrWhite()
        binding.iconView.setTextColor(parsedColor)

        // The same color at 10% alpha fills the round background, drawn with a 180 dp radius
        // converted to pixels.
        val alphaColor = notification.color.parseColorOrWhite().withAlpha(0.1f)
        val rounneDrawable = UiFactory.createRoundedDrawable(
            radius = applyDimensionUnit(180.0f, DimensionUnit.DP),
            fillColor = alphaColor
        )
        binding.iconView.background = rounneDrawable

        // When agoTime is null, the title keeps whatever text it already had.
        notification.agoTime?.let {
            binding.titleView.text = it
        }

        // A positive hexIcon is shown as a code point from icomoon. Zero or a negative value shows
        // a fixed glyph from sallaicons instead. A null hexIcon leaves the icon untouched.
        notification.hexIcon?.let { hexIcon ->
            if (hexIcon > 0) {
                val typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/icomoon.ttf")
                binding.iconView.typeface = Typeface.create(typeface, Typeface.NORMAL)
                binding.iconView.text = hexIcon.codePointToString
            } else {
                val typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/sallaicons.ttf")
                binding.iconView.typeface = Typeface.create(typeface, Typeface.NORMAL)
                binding.iconView.text = 60352.codePointToString
            }
        }

        // Only rating notifications hide the subtitle; every other type, and a null type name,
        // shows it.
        binding.subtitleView.visibility = if (notification.type.name == Notification.Type.Rating) {
            View.GONE
        } else {
             View.VISIBLE
        }
        // A null type name skips all per-type text, leaving the price and subtitle views as they
        // were.
        notification.type.name?.let {
            // Branches follow the declaration order of Notification.Type
            when (it.ordinal) {
                0 -> {
                    binding.priceView.text = "${(languageWords.pages.rating as HashMap<String,Any>)["order_id"]} #${notification.type.referenceId}"
                    binding.subtitleView.text = "${(languageWords.pages.notifications as HashMap<String,Any>)["order_status_changed"]} (${notification.status?.name ?: ""})"
                    // A non-empty note is appended on a new line under the status text.
                    if (notification.note.isNullOrEmpty().not()) {
                        binding.subtitleView.text = "${binding.subtitleView.text}\n${notification.note}"
                    }
                }

                1 -> {
                    // A missing key gives null text.
                    binding.priceView.text = (languageWords.pages.notifications as HashMap<String,Any>)["your_qus_answered"] as CharSequence?
                    binding.subtitleView.text = "${(languageWords.pages.notifications as HashMap<String,Any>)["about"]} ${notification.type.name}"
                }

                2 -> {
                    // A null referenceId clears the price text.
                    binding.priceView.text = notification.type.referenceId?.let {
                        "${(languageWords.pages.notifications as HashMap<String, Any>)["order_rated"]} #$it"
                    }
                }

                3 -> {
                    // Without a campaign, both views are set to empty strings.
                    binding.priceView.text = notification.campaign?.title ?: ""
                    binding.subtitleView.text = notification.campaign?.content ?: ""
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The handler is replaced on each bind, so a tap reports the notification bound most
        // recently.
        binding.root.setOnClick {
            clickListener?.onNotificationClick(notification)
        }
    }
}

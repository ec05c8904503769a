/*
 * Builds one testimonial card from the layout its design selects, then sizes it, finds its child
 * views, sets the quote glyph for the text direction and styles the card and quote icons. setData
 * then fills in the message, city, name, avatar and star rating for each testimonial. The stars
 * are aligned asynchronously from the first value of the language flow, on a main-thread scope
 * that is cancelled when the view leaves the window.
 */
package app.home.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.datastore.AppStateRepository
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getScreenSize
import app.util.isRtlLanguage
import app.util.toPixels
import app.util.toSizeSpecWithDefaults
import app.views.InjectableConstraintLayout
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.R
import com.elmerio.models.HomePageModel
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TestimonialView(
    context: Context,
    design: HomePageModel.TestimonialDesign?
) : InjectableConstraintLayout(context,18) {

    @Inject
    lateinit var currentLang : AppStateRepository

    /**
     * Main dispatcher because the one coroutine launched here changes starsContainer; currentLang
     * must be injected before that coroutine runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private lateinit var starsContainer: SimpleRatingBar

    private val quoteIconStart: ElmerioIcons?

    private lateinit var tvUsername: ElmerioTextView

    private lateinit var tvCity: ElmerioTextView

    private lateinit var tvMessage: ElmerioTextView

    private val quoteIconEnd: ElmerioIcons?

    private val quoteIconBottom: ElmerioIcons?


    private val cardView: View?


    init {

        // A null design inflates no layout, so the non-null assertions below would throw; a design
        // is required.
        when(design) {

            HomePageModel.TestimonialDesign.Horizontal -> inflate(context,R.layout.horizontal_testimonial_view,this)
            HomePageModel.TestimonialDesign.Vertical -> inflate(context,R.layout.vertical_testimonial_view,this)
            HomePageModel.TestimonialDesign.Simple -> inflate(context,R.layout.simplae_testimonial_view,this)
            else -> Unit
        }

        // 90% of the screen width: on a 1080 px screen, 1080 - 108 = 972, passed through toPixels.
        val width = getScreenSize().width
        val containerWidth = width.toFloat() - (width * 0.10).toFloat()
        layoutParams = toSizeSpecWithDefaults(
            heightSize = LayoutSize.WRAP,
            width = containerWidth.toPixels()
        )

        // Views asserted with !! must exist in every layout; the quote icons and card stay
        // nullable, so a layout without them is tolerated.
        starsContainer = findViewById<SimpleRatingBar>(R.id.starsContainer)!!
        quoteIconStart = findViewById(R.id.quoteIconStart)
        tvUsername = findViewById<ElmerioTextView>(R.id.username)!!
        tvCity = findViewById<ElmerioTextView>(R.id.city)!!
        tvMessage = findViewById<ElmerioTextView>(R.id.message)!!
        quoteIconEnd = findViewById(R.id.quoteIconEnd)
        quoteIconBottom = findViewById(R.id.quoteIconBottom)
        cardView = findViewById(R.id.card)


        // The glyph is chosen by isRtlLanguage, and the same glyph goes on all three quote icons.
        val quoteSymbol = if (isRtlLanguage()) "\uec51" else "\uec52"
        quoteIconEnd?.setText(quoteSymbol)
        quoteIconBottom?.setText(quoteSymbol)
        quoteIconStart?.setText(quoteSymbol)


        val radius = applyDimensionUnit(8f, DimensionUnit.DP)
        val strokeWidth = dpToPx(1f)
        val strokeColor = ContextCompat.getColor(context, R.color.colorBorder)
        val backgroundColor = ContextCompat.getColor(context, R.color.testimonialBackground)


        cardView?.background = UiFactory.createRoundedDrawable(
            strokeWidth,
            strokeColor,
            radius,
            backgroundColor
        )
        val horizontalMargin = dpToPx(4f)
        val verticalMarginTop = dpToPx(32f)

        // Horizontal gets only 4 dp side margins; other designs also get a 32 dp top margin.
        val defaultParams = cardView?.layoutParams as? ViewGroup.MarginLayoutParams
        defaultParams?.apply {
            if(design == HomePageModel.TestimonialDesign.Horizontal ) {
                setMargins(
                    horizontalMargin,
                    0,
                    horizontalMargin,
                    0
                )
            }else {
                setMargins(
                    horizontalMargin,
                    verticalMarginTop,
                    horizontalMargin,
                    0
                )
            }

        }
        // Reassigning the params makes the view apply the margins that were changed in place.
        cardView?.layoutParams = defaultParams


        // Every design but Simple, null included, shows the start quote, with Vertical also giving
        // it a 4 dp rounded badge in the primary color; Simple shows the end and bottom quotes
        // instead.
        if(design != HomePageModel.TestimonialDesign.Simple)
        {
            quoteIconStart?.isVisible = true
            if(design == HomePageModel.TestimonialDesign.Vertical)
                quoteIconStart?.background = UiFactory.createRoundedDrawable(
                    radius = applyDimensionUnit(4f, DimensionUnit.DP),
                    fillColor = getPrimaryColor()
                )
        }else
        {
            quoteIconEnd?.isVisible = true
            quoteIconBottom?.isVisible = true
        }

        // align the stars to the reading direction of the current language
        scope.launch {
            // Only the first emitted language is read, so later changes do not realign the stars;
            // a null rtl flag counts as left-to-right.
            val rtl = currentLang.currentLangFlow.first().rtl
            if( rtl == true){
                starsContainer.gravity = SimpleRatingBar.Gravity.Right
            }else
            {
                starsContainer.gravity = SimpleRatingBar.Gravity.Left

            }
        }

    }

    /**
     * Empty strings replace missing values so a reused card shows no earlier text; the name is
     * hidden when empty, and a missing rating shows one star.
     */
    internal fun setData(item: HomePageModel.Testimonial) {
        tvMessage.text = item.message ?: ""
        tvCity.text = item.customer?.city ?: ""
        tvUsername.text = item.customer?.name ?: ""
        tvUsername.isGone = item.customer?.name.isNullOrEmpty()
        ImageLoader.loadImage(
            findViewById<android.widget.ImageView>(R.id.image)!!,
            item.customer?.avatar
        )
        starsContainer.rating = (item.rating ?: 1).toFloat()
    }

    /**
     * Cancelling stops a star alignment still waiting for the language flow; the scope launches
     * nothing after init.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }

}

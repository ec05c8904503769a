/*
 * Runs one of two deferred jobs, chosen by which public constructor built it. The product-details
 * form stores k = 0 and shows or hides the rating breakdown, adjusting the comment list's top
 * margin to match. The SDK form stores k = 1, parses a push payload and renders its link. The
 * private constructor keeps the untyped slots ref, inst, cfg and truth, and run casts them back to
 * the types its branch expects. Errors in the push branch are caught and logged, so run does not
 * throw them.
 */
package app.product.details

import android.content.Context
import android.os.Bundle
import android.view.View
import app.push.logging.PushLogMessage
import app.push.messages.PayloadLogMessage
import app.push.parser.PayloadParser
import app.push.render.PushRenderer
import app.sdk.SdkInstance
import app.util.dpToPx
import app.util.setMarginsWithDefaults
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

class DeferredTask private constructor(
    val k: Int,
    val ref: Any,
    val inst: Any,
    val cfg: Any,
    val truth: Boolean
) : Runnable {

    /**
     * Product-details form: ref is the holder, inst the product, cfg the language words, and truth
     * whether reviews are visible.
     */
    constructor(ctx: ProductDetailsViewHolder, data: BaseProduct, isReviewsVisible: Boolean, languageWords: LanguageWords) : this(
        k = 0,
        ref = ctx,
        inst = data,
        cfg = languageWords,
        truth = isReviewsVisible
    )

    /**
     * SDK form: truth is passed to the payload log message and also decides whether silent
     * payloads are skipped.
     */
    constructor(outer: Context, inst: SdkInstance, cfg: Bundle, truth: Boolean) : this(
        k = 1,
        ref = outer,
        inst = inst,
        cfg = cfg,
        truth = truth
    )

    override fun run() {

        // Only the two public constructors set k, to 0 or 1, so every value other than 0 takes the
        // push branch.
        when (k) {

            0 -> {
                // Show the rating breakdown and add a top margin to the comments only if reviews are visible and a summary exists
                val b = (ref as ProductDetailsViewHolder).binding
                val data = inst as BaseProduct
                val languageWords = cfg as LanguageWords
                if (truth && data.reviewSummary != null) {
                    data.reviewSummary?.let {
                        b.layoutRatingBreakdown.visibility = View.VISIBLE
                        b.layoutRatingBreakdown.bindRatingSummary(it, false, languageWords)
                    }
                    // The 12 dp gap is converted to pixels, so it scales with screen density.
                    b.rvComments.setMarginsWithDefaults(top = dpToPx(12f))
                } else {
                    // Hiding the breakdown and resetting the margin to 0 means a holder that
                    // earlier showed reviews does not keep the breakdown or the gap.
                    b.layoutRatingBreakdown.visibility = View.GONE
                    b.rvComments.setMarginsWithDefaults(top = 0)
                }
            }

            else -> {
                val context = ref as Context
                val sdkInstance = inst as SdkInstance
                val payload = cfg as Bundle

                // Throwable is caught, so parser or renderer failures, Errors included, are logged
                // and run returns normally.
                try {
                    sdkInstance.logger.log(
                        message = PayloadLogMessage(truth, payload, 5)
                    )
                    val pushPayload = PayloadParser(sdkInstance, 4).parse(payload)

                    val imageUrl = pushPayload.link

                    // Nothing to render without an id
                    if (imageUrl.isBlank()) {
                        sdkInstance.logger.log(
                            message = PushLogMessage.deleteCachedImagesNoCampaignId
                        )
                        return
                    }

                    // Silent payloads are skipped when the flag is set
                    if (pushPayload.options.silent && truth) {
                        sdkInstance.logger.log(
                            message = PushLogMessage.deleteCachedImagesPersistent
                        )
                        return
                    }

                    val pushRenderer =
                        PushRenderer(context, sdkInstance)

                    // render is called only when canRender accepts the link; otherwise nothing is
                    // shown and nothing is logged.
                    if (pushRenderer.canRender(imageUrl))
                        pushRenderer.render(imageUrl)
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t, message = PushLogMessage.deleteCachedImagesEnd)
                }
            }
        }
    }
}

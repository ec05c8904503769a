// Stand-in for MoEngage InApp's CampaignPayload and its primary Container; MoEngage is not on Maven Central.
package app.campaign

import app.campaigncontext.CartSnapshot
import app.model.InAppType

/** The campaign's primary container, by its id. */
class ResultSource(val id: Int)

/** A campaign's payload as fetched: the fields the in-app metas read. */
open class CommentsLoadedEvent(
    val campaignId: String,
    val campaignName: String,
    val templateType: String,
    val inAppType: InAppType,
    val supportedOrientations: LinkedHashSet<Int>,
    val campaignContext: CartSnapshot,
    val primaryContainer: ResultSource?
)

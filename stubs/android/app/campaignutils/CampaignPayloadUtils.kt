// Stand-in for MoEngage InApp's payload utilities; MoEngage is not on Maven Central.
package app.campaignutils

import app.campaign.CommentsLoadedEvent

object CampaignPayloadUtils {
    /** The primary container's id; -1 for a payload without one (an HTML campaign). */
    fun getContainerId(payload: CommentsLoadedEvent): Int = payload.primaryContainer?.id ?: -1
}

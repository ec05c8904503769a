/*
 * Wraps a campaign payload as in-app configuration metadata, taking every base field from the
 * payload and leaving the primary container null.
 */
package app.inapp

import app.campaign.CommentsLoadedEvent
import app.campaignutils.CampaignPayloadUtils

internal class HtmlInAppConfigMeta(
    val campaignPayload: CommentsLoadedEvent,
    instanceId: String
) : InAppConfigMeta(
    instanceId = instanceId,
    campaignId = campaignPayload.campaignId,
    containerId = CampaignPayloadUtils.getContainerId(campaignPayload),
    supportedOrientations = campaignPayload.supportedOrientations,
    inAppType = campaignPayload.inAppType,
    templateType = campaignPayload.templateType,
    campaignName = campaignPayload.campaignName,
    campaignContext = campaignPayload.campaignContext,
    primaryContainer = null
) {
    /**
     * Puts the whole payload first, then appends the base class's field dump.
     */
    override fun toString(): String =
        "HtmlInAppConfigMeta(campaignPayload=$campaignPayload, ${super.toString()})"
}

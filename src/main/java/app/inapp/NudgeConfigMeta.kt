/*
 * Extends the shared in-app config metadata with a screen position and passes every other argument
 * to the base unchanged, in the same order.
 */
package app.inapp

import app.campaign.ResultSource
import app.campaigncontext.CartSnapshot
import app.model.InAppType
import position.InAppPosition

internal class NudgeConfigMeta(
    instanceId: String, campaignId: String,
    containerId: Int,
    supportedOrientations: LinkedHashSet<Int>,
    val position: InAppPosition,
    inAppType: InAppType,
    templateType: String,
    campaignName: String,
    campaignContext: CartSnapshot,
    primaryContainer: ResultSource?
) : InAppConfigMeta(
    instanceId,
    campaignId,
    containerId,
    supportedOrientations,
    inAppType,
    templateType,
    campaignName,
    campaignContext,
    primaryContainer
) {
    /**
     * Puts the position first, then embeds the base dump.
     */
    override fun toString(): String =
        "NudgeConfigMeta(position=$position, ${super.toString()})"
}

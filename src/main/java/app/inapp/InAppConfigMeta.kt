/*
 * Holds the identifying and display settings for one in-app campaign instance, as an open base
 * that subclasses extend while reusing its toString dump.
 */
package app.inapp

import app.campaign.ResultSource
import app.campaigncontext.CartSnapshot
import app.model.InAppType

/**
 * primaryContainer is nullable, and the HTML subclass always passes null for it.
 */
internal open class InAppConfigMeta(
    val instanceId: String,
    val campaignId: String,
    val containerId: Int,
    val supportedOrientations: LinkedHashSet<Int>,
    val inAppType: InAppType,
    val templateType: String,
    val campaignName: String,
    val campaignContext: CartSnapshot,
    val primaryContainer: ResultSource?
) {
    override fun toString(): String =
        "InAppConfigMeta(instanceId=$instanceId, campaignId=$campaignId, containerId=$containerId, supportedOrientations=$supportedOrientations, inAppType=$inAppType, templateType=$templateType, campaignName=$campaignName, campaignContext=$campaignContext, primaryContainer=$primaryContainer)"
}

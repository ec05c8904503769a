/*
 * Holds a triggered campaign's id, module, path JSON, timings, job id and the nullable last
 * primary event record.
 */
package campaign.trigger

import campaign.CampaignModule
import event.PrimaryEventRecord
import org.json.JSONObject

data class TriggerCampaignEntity(
    val campaignId: String,
    val campaignModule: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    val jobId: Int,
    val lastPerformedPrimaryEvent: PrimaryEventRecord?
)

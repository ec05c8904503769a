// Stand-in for MoEngage trigger evaluator's CampaignModule; MoEngage is not on Maven Central.
package campaign

enum class CampaignModule { PUSH }

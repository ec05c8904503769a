// Stand-in for MoEngage InApp's CampaignContext (the campaign's tracking payload); MoEngage is not on Maven Central.
package app.campaigncontext

class CartSnapshot(val formattedPayload: Map<String, Any>)

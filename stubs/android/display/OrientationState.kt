// Stand-in for MoEngage InApp's record of the last shown in-app (InAppModuleCache); MoEngage is not on Maven Central.
package display

class ShownInApp(val appId: String)

object OrientationState {
    var lastShown: ShownInApp? = null
    val shownCampaigns = mutableSetOf<String>()
}

// Stand-in for MoEngage core's InAppManager; MoEngage is not on Maven Central, so no in-app handler ever loads.
package inappcore

object InAppManager {
    val handler: Any? = null
}

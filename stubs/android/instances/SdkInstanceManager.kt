// Stand-in for MoEngage core's SdkInstanceManager; MoEngage is not on Maven Central.
package instances

import sdk.SdkInstance

object SdkInstanceManager {
    val instances = mutableMapOf<String, SdkInstance>()

    fun getInstance(appId: String): SdkInstance? = instances[appId]
}

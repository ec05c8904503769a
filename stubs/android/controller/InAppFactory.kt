// Stand-in for MoEngage InApp's controller, its factory (InAppModuleInstanceProvider) and their log messages;
// MoEngage is not on Maven Central. Holds state only; nothing is fetched or shown.
package controller

import android.content.Context
import repository.InAppRepository
import sdk.SdkInstance

class InAppController(val sdkInstance: SdkInstance) {
    var isSyncPending = false
    var isDisplayPending = false

    fun clearCache() {}

    fun resetState() {}

    fun refresh(context: Context) {}
}

class InAppStateHandler {
    fun reset(context: Context) {}
}

class InAppCampaignStore {
    fun clear(context: Context) {}
}

class InAppSyncManager {
    fun sync() {}
}

object InAppFactory {
    private val controllers = mutableMapOf<String, InAppController>()
    private val repositories = mutableMapOf<String, InAppRepository>()

    fun getController(sdkInstance: SdkInstance): InAppController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppController(sdkInstance) }
    }

    fun getRepository(context: Context, sdkInstance: SdkInstance): InAppRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppRepository(sdkInstance) }
    }

    fun getStateHandler(sdkInstance: SdkInstance) = InAppStateHandler()

    fun getCampaignStore(sdkInstance: SdkInstance) = InAppCampaignStore()

    fun getSyncManager(context: Context, sdkInstance: SdkInstance) = InAppSyncManager()
}

class InAppControllerTask(val controller: InAppController, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_InAppController event $kind"
}

class InAppControllerAction(val controller: InAppController, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_InAppController action $kind"
}

package app.push.action

import android.content.Context
import controller.InAppController
import controller.InAppControllerAction
import controller.InAppControllerTask
import controller.InAppFactory
import app.logging2.EventLogger
import org.json.JSONException
import pushaction.PushActionType
import pushmessage.PushMessage
import pushmessage.ReceivedMessageLog
import repository.InAppRepository
import repository.InAppRepositoryCallback
import repository.InAppRepositoryTask
import sdk.SdkInstance

class NotificationActionHandler(val context: Context, val sdkInstance: SdkInstance) {

    @Throws(JSONException::class)
    fun handleAction(data: PushMessage) {
        EventLogger.log(this.sdkInstance.logger, 0, null, null, ReceivedMessageLog(12, this, data), 7)
        // Branches on the action's enum ordinal, so reordering PushActionType constants changes
        // which branch runs; any ordinal other than 0 or 1 does nothing.
        when ((data.action as PushActionType).ordinal) {
            0 -> {
                val factory: InAppController = InAppFactory.getController(this.sdkInstance)
                EventLogger.log(factory.sdkInstance.logger, 0, null, null, InAppControllerTask(factory, 24), 7)
                val coreController: SdkInstance = factory.sdkInstance
                EventLogger.log(coreController.logger, 0, null, null, InAppControllerAction(factory, 21), 7)
                // Clears the pending flags before the caches are wiped, so no queued sync or
                // display runs against stale state.
                factory.isSyncPending = false
                factory.isDisplayPending = false
                factory.clearCache()
                factory.resetState()
                InAppFactory.getStateHandler(coreController).reset(this.context)
                val inAppRepository: InAppRepository = InAppFactory.getRepository(this.context, coreController)
                val controller: SdkInstance = inAppRepository.sdkInstance
                EventLogger.log(controller.logger, 0, null, null, InAppRepositoryTask(inAppRepository, 5), 7)
                // Repository data, campaign store and cache are all cleared before the sync below,
                // so the sync starts from empty local state.
                inAppRepository.clearData()
                InAppFactory.getCampaignStore(controller).clear(this.context)
                EventLogger.log(controller.logger, 0, null, null, InAppRepositoryCallback(inAppRepository, 0), 7)
                inAppRepository.clearCache()
                inAppRepository.resetState()
                // The full reset ends with a fresh sync; the ordinal-1 branch only refreshes and
                // keeps existing data.
                InAppFactory.getSyncManager(this.context, coreController).sync()
            }
            1 -> {
                val factory: InAppController = InAppFactory.getController(this.sdkInstance)
                EventLogger.log(factory.sdkInstance.logger, 0, null, null, InAppControllerTask(factory, 25), 7)
                factory.refresh(this.context)
            }
        }
    }
}

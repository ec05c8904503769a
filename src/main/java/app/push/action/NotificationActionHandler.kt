/*
 * Handles in-app actions delivered by push: it logs the received message, then branches on the
 * action's ordinal. Ordinal 0 resets the in-app controller and repository state, clears their
 * caches and stored campaigns, and then starts a new sync. Ordinal 1 only asks the controller to
 * refresh.
 */
package app.push.action

import android.content.Context
import controller.InAppController
import controller.InAppControllerAction
import controller.InAppControllerTask
import controller.InAppFactory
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
        this.sdkInstance.logger.log(message = ReceivedMessageLog(12, this, data))
        // Throws if the action is not a PushActionType; ordinals other than 0 and 1 do nothing
        // after logging.
        when ((data.action as PushActionType).ordinal) {
            0 -> {
                val factory: InAppController = InAppFactory.getController(this.sdkInstance)
                factory.sdkInstance.logger.log(message = InAppControllerTask(factory, 24))
                val coreController: SdkInstance = factory.sdkInstance
                coreController.logger.log(message = InAppControllerAction(factory, 21))
                // Resets in this order: controller flags, then controller cache and state, then
                // the state handler, then repository data, campaign store, cache and state, and
                // only then sync, so the sync starts after every store is emptied.
                factory.isSyncPending = false
                factory.isDisplayPending = false
                factory.clearCache()
                factory.resetState()
                InAppFactory.getStateHandler(coreController).reset(this.context)
                // Looks the repository up with the controller's SDK instance, and uses the
                // repository's own sdkInstance for the campaign store and later logging.
                val inAppRepository: InAppRepository = InAppFactory.getRepository(this.context, coreController)
                val controller: SdkInstance = inAppRepository.sdkInstance
                controller.logger.log(message = InAppRepositoryTask(inAppRepository, 5))
                inAppRepository.clearData()
                InAppFactory.getCampaignStore(controller).clear(this.context)
                controller.logger.log(message = InAppRepositoryCallback(inAppRepository, 0))
                inAppRepository.clearCache()
                inAppRepository.resetState()
                InAppFactory.getSyncManager(this.context, coreController).sync()
            }
            1 -> {
                val factory: InAppController = InAppFactory.getController(this.sdkInstance)
                factory.sdkInstance.logger.log(message = InAppControllerTask(factory, 25))
                // Leaves this refresh branch's caches and state untouched, unlike the reset above.
                factory.refresh(this.context)
            }
        }
    }
}

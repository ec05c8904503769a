/*
 * Runs one deferred action per taskId, casting target, first, second and third to the fixed types
 * that action expects, so each taskId must be paired with values of those types or the cast throws
 * ClassCastException. Branches 0 to 9 refresh an installments adapter, release a preview surface,
 * track an analytics event, handle a push payload, register a push token, reschedule work, close a
 * capture session, replace a test in-app session, show a delayed in-app campaign and queue that
 * show; every other taskId dismisses an in-app. Branch 9 does no work itself but enqueues a new
 * instance with taskId 8 on the SDK task handler. Several branches catch Throwable inside their
 * try blocks and only log it, so failures there do not leave run.
 */
package app.product.details

import analytics.AnalyticsMessages
import analytics.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import android.view.Surface
import androidx.work.impl.WorkDatabase
import app.inapp.InAppConfigMeta
import app.session.DismissReason
import app.session.SessionEndReason
import app.session.SessionTerminationMeta
import app.utils.CommonUtils
import camera.ImmediateSurface
import camera.SharedUtils
import camera2.CameraController
import camera2.CaptureSession
import campaignmodel.InAppCampaign
import campaigns.ActivateGiftCardUseCase
import campaigns.ActivityTracker
import campaigns.ControllerLogMessage
import campaigns.DelayedInAppLogMessage
import campaigns.FontLoader
import campaigns.InAppController
import campaigns.InAppHelper
import campaigns.NonIntrusiveLogMessage
import campaigns.UseCaseErrorMessage
import campaigns.ViewHandler
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.LanguageWords
import coreutils.CoreUtils
import events.Properties
import executors.ExecutorProvider
import futures.CombinedFuture
import futures.FutureUtils
import inappcache.InAppCache
import java.util.Arrays
import logging.Logger
import messages.CampaignLogMessage
import messaging.PushController
import messaging.PushErrorMessage
import messaging.PushHandlerProvider
import app.push.logging.PushLogMessage
import org.json.JSONObject
import payloads.CampaignPayload
import payloads.SelfHandledPayload
import preview.TexturePreview
import push.PushPayloadParser
import scheduling.Scheduler
import scheduling.Schedulers
import sdk.SdkInstance
import task.Job
import testinapp.TestCampaignData
import testinapp.TestInAppMeta
import token.TokenErrorMessage
import token.TokenProcessor
import token.TokenRepositories
import workconfig.WorkConfiguration
import workmodel.WorkId

// Deferred task; the work done is chosen by taskId, the other values are its inputs.
class SwitchRunnable(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskId: Int,
)
    :Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                with(target as ProductDetailsViewHolder){
                    // Wraps the list in a new ArrayList so the adapter gets its own copy; the cart
                    // comes from the options view's settings manager and the currency from the
                    // holder's currentCurrency.
                    installmentsAdapter.updateData(ArrayList(first as ArrayList<FormBox2>),
                        (second as LanguageWords),
                        (third as OptionsView).settingsManager.getCart(),currentCurrency
                    )
                }
            }
            1 -> {
                // Releases a preview surface: first is the Surface, and second and third are the
                // future and request it was made for, compared by identity below.
                val texturePreview = target as TexturePreview
                SharedUtils.log(3, "TextureViewImpl")
                val surfaceListener = texturePreview.surfaceListener
                if (surfaceListener != null) {
                    // The listener is told once and then dropped, so a later run of this branch on
                    // the same preview does not notify it again unless a new listener is set.
                    surfaceListener.onReleased()
                    texturePreview.surfaceListener = null
                }
                (first as Surface).release()
                // Clear only if no newer future or request has replaced these meanwhile.
                if (texturePreview.releaseFuture === second) {
                    texturePreview.releaseFuture = null
                }
                if (texturePreview.surfaceRequest === third) {
                    texturePreview.surfaceRequest = null
                }
            }
            2 -> {
                // target is the SDK instance whose analytics provider records event second in
                // context first with properties third.
                AnalyticsProvider.forInstance(target as SdkInstance).trackEvent(first as Context, second as String, third as Properties)
            }
            3 -> {
                val context = target as Context
                val sdkInstance = first as SdkInstance
                val payload = second as Bundle
                val actionHandler = third as PushController

                try {
                    // The inner try logs a parse or handling failure and still reaches the handler
                    // call below; the outer try catches a failure from that handler and logs it
                    // with the PushController.
                    try {
                        val pushPayload = PushPayloadParser(sdkInstance, 4).parse(payload)
                        SharedUtils.handlePushPayload(context, sdkInstance, pushPayload)
                    } catch (t: Throwable) {
                        Logger.log(sdkInstance.logger, 1, t, null, PushLogMessage.processingFailed, 4)
                    }

                    // Runs even when parsing failed, because the inner catch swallows that error,
                    // so the handler gets the raw Bundle either way.
                    PushHandlerProvider.getHandler(context, sdkInstance).handle(payload)
                } catch (t: Throwable) {
                    Logger.log(sdkInstance.logger, 1, t, null, PushErrorMessage(actionHandler, 7), 4)
                }
            }

            4 -> {
                val context = target as Context
                val pushMeta = first as TokenProcessor
                val localTriggerTokenType = second as String
                val localTriggerIdentifier = third as String

                try {
                    val pushTokenSaver = TokenRepositories.getRepository(context, pushMeta.sdkInstance)
                    val localRepository = pushTokenSaver.localRepository
                    // Nothing happens unless the stored SDK status is enabled and push is not
                    // opted out in the init config.
                    if (localRepository.getSdkStatus().isEnabled &&
                            !pushMeta.sdkInstance.initConfig.pushConfig.isOptedOut) {
                        var shouldTrackPush = true
                        val repositoryContext = localRepository.context
                        val repositorySdkInstance = localRepository.sdkInstance
                        // A second check uses the repository's own instance and context: a
                        // disabled SDK or disabled storage logs a message and turns tracking off.
                        if (!CoreUtils.isSdkEnabled(repositorySdkInstance) ||
                                !CoreUtils.isStorageEnabled(repositoryContext, repositorySdkInstance)) {
                            Logger.log(repositorySdkInstance.logger, 0, null, null, AnalyticsMessages.disabledMessage, 7)
                            shouldTrackPush = false
                        }

                        // Registration needs tracking still on, a non-blank token type, and the
                        // status, read a second time, still enabled; a type made only of spaces
                        // counts as blank and skips registration.
                        if (shouldTrackPush &&
                                !localTriggerTokenType.isBlank() &&
                                localRepository.getSdkStatus().isEnabled) {
                            pushMeta.registerToken(context, localTriggerTokenType, localTriggerIdentifier)
                        }
                    }
                } catch (t: Throwable) {
                    // Any throwable, including one from fetching the repository, is logged here
                    // and not rethrown.
                    Logger.log(pushMeta.sdkInstance.logger, 1, t, null, TokenErrorMessage(pushMeta, 0), 4)
                }
            }
            5 -> {
                val workSpecs = target as List<Scheduler>
                val enqueueProcessor = first as WorkId
                val configuration = second as WorkConfiguration
                val workDatabase = third as WorkDatabase
                // Every scheduler cancels the work spec id before any scheduling happens, then the
                // same list goes back to Schedulers.schedule with the configuration and database.
                for (workSpec in workSpecs) {
                    workSpec.cancel(enqueueProcessor.workSpecId)
                }
                Schedulers.schedule(configuration, workDatabase, workSpecs)
            }

            6 -> {
                val exchange = target as CameraController
                val request = first as CaptureSession
                // The session leaves pendingSessions before its release is requested, and the
                // result of releaseSession joins the surface's termination future below.
                exchange.pendingSessions.remove(request)

                val referer = exchange.releaseSession(request)
                val header = second as ImmediateSurface
                header.close()

                val fallbackReferer = FutureUtils.wrap(header.terminationFuture)

                val upstreamRequest = CombinedFuture(
                    ArrayList(Arrays.asList(referer, fallbackReferer)),
                    false,
                    ExecutorProvider.direct()
                )

                // third is added as a listener on the combined future of the two and is run
                // through ExecutorProvider.direct.
                upstreamRequest.addListener(third as io.sentry.android.core.internal.util.h_2, ExecutorProvider.direct())
            }

            7 -> {
                val instance = target as SdkInstance
                val context = first as Context
                val inAppCampaign = second as TestCampaignData
                val payload = third as JSONObject

                val coreRepository = FontLoader.getController(instance)

                // The meta carries the campaign's id and details with the JSON payload and is
                // stamped with the current wall-clock time in milliseconds.
                val inAppMeta = TestInAppMeta(
                    inAppCampaign.campaignId,
                    payload,
                    System.currentTimeMillis(),
                    inAppCampaign.details
                )

                Logger.log(coreRepository.sdkInstance.logger, 0, null, null,
                    CampaignLogMessage(coreRepository, inAppMeta, 1), 7)

                val dataUtils = FontLoader.getRepository(context, coreRepository.sdkInstance)
                val currentSessionId = dataUtils.getTestInAppMeta()

                // When the repository holds no test meta, a session starts at once with the new
                // meta and the branch returns.
                if (currentSessionId == null) {
                    Logger.log(coreRepository.sdkInstance.logger, 0, null, null,
                        ControllerLogMessage(coreRepository, 1), 7)
                    coreRepository.startTestSession(context, inAppMeta)
                    return
                }

                // Otherwise the new meta is set on the controller first, then a job ending the
                // stored session with reason NEW_SESSION_STARTED is handed to the task handler;
                // this branch starts no session itself.
                coreRepository.testInAppMeta = inAppMeta

                Logger.log(coreRepository.sdkInstance.logger, 0, null, null,
                    ControllerLogMessage(coreRepository, 2), 7)

                val sessionTerminationMeta = SessionTerminationMeta(
                    SessionEndReason.NEW_SESSION_STARTED,
                    currentSessionId
                )

                val processEndSessionAction = CommonUtils.createSessionEndJob(
                    context,
                    coreRepository.sdkInstance,
                    sessionTerminationMeta
                )

                coreRepository.sdkInstance.taskHandler.execute(processEndSessionAction)
            }
            8 -> {
                val context = target as Context
                val sdkInstance = first as SdkInstance
                val delayTaskCallback = second as InAppCampaign
                val inAppCampaignMeta = third as CampaignPayload
                val campaignId = inAppCampaignMeta.campaignId

                FontLoader.getController(sdkInstance)

                FontLoader.getRepository(context, sdkInstance)

                // Local helper so each progress message for this campaign goes to the SDK logger
                // with the same fixed arguments.
                fun scheduleLogs(messageBuilder: DelayedInAppLogMessage) {
                    Logger.log(sdkInstance.logger, 0, null, null, messageBuilder, 7)
                }

                try {
                    scheduleLogs(DelayedInAppLogMessage(inAppCampaignMeta, 7))

                    // An early return here still runs the finally block, so the end message is
                    // logged and the campaign id is removed from scheduledCampaigns.
                    if (!FontLoader.getRepository(context, sdkInstance).canShowInApp()) {
                        scheduleLogs(DelayedInAppLogMessage(inAppCampaignMeta, 8))
                        return
                    }

                    val shouldShowAfterDelay = InAppHelper.isEligible(
                        context,
                        sdkInstance,
                        delayTaskCallback,
                        inAppCampaignMeta
                    )

                    if (!shouldShowAfterDelay) {
                        return
                    }

                    // Only the exact template type SELF_HANDLED takes this path, and its payload
                    // is cast to SelfHandledPayload; every other type is shown by the controller's
                    // presenter.
                    if (inAppCampaignMeta.templateType == "SELF_HANDLED") {
                        InAppHelper.showSelfHandled(
                            sdkInstance,
                            inAppCampaignMeta as SelfHandledPayload,
                            delayTaskCallback
                        )
                    } else {
                        FontLoader.getController(sdkInstance).presenter.showCampaign(
                            context,
                            delayTaskCallback,
                            inAppCampaignMeta
                        )
                    }
                } catch (t: Throwable) {
                    Logger.log(sdkInstance.logger, 1, t, null, DelayedInAppLogMessage(inAppCampaignMeta, 9), 4)
                } finally {
                    // finally runs however the try ends, whether normally, by early return or by a
                    // caught throwable, so the scheduled entry for campaignId is cleared in each
                    // of those cases.
                    scheduleLogs(DelayedInAppLogMessage(inAppCampaignMeta, 10))
                    FontLoader.getCache(sdkInstance).scheduledCampaigns
                        .remove(campaignId)
                }
            }
            9 -> {
                val controller = target as InAppController
                val context = first as Context
                val campaign = second as InAppCampaign
                val payload = third as CampaignPayload
                val sdkInstance = controller.sdkInstance
                val taskHandler = sdkInstance.taskHandler
                // Shows nothing itself: it wraps a new SwitchRunnable with taskId 8 and the same
                // context, campaign and payload in a job named SHOW_DELAYED_IN_APP_TASK and hands
                // it to the controller's task handler.
                taskHandler.execute(
                    Job("SHOW_DELAYED_IN_APP_TASK", false, SwitchRunnable(context, sdkInstance, campaign, payload, 8))
                )
            }
            else -> {
                // Any taskId outside 0 to 9, negatives included, ends here and treats target as a
                // ViewHandler closing an in-app.
                with(target as ViewHandler) {
                    val context = first as Context
                    val inAppConfigMeta = second as InAppConfigMeta
                    val screenName = third as String

                    // Non-intrusive in-apps are closed through InAppHelper and their cached config
                    // is removed; any other type clears the in-app visible flag and hides the
                    // global in-app.
                    if (inAppConfigMeta.inAppType == "NON_INTRUSIVE") {
                        InAppHelper.onNonIntrusiveClosed(
                            taskHandler,
                            inAppConfigMeta,
                            screenName
                        )
                        // The null check is repeated under the class lock, so two threads arriving
                        // here together do not both create and store an instance.
                        val activateGiftCardUseCase = ActivateGiftCardUseCase.instance
                            ?: synchronized(ActivateGiftCardUseCase::class.java) {
                                val current = ActivateGiftCardUseCase.instance ?: ActivateGiftCardUseCase(0)
                                ActivateGiftCardUseCase.instance = current
                                current
                            }
                        try {
                            io.sentry.hints.i.n(0, null, null,
                                NonIntrusiveLogMessage(activateGiftCardUseCase, inAppConfigMeta, 0), 7)
                            // Only the first config whose campaignId matches is removed; a
                            // duplicate entry with the same id stays in the cache.
                            val shownConfig = InAppCache.nonIntrusiveConfigs
                                .firstOrNull { it.campaignId == inAppConfigMeta.campaignId }
                            if (shownConfig != null) {
                                InAppCache.nonIntrusiveConfigs.remove(shownConfig)
                            }
                        } catch (t: Throwable) {
                            // A throwable from the lookup or removal is caught, so the shared
                            // steps after the if-else still run.
                            io.sentry.hints.i.n(1, t, null,
                                UseCaseErrorMessage(activateGiftCardUseCase, 10), 4)
                        }
                    } else {
                        ActivityTracker.setInAppVisible(false)
                        val activateGiftCardUseCase = ActivateGiftCardUseCase.instance
                            ?: synchronized(ActivateGiftCardUseCase::class.java) {
                                val current = ActivateGiftCardUseCase.instance ?: ActivateGiftCardUseCase(0)
                                ActivateGiftCardUseCase.instance = current
                                current
                            }
                        activateGiftCardUseCase.hideGlobalInApp()
                    }

                    // Both paths then drop the campaign id from shownCampaignIds and report the
                    // dismissal with DismissReason.DISMISS to the controller looked up from
                    // taskHandler.
                    InAppCache.shownCampaignIds.remove(inAppConfigMeta.campaignId)

                    FontLoader
                        .getController(taskHandler)
                        .onInAppDismissed(inAppConfigMeta, DismissReason.DISMISS)
                }
            }
        }

    }
}

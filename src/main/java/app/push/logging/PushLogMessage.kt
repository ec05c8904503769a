/*
 * Supplies fixed log message texts, chosen by an integer index, for stats tracking, inbox, cached
 * image, token, bitmap, notification builder and permission code paths. Each instance implements
 * Function0<String>, so it can be passed wherever a () -> String is expected. Its text is only
 * produced when invoke is called. The companion holds shared instances for indices 0 to 22, so
 * indices 23 to 28 and the fallback need a directly constructed instance.
 */
package app.push.logging

import kotlin.jvm.functions.Function0

class PushLogMessage(val caseIndex: Int) : Function0<String> {
    /**
     * Any index outside 0..28, including a negative one, falls to the else branch, so
     * PushLogMessage(29) and PushLogMessage(-1) both return the permission-already-granted text.
     * Several indices share identical text: 2 and 4, 8 and 10, 12 and 13, and 20 and 21. For these
     * pairs the output alone does not show which index produced it. Entries ending in " : " give
     * only a class and method prefix, while 3, 6, 9, 15, 16, 23, 25 and 28 carry a complete
     * sentence.
     */
    override fun invoke(): String = when (caseIndex) {
        0 -> "PushBase_8.4.0_StatsTracker addAttributesToProperties() : "
        1 -> "PushBase_8.4.0_StatsTracker addTemplateMetaToProperties() : "
        2 -> "PushBase_8.4.0_StatsTracker logNotificationClick() : "
        3 -> "PushBase_8.4.0_StatsTracker logNotificationClick() : Campaign id not present"
        4 -> "PushBase_8.4.0_StatsTracker logNotificationClick() : "
        5 -> "PushBase_8.4.0_StatsTracker logNotificationDismissed() : "
        6 -> "PushBase_8.4.0_StatsTracker logNotificationImpression() : Campaign Id empty"
        7 -> "PushBase_8.4.0_StatsTracker logNotificationImpression() : "
        8 -> "PushBase_8.4.0_Utils addNotificationToInboxIfRequired() : "
        9 -> "PushBase_8.4.0_Utils addNotificationToInboxIfRequired() : Will not add notification to inbox. Skip enabled."
        10 -> "PushBase_8.4.0_Utils addNotificationToInboxIfRequired() : "
        11 -> "PushBase_8.4.0_Utils addPayloadToUri() : "
        12 -> "PushBase_8.4.0_Utils clearData() : "
        13 -> "PushBase_8.4.0_Utils clearData() : "
        14 -> "PushBase_8.4.0_Utils convertBundleToJsonString() : "
        15 -> "PushBase_8.4.0_Utils deleteCachedImages(): Cannot proceed further campaignId is empty."
        16 -> "PushBase_8.4.0_Utils deleteCachedImages(): Deletion not required for persistent push notification clicked."
        17 -> "PushBase_8.4.0_Utils deleteCachedImages() : "
        18 -> "PushBase_8.4.0_Utils deleteCachedImagesAsync() : "
        19 -> "PushBase_8.4.0_Utils getActionsFromBundle() : "
        20 -> "PushBase_8.4.0_Utils notifyTokenAvailable() : "
        21 -> "PushBase_8.4.0_Utils notifyTokenAvailable() : "
        22 -> "PushBase_8.4.0_Utils scaleLandscapeBitmap() : "
        23 -> "PushBase_8.4.0_NotificationBuilder addActionButtonToNotification() : Adding action buttons"
        24 -> "PushBase_8.4.0_NotificationBuilder addActionButtonToNotification() : "
        25 -> "PushBase_8.4.0_NotificationBuilder setNotificationLargeIcon(): Setting Large Icon Failed."
        26 -> "PushBase_8.4.0_PushHelper navigateToNotificationSettings(): "
        27 -> "PushBase_8.4.0_PushHelper navigateToSettings() : "
        28 -> "PushBase_8.4.0_PushHelper requestNotificationPermission() : requesting push permission if needed"
        else -> "PushBase_8.4.0_PushHelper requestNotificationPermission() : notification permission already granted."
    }

    /**
     * An instance holds no state beyond caseIndex, so these shared objects can be reused at any
     * call site instead of allocating one per log call.
     */
    companion object {

        // StatsTracker
        val attributesToProperties = PushLogMessage(0)
        val templateMetaToProperties = PushLogMessage(1)
        val logClickStart = PushLogMessage(2)
        val logClickNoCampaignId = PushLogMessage(3)
        val logClickEnd = PushLogMessage(4)
        val logDismissed = PushLogMessage(5)
        val logImpressionNoCampaignId = PushLogMessage(6)
        val logImpressionEnd = PushLogMessage(7)

        // Utils
        val addToInboxStart = PushLogMessage(8)
        val addToInboxSkipped = PushLogMessage(9)
        val addToInboxEnd = PushLogMessage(10)
        val addPayloadToUri = PushLogMessage(11)
        val clearDataStart = PushLogMessage(12)
        val clearDataEnd = PushLogMessage(13)
        val convertBundleToJson = PushLogMessage(14)
        val deleteCachedImagesNoCampaignId = PushLogMessage(15)
        val deleteCachedImagesPersistent = PushLogMessage(16)
        val deleteCachedImagesEnd = PushLogMessage(17)
        val deleteCachedImagesAsync = PushLogMessage(18)
        val getActionsFromBundle = PushLogMessage(19)
        val notifyTokenStart = PushLogMessage(20)
        val notifyTokenEnd = PushLogMessage(21)
        val scaleLandscapeBitmap = PushLogMessage(22)
    }
}

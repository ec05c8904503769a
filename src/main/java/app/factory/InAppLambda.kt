/*
 * Builds, on invoke, either a log message string or an array of serial descriptors, choosing by
 * kind; the secondary constructors only reorder their arguments into kind, code, target and extra.
 * Kinds 0, 2, 3, 4 and every kind above 4 format messages from target, code and extra, while kind
 * 1 builds one object descriptor per element name.
 */
package app.factory

import android.view.KeyEvent
import campaigns.CampaignData
import events.PrimaryEventRecord
import serialization.builders.SerialDescriptor
import serialization.descriptors.DescriptorFlags
import serialization.descriptors.ObjectDescriptorKind
import serialization.descriptors.SerialDescriptorInfo
import serialization.internal.SerialClassSpec
import widgets.ChatWidget

class InAppLambda private constructor(
    val kind: Int,
    val code: Int,
    val target: Any?,
    val extra: Any?,
) : Function0<Any?> {

    /**
     * Always kind 1: count becomes the array size, serialName the descriptor name prefix and spec
     * the source of element names.
     */
    constructor(count: Int, serialName: String, spec: SerialClassSpec) : this(1, count, serialName, spec)

    constructor(target: Any?, keyCode: Int, event: KeyEvent, kind: Int) : this(kind, keyCode, target, event)

    constructor(target: Any?, extra: Any?, code: Int, kind: Int) : this(kind, code, target, extra)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val tag = (target as InAppWebView).tag
                val keyEvent = extra as KeyEvent?
                "$tag onKeyDown() : Keycode: $code, event: $keyEvent"
            }
            // Each name joins target and an element name with a dot, so a serial name Color with
            // element Red gives Color.Red; code must not exceed the length of elementNames.
            1 -> {
                // One object descriptor per element name
                Array<SerialDescriptorInfo>(code) { index ->
                    SerialDescriptor(
                        "${target as String?}.${(extra as SerialClassSpec).elementNames[index]}",
                        ObjectDescriptorKind.OBJECT,
                        arrayOf(),
                        DescriptorFlags.EMPTY
                    )
                }
            }
            2 -> {
                val eventName = (extra as PrimaryEventRecord).name
                val dataLength = code
                "Core_EventHandler trackEvent() : Can't track $eventName size of $dataLength"
            }
            3 -> {
                val retryReasons = extra as String?
                val responseCode = code
                "Core_ReportsHandler addRetryReason() : existing retryReasons: $retryReasons, responseCode: $responseCode"
            }
            4 -> {
                val campaignData = extra as CampaignData
                val campaignId = campaignData.campaignId
                val currentOrientation = code
                val supportedOrientations = campaignData.supportedOrientations
                "InApp_8.7.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: $campaignId current screen orientation: $currentOrientation supported orientations : $supportedOrientations reason: in-app is not supported on current orientation."
            }
            else -> {
                // Any kind other than 0 through 4 lands here and expects a ChatWidget target and a
                // non-null KeyEvent extra.
                val tag = (target as ChatWidget).tag
                val keyCode = code
                val action = (extra as KeyEvent).action
                "$tag handleBackPress() : onKey() : $keyCode $action"
            }
        }
    }
}

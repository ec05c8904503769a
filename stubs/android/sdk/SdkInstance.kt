// Stand-in for MoEngage core's SdkInstance and InstanceMeta (com.moengage.core.internal.model); MoEngage is not on Maven Central.
package sdk

import logging.Logger
import taskhandler.QueuedTaskHandler

class InstanceMeta(val instanceId: String)

class SdkInstance(val instanceMeta: InstanceMeta) {
    val logger = Logger()
    val taskHandler = QueuedTaskHandler()
}

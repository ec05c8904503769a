// Stand-in for MoEngage InApp's widget build inputs (WidgetBuilderMeta); MoEngage is not on Maven Central.
package models

import android.content.Context
import sdk.SdkInstance

class WidgetSpec(val sdkInstance: SdkInstance, val viewBuilder: Any, val context: Context)

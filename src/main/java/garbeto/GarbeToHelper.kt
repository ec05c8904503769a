/*
 * Tries once, by reflection, to load a handler class when the companion is first initialized and
 * records the outcome in loadResult. Any Throwable on that path logs the module-missing message
 * and sets loadResult to 0. validatePayload has an empty body.
 */
package garbeto

import android.content.Context
import android.os.Bundle
import io.sentry.hints.i
import sdk.SdkInstance

internal abstract class GarbeToHelper {

    companion object {

        @JvmField
        val loadResult: Int

        @JvmStatic
        fun validatePayload(
            context: Context,
            payload: Bundle,
            sdkInstance: SdkInstance
        ) {
        }

        /**
         * Runs once, when the companion is first touched, so loadResult is assigned before any
         * reader can see it.
         */
        init {
            val result =
                try {
                    // Class.forName throws when the class is absent, and newInstance needs an
                    // accessible no-argument constructor; all such failures end in the catch
                    // below.
                    val handler = Class.forName(
                        "com.moengage.garbeto.internal.GarbeToHandlerImpl"
                    ).newInstance()
                    checkNotNull(handler) {
                        "null cannot be cast to non-null type com.moengage.pushbase.internal.garbeto.GarbeToHandler"
                    }
                    // The handler type is absent from this build, so the cast can never succeed
                    throw ClassCastException()
                } catch (t: Throwable) {
                    i.n(3, null, null, GarbeToMissingLogMessage.instance, 6)
                    0
                }
            loadResult = result
        }
    }
}

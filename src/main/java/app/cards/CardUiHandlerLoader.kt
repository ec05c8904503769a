/*
 * Acts as a no-argument lambda whose kind picks the work. Kind 0 returns a fixed message string.
 * Any other kind reflectively instantiates the cards UI handler class and returns it; if that
 * throws any Throwable, it passes messageProvider to i.n and returns null. The companion keeps one
 * instance of each kind.
 */
package app.cards

import app.logging2.EventLogger
import io.sentry.hints.i
import kotlin.jvm.internal.Lambda

class CardUiHandlerLoader(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return "Core_CardUIManager loadHandler() : CardsUI module not found"
            else -> {
                try {
                    // load the CardUIHandlerImpl class using reflection
                    val cls = Class.forName("com.moengage.cards.ui.internal.CardUIHandlerImpl")
                    // create a new instance of the CardUIHandlerImpl class
                    return cls.newInstance()
                } catch (e: Throwable) {
                    EventLogger.versionCache
                    i.n(3, null, null, messageProvider, 6)
                }
                return null
            }
        }
    }

    companion object {
        val messageProvider = CardUiHandlerLoader(0, 0)
        val handlerLoader = CardUiHandlerLoader(0, 1)
    }
}

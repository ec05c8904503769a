package inbox

import logging.Logger

enum class InboxUiLoader : Function0<Any?> {

    MODULE_NOT_FOUND_MESSAGE {
        override fun invoke(): Any? = "Core_InboxUIManager loadHandler() : InboxUI module not found"
    },
    LOAD_HANDLER {
        override fun invoke(): Any? {
            // The handler class is only present when the InboxUI module is bundled.
            try {
                return Class.forName("com.moengage.inbox.ui.internal.InboxUIHandlerImpl").newInstance()
            } catch (e: Throwable) {
                // Any failure to load or build the handler is logged and swallowed, so a missing
                // module never propagates.
                Logger.print(3, message = MODULE_NOT_FOUND_MESSAGE)
            }
            // Null only when the handler could not be created.
            return null
        }
    };
}

// Stand-in for Zendesk Support SDK's zendesk.support.Support; Zendesk is not on Maven Central.
package zendesk.support

import zendesk.core.Zendesk

enum class Support {
    INSTANCE;

    var zendesk: Zendesk? = null
        private set

    fun init(zendesk: Zendesk) {
        this.zendesk = zendesk
    }
}

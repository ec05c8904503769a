// Stand-in for Zendesk Support SDK's zendesk.core.Zendesk and AnonymousIdentity; Zendesk is not on Maven Central.
// Keeps the settings it is given; talks to no server.
package zendesk.core

import android.content.Context

interface Identity

class AnonymousIdentity : Identity

enum class Zendesk {
    INSTANCE;

    var zendeskUrl: String? = null
        private set
    var applicationId: String? = null
        private set
    var oauthClientId: String? = null
        private set
    var identity: Identity? = null
        private set

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun isInitialized(): Boolean = zendeskUrl != null

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

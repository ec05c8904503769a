package app.analytics2

import android.app.Application
import com.elmerio.models.AppSetting
import io.intercom.android.sdk.Intercom
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Starts the support SDKs configured in the store settings. Each call needs the application and
 * every id of its config; without them the SDK is left alone and the callback is not run.
 */
object ThirdPartyServices {
    fun initIntercom(config: AppSetting.IntercomModel, ctx: Application?, callback: () -> Unit) {
        val app = ctx ?: return
        val apiKey = config.androidSdkId ?: return
        val appId = config.appId ?: return
        Intercom.initialize(app, apiKey, appId)
        Intercom.client().loginUnidentifiedUser()
        callback()
    }

    fun initZendesk(config: AppSetting.ZendeskModel, ctx: Application?, callback: () -> Unit) {
        val app = ctx ?: return
        val url = config.zendeskUrl ?: return
        val appId = config.appId ?: return
        val clientId = config.clientId ?: return
        Zendesk.INSTANCE.init(app, url, appId, clientId)
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
        Support.INSTANCE.init(Zendesk.INSTANCE)
        callback()
    }
}

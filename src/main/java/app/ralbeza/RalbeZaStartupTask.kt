package app.ralbeza

import app.analytics2.ThirdPartyServices
import app.telribex.handleAction
import app.telribex.SdkInitCallback
import app.loading.SetLoadingState
import app.util.buildTorteNex
import app.util.bindFabButton
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * RalbeZaStartupTask
 *
 * Startup work run for the host store fragment.
 *
 * This task:
 * - waits briefly before refreshing home tabs
 * - initializes the Intercom, Zendesk and Smartlook SDKs
 * - prepares FAB sections
 * - binds FAB interaction
 */
class RalbeZaStartupTask(
    private val fragment: RalbeZaFragment
) : suspend (CoroutineScope) -> Unit {

    /** Launched by the tab host once its tabs are set up. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Runs inside the fragment so its members can be used directly; the delays add about 2.25
     * seconds before the call returns.
     */
    suspend fun run() = with(fragment) {

        // Small delay before refreshing the home tabs
        delay(250L)

        // Runs only after the 250 ms delay, so the tabs are refreshed after the fragment has had
        // time to settle.
        fragment.refreshHomeTabs()

        // Dispatch initial store event
        fragment.handleAction(ViewEventSignal)

        // Wait before activating loading state
        delay(1000L)

        // Sent only after a further one-second wait, so the loading state changes after the
        // initial event.
        dispatchActionToActivity(SetLoadingState)

        // Prepare FAB menu items from settings
        torteNex.clear()

        // Initialize Intercom SDK when enabled in settings
        settingsManager.getIntercomConfig()?.let { config ->
            ThirdPartyServices.initIntercom(
                config = config,
                ctx = activity?.application,
                callback = SdkInitCallback(fragment, 1)
            )
        }

        // Initialize Zendesk SDK when configured
        settingsManager.settings
            ?.externalServices?.zendesk
            ?.services?.zendesk
            ?.let { config ->

                ThirdPartyServices.initZendesk(
                    config = config,
                    ctx = activity?.application,
                    callback = SdkInitCallback(fragment, 2)
                )
            }

        // Initialize Smartlook analytics if configured
        settingsManager.settings
            ?.externalServices?.smartlook
            ?.services?.smartlook
            ?.takeIf { !it.apiKey.isNullOrEmpty() }
            ?.apiKey
            ?.let { key ->
                SmartlookBase.setupAndStartRecording(key)
            }

        // Bind floating action button only when UI exists
        binding
            ?.iconSearch
            ?.let { fab ->

                buildTorteNex(torteNex, settingsManager)

                // Attach FAB click listeners
                fragment.bindFabButton(torteNex, fab)
            }

        // Holds the caller for one more second after the FAB is bound, making the whole run take
        // at least 2250 ms.
        delay(1000)
    }
}

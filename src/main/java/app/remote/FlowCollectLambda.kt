/*
 * Collects the store repository's settingsFlow(true) and routes each item through a
 * HomeSettingsCollector, which writes to the caller's downstream collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda(repository: StoreRepository) {
    private val `$this`: StoreRepository = repository

    suspend operator fun invoke(downstream: FlowCollector<ResponseModel<HomePageSettingsModel?>?>) {
        this.`$this`.settingsFlow(true).collect(
            HomeSettingsCollector(
                repository = this.`$this`,
                downstream = downstream
            )
        )
    }
}

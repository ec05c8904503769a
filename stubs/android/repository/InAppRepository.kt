// Stand-in for MoEngage InApp's InAppRepository and its log messages; MoEngage is not on Maven Central.
package repository

import sdk.SdkInstance

class InAppRepository(val sdkInstance: SdkInstance) {
    fun clearData() {}

    fun clearCache() {}

    fun resetState() {}
}

class InAppRepositoryTask(val repository: InAppRepository, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_InAppRepository event $kind"
}

class InAppRepositoryCallback(val repository: InAppRepository, val kind: Int) : () -> String {
    override fun invoke() = "InApp_8.7.1_InAppRepository clearData() : step $kind"
}

/*
 * Reports this module's name and version as a single-entry list; it has no other behaviour.
 */
package com.moengage.integrationverifier.internal

import androidx.annotation.Keep
import integration.IntegrationVerifierHandler
import modules.ModuleInfo

@Keep
class IntegrationVerifierHandlerImpl : IntegrationVerifierHandler {

    override fun getModuleInfo(): List<ModuleInfo> = listOf(ModuleInfo("integration-verifier", "5.3.1"))
}

/*
 * Fetches services of two types from the registry: bootstrap runs each CartSnapshot's bootstrap on
 * the caller's thread, while scheduleStart starts each ForbiddenEvent on a new thread.
 */
package app.bootstrap

import app.services.ServiceRegistry

class ServiceLauncher(private val services: ServiceRegistry) {

    fun bootstrap() {
        val s = services.getAllServices(CartSnapshot::class.java)
        s.forEach {
            it.bootstrap()
        }
    }

    fun scheduleStart() {
        // Here run is the scope function, so start() launches the thread and scheduleStart returns
        // without waiting for the services.
        Thread {
            startServices(services)
        }.run { start() }
    }

    companion object {
        private fun startServices(services: ServiceRegistry) {
            val s = services.getAllServices(ForbiddenEvent::class.java)
            s.forEach {
                it.start()
            }
        }
    }
}

/*
 * Tries to create the geofence handler by reflection when this object is first initialized,
 * logging a missing-module message on any exception.
 */
package geofence

import com.moengage.core.internal.location.GeofenceHandler
import logging.Logger

/**
 * Loads the geofence module by reflection.
 */
internal
object GeofenceHandlerLoader {
  const val LOAD_STATUS = 0

  init {
    try {
      Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance() as GeofenceHandler
    } catch (e: Exception) {
      Logger.print(3, message = GeofenceModuleMissingMessage)
    }
  }
}

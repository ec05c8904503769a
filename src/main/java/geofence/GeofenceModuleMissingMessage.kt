/*
 * Supplies one fixed log line, passed to the logger as a lazy string lambda.
 */
package geofence

internal
object GeofenceModuleMissingMessage : () -> String {
  override
  fun invoke(): String {
    return "Core_GeoManager loadHandler() :  Geofence module not found."
  }
}

// Stand-in for MoEngage's com.moengage.core.internal.location.GeofenceHandler; MoEngage is not on Maven Central.
package com.moengage.core.internal.location

interface GeofenceHandler

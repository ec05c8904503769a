/*
 * Callback contract that receives each new, non-null Location.
 */
package app.location2;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

public interface LocationListener {

    void onLocationChanged(@NotNull Location location);
}

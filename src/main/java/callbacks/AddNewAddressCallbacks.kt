/*
 * Forwards three kinds of events from the add-address screen to its fragment. A place-picker
 * activity result moves the map camera to the chosen place, and a fragment-result bundle carrying
 * a UiAction goes to onActionReceived. Every camera move refreshes the marker. The class keeps no
 * state beyond the fragment reference.
 */
package callbacks

import app.data.UiAction
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.w0_2

import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.places.widget.Autocomplete
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment

import results.OnResultListener
import results.ResultData

/** Handles add-address map and result callbacks. */
class AddNewAddressCallbacks(@JvmField val fragment: AddNewAddressFragment) :
    GoogleMap.OnCameraMoveListener,
    OnResultListener,
    w0_2 {

    override fun handleResult(result: Any?) {
        val activityResult = result as ResultData
        val intent = activityResult.data
        // Cancelled results, results without data, and places without coordinates are ignored, so
        // the camera moves only after a completed pick.
        if (activityResult.resultCode == android.app.Activity.RESULT_OK && intent != null) {
            val latLng = Autocomplete.getPlaceFromIntent(intent).latLng
            if (latLng != null) {
                val latitude = latLng.d
                val longitude = latLng.e
                fragment.moveCamera(latitude, longitude)
            }
        }
    }

    /**
     * On API 33 and above the action is read through the helper. Older releases use the deprecated
     * untyped getParcelable under the child_cation key. A missing action is ignored.
     */
    @Suppress("DEPRECATION")
    override fun h(bundle: Bundle, requestKey: String) {
        val action = (if (Build.VERSION.SDK_INT >= 33) {
            com.adjust.sdk.a_2.p(bundle) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>("child_cation")
        }) as UiAction?
        if (action != null) {
            fragment.onActionReceived(action)
        }
    }

    override fun onCameraMove() {
        fragment.updateMarker()
    }
}

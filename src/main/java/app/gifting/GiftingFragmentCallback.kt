/*
 * Routes two callbacks into the gifting sheet by kind: kind 0 stores a received image URL on the
 * fragment, and any other kind treats the argument as a clicked view and launches the image picker
 * intent.
 */
package app.gifting

import android.view.View
import app.util.createImagePickerIntent
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment

class GiftingFragmentCallback(
    private val fragment: GiftingSystemSheetFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> { run { val url = p as String; this.fragment.imageUrl = url } }
            else -> { run { val it = p as View; fragment.imagePickerLauncher.launch(createImagePickerIntent()) } }
        }
    }
}

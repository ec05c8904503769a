/*
 * Parcelable UI action carrying the store-about entries that a fetch returned.
 */
package app.teldemex

import app.data.UiAction
import com.elmerio.models.StoreAbout
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class GetStoreAboutSuccess(val storeAboutList: ArrayList<StoreAbout>) : UiAction()

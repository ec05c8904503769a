/*
 * A parcelable UI action that carries a loaded product list and its brand; the brand may be null.
 */
package app.brand.details

import android.os.Parcelable
import app.data.UiAction
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetBrandProductsSuccess(
    val products: ArrayList<BaseProduct>,
    val brand: Brand?
) : UiAction(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}

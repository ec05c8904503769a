/*
 * Parcelable UI action carrying the list of loaded brands.
 */
package brands

import app.data.UiAction
import com.elmerio.models.Brand
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetBrandsSuccess(val brands: ArrayList<Brand>) : UiAction()

package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.categories.CustomCategoriesSuccess
import app.categories.DefaultCategoriesSuccess
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.StoreCategory

/**
 * Shared creator of the categories screen's results; [kind] selects the class. Each case reads
 * what that class's writeToParcel wrote.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        23 -> CustomCategoriesSuccess(CustomCategoriesModel.CREATOR.createFromParcel(parcel))
        else -> {
            // The count comes first, then that many categories.
            val size = parcel.readInt()
            val categories = ArrayList<StoreCategory>(size)
            repeat(size) { categories.add(StoreCategory.CREATOR.createFromParcel(parcel)) }
            DefaultCategoriesSuccess(categories)
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        23 -> arrayOfNulls<CustomCategoriesSuccess>(size)
        else -> arrayOfNulls<DefaultCategoriesSuccess>(size)
    } as Array<T?>
}

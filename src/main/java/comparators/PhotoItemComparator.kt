package comparators

import com.elmerio.models.HomePageModel

/**
 * Orders a slider's photos. A photo carries no position of its own, so every pair compares equal
 * and the (stable) sort keeps the order the store sent; [kind] is the caller's sort key id.
 */
class PhotoItemComparator(val kind: Int) : Comparator<HomePageModel.PhotoItem> {
    override fun compare(a: HomePageModel.PhotoItem, b: HomePageModel.PhotoItem): Int = 0
}

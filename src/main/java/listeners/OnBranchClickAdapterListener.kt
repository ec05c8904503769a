package listeners

import com.elmerio.models.ProductOption

/** Told the options a branch offers when one is picked in a list of branches. */
fun interface OnBranchClickAdapterListener {
    operator fun invoke(options: ArrayList<ProductOption>)
}

package adapters

import com.elmerio.models.Branch

/** The customer's saved addresses on the branches screen, shown like the branches. */
class CategoryAdapter : BranchAdapter() {
    val categories: ArrayList<Branch> get() = branches
}
